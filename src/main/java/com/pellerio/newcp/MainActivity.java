/*
 * Android screen that converts radio power from dBm to watts and shows what percentage of the
 * maximum transmit power a CPICH level is. btnClick reads both dBm fields, converts each with
 * watts = 10^(dBm/10)/1000, and writes the maximum in watts and the CPICH share into read-only
 * fields. btnSubir and btnBajar step the CPICH value by 0.1 and then rerun btnClick so the outputs
 * follow. calcDbm is a separate converter with its own input and output fields.
 */
package com.pellerio.newcp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

public class MainActivity extends AppCompatActivity {
    Button btn;
    TextView cpichDbm;
    TextView maxDbm;
    TextView maxWatts;
    TextView cpichShare;
    TextView dbmInput;
    TextView wattsOutput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        btn = findViewById(R.id.button2);
        cpichDbm = findViewById(R.id.editText2);
        maxDbm = findViewById(R.id.editText3);
        maxWatts = findViewById(R.id.editText6);
        cpichShare = findViewById(R.id.editText7);
        dbmInput = findViewById(R.id.editText);
        wattsOutput = findViewById(R.id.editText4);


        // Removing the key listener stops keyboard input, so these fields show only what the code
        // writes.
        maxWatts.setKeyListener(null);
        cpichShare.setKeyListener(null);
        wattsOutput.setKeyListener(null);
        maxDbm.requestFocus();


    }

    /**
     * Text that does not parse as a number reaches the catch and shows a toast instead of
     * crashing.
     */
    public void btnClick(View view) {

        try {
        if(cpichDbm.length()!=0) {
            double cpich = Double.parseDouble(cpichDbm.getText().toString());
        if(maxDbm.length()==0){
            Toast.makeText(this, "Enter Maximum Transmission Power dBm (Ex: 41.3)", Toast.LENGTH_SHORT).show();
        }else {
            double power = Double.parseDouble(maxDbm.getText().toString());
            // Equal values are allowed and give a share of 100 percent.
            if (cpich <= power) {

                // Example: 32.1 dBm gives 10^3.21/1000, about 1.62 W, and 41.3 dBm gives about
                // 13.49 W, so the share is about 12.02 percent.
                cpich = cpich / 10;
                cpich = (1*Math.pow(10,cpich))/1000;

                maxWatts.setText(dbmToWatts(Double.parseDouble(maxDbm.getText().toString())));

                power = power / 10;
                power = (1*Math.pow(10,power))/1000;

                double percent = (cpich / power) * 100;
                String share = BigDecimal.valueOf(percent).toPlainString();
                // The share is cut to four characters, not rounded, so 12.022… shows as "12.0",
                // while a short value like "5.5" is kept whole.
                if(share.length()<4){
                    cpichShare.setText(share);
                }else{
                    share = share.substring(0,4);
                    cpichShare.setText(share);
                }


            } else {
                Toast.makeText(this, "CPich <= Maximum Transmission Power", Toast.LENGTH_SHORT).show();
            }
        }

        }else{
            Toast.makeText(this, "Enter CPICH dBm (Ex: 32.1)", Toast.LENGTH_SHORT).show();
        }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Enter a valid number", Toast.LENGTH_SHORT).show();
        }


    }


    public void btnSubir(View view){
        // When a field is empty, delegating to btnClick shows the matching prompt.
        if(cpichDbm.length()==0 || maxDbm.length()==0){
            btnClick(view);
            return;
        }
        try {
        double cpich = Double.parseDouble(cpichDbm.getText().toString());
        double power = Double.parseDouble(maxDbm.getText().toString());
        // The value only steps up while it is strictly below the maximum, so it cannot pass it
        // through this button.
        if(cpich<power){
            cpich = cpich+0.1;
            cpichDbm.setText(Double.toString(cpich));
            btnClick(view);
        }
        } catch (NumberFormatException e) {
            btnClick(view);
        }
    }

    public void btnBajar(View view){
        if(cpichDbm.length()==0){
            btnClick(view);
            return;
        }
        try {
        double cpich = Double.parseDouble(cpichDbm.getText().toString());
        // Stepping down only happens while the value is above zero.
        if(cpich>0) {
            cpich = cpich - 0.1;
            cpichDbm.setText(Double.toString(cpich));
            btnClick(view);
        }
        } catch (NumberFormatException e) {
            btnClick(view);
        }
    }


    public void calcDbm(View view) {
        try {
        if(dbmInput.length()!=0) {
            double power = Double.parseDouble(dbmInput.getText().toString());

            power = power / 10;
            power = (1 * Math.pow(10, power)) / 1000;

            wattsOutput.setText(BigDecimal.valueOf(power).toString());
        }else{
            Toast.makeText(this, "Enter dBm to Convert", Toast.LENGTH_SHORT).show();
        }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Enter a valid number", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Example: 30 dBm gives 10^3/1000 = 1 W, returned as text.
     */
    public String dbmToWatts(double dbm) {

            double power = dbm;

            power = power / 10;
            power = (1* Math.pow(10, power))/1000;

            return BigDecimal.valueOf(power).toString();



    }



}
