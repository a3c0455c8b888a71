/*
 * Robolectric tests that drive MainActivity through its buttons and check the result fields and
 * the toasts. Each test types into the CPICH (editText2) and maximum power (editText3) fields,
 * clicks a button, then reads editText6 (maximum in watts), editText7 (CPICH share) or editText4
 * (converted watts), or the latest toast.
 */
package com.pellerio.newcp;

import static org.junit.Assert.*;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets a freshly created,
     * started and resumed activity.
     */
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

    TextView field(int id) {
        return a.findViewById(id);
    }

    String text(int id) {
        return field(id).getText().toString();
    }

    /**
     * Both inputs are set before the click, so each press reads exactly these two strings.
     */
    void click(int id, String cpich, String max) {
        field(R.id.editText2).setText(cpich);
        field(R.id.editText3).setText(max);
        a.findViewById(id).performClick();
    }

    @Test
    public void startShowsScreenWithReadOnlyResults() {
        // A null key listener means the keyboard cannot edit the field, so the result fields are
        // read-only and the three input fields are editable.
        assertNull(field(R.id.editText6).getKeyListener());
        assertNull(field(R.id.editText7).getKeyListener());
        assertNull(field(R.id.editText4).getKeyListener());
        assertNotNull(field(R.id.editText2).getKeyListener());
        assertNotNull(field(R.id.editText3).getKeyListener());
        assertNotNull(field(R.id.editText).getKeyListener());
    }

    @Test
    public void calculateGivesMaxWattsAndTruncatedShare() {
        // 43 dBm is 10^4.3 mW, about 19952.6 mW or 19.95 W; 33 dBm is 1.995 W, which is 10% of
        // that.
        click(R.id.button2, "33", "43");
        assertTrue(text(R.id.editText6).startsWith("19.952623"));
        assertEquals("10.0", text(R.id.editText7));
        // CPICH above the maximum gives a toast and leaves the previous share of 10.0 in place.
        click(R.id.button2, "44", "43");
        assertEquals("CPich <= Maximum Transmission Power", ShadowToast.getTextOfLatestToast());
        assertEquals("10.0", text(R.id.editText7));
    }

    @Test
    public void calculatePromptsForEmptyOrInvalidFields() {
        // The empty check runs before parsing, so "." passes it and only fails as a number.
        click(R.id.button2, "", "43");
        assertEquals("Enter CPICH dBm (Ex: 32.1)", ShadowToast.getTextOfLatestToast());
        click(R.id.button2, "33", "");
        assertEquals("Enter Maximum Transmission Power dBm (Ex: 41.3)", ShadowToast.getTextOfLatestToast());
        click(R.id.button2, ".", "43");
        assertEquals("Enter a valid number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stepsMoveCpichByATenthAndRecompute() {
        // Up adds 0.1 and recomputes: 33.1 against 43 is 10^-0.99, about 10.23%, shown as 10.2.
        click(R.id.up, "33", "43");
        assertEquals("33.1", text(R.id.editText2));
        assertEquals("10.2", text(R.id.editText7));
        click(R.id.down, "33.1", "43");
        assertEquals("33.0", text(R.id.editText2));
        assertEquals("10.0", text(R.id.editText7));
        click(R.id.down, "", "43");
        assertEquals("Enter CPICH dBm (Ex: 32.1)", ShadowToast.getTextOfLatestToast());
        click(R.id.up, "33", "");
        assertEquals("Enter Maximum Transmission Power dBm (Ex: 41.3)", ShadowToast.getTextOfLatestToast());
        click(R.id.up, ".", "43");
        assertEquals("Enter a valid number", ShadowToast.getTextOfLatestToast());
        click(R.id.down, ".", "43");
        assertEquals("Enter a valid number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void convertsDbmToWatts() {
        a.findViewById(R.id.convert).performClick();
        assertEquals("Enter dBm to Convert", ShadowToast.getTextOfLatestToast());
        field(R.id.editText).setText(".");
        a.findViewById(R.id.convert).performClick();
        assertEquals("Enter a valid number", ShadowToast.getTextOfLatestToast());
        // 30 dBm is 1000 mW, shown as 1.0 W.
        field(R.id.editText).setText("30");
        a.findViewById(R.id.convert).performClick();
        assertEquals("1.0", text(R.id.editText4));
    }
}
