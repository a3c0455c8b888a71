// Stand-in for appcompat-v7's AppCompatActivity: that library is served only as an AAR, which Maven
// puts on no class path. MainActivity calls nothing of it beyond what android.app.Activity holds.
package android.support.v7.app;

/**
 * Unlike the library class, this extends Activity directly and adds no members such as
 * getSupportActionBar.
 */
public class AppCompatActivity extends android.app.Activity {
}
