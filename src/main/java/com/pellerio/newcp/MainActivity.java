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
    TextView t1;
    TextView t2;
    TextView t3;
    TextView t5;
    TextView t6;
    TextView t7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        btn = findViewById(R.id.button2);
        t1 = findViewById(R.id.editText2);
        t2 = findViewById(R.id.editText3);
        t3 = findViewById(R.id.editText6);
        t5 = findViewById(R.id.editText7);
        t6 = findViewById(R.id.editText);
        t7 = findViewById(R.id.editText4);


        // A null key listener keeps the result fields from being typed into.
        t3.setKeyListener(null);
        t5.setKeyListener(null);
        t7.setKeyListener(null);
        t2.requestFocus();


    }

    public void btnClick(View view) {

        try {
        if(t1.length()!=0) {
            double aux = Double.parseDouble(t1.getText().toString());
        if(t2.length()==0){
            Toast.makeText(this, "Enter Maximum Transmission Power dBm (Ex: 41.3)", Toast.LENGTH_SHORT).show();
        }else {
            double power = Double.parseDouble(t2.getText().toString());
            if (aux <= power) {

                aux = aux / 10;
                // Converts dBm to watts: 10^(dBm/10) gives milliwatts, and dividing by 1000 gives
                // watts. For example, 30 dBm is 1000 mW, which is 1 W.
                aux = (1*Math.pow(10,aux))/1000;

                t3.setText(calcDbm2(Double.parseDouble(t2.getText().toString())));

                power = power / 10;
                power = (1*Math.pow(10,power))/1000;

                // This is the CPICH share of the maximum power, in linear terms. For example, 33
                // dBm against 43 dBm is a 10 dB gap, which gives 10%.
                double cal = (aux / power) * 100;
                String aux3 = BigDecimal.valueOf(cal).toPlainString();
                if(aux3.length()<4){
                    t5.setText(aux3);
                }else{
                    // Truncates to four characters instead of rounding, so 9.999999 shows as
                    // "9.99".
                    aux3 = aux3.substring(0,4);
                    t5.setText(aux3);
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
        // Empty fields go through btnClick so it shows the prompt for whichever field is missing.
        if(t1.length()==0 || t2.length()==0){
            btnClick(view);
            return;
        }
        try {
        double aux = Double.parseDouble(t1.getText().toString());
        double aux2 = Double.parseDouble(t2.getText().toString());
        // A step taken from just under the maximum can pass it. btnClick then shows the limit
        // toast instead of updating the results.
        if(aux<aux2){
            aux = aux+0.1;
            t1.setText(Double.toString(aux));
            btnClick(view);
        }
        } catch (NumberFormatException e) {
            btnClick(view);
        }
    }

    public void btnBajar(View view){
        if(t1.length()==0){
            btnClick(view);
            return;
        }
        try {
        double aux = Double.parseDouble(t1.getText().toString());
        if(aux>0) {
            aux = aux - 0.1;
            t1.setText(Double.toString(aux));
            btnClick(view);
        }
        } catch (NumberFormatException e) {
            btnClick(view);
        }
    }


    public void calcDbm(View view) {
        try {
        if(t6.length()!=0) {
            double aux = Double.parseDouble(t6.getText().toString());

            aux = aux / 10;
            aux = (1 * Math.pow(10, aux)) / 1000;

            t7.setText(BigDecimal.valueOf(aux).toString());
        }else{
            Toast.makeText(this, "Enter dBm to Convert", Toast.LENGTH_SHORT).show();
        }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Enter a valid number", Toast.LENGTH_SHORT).show();
        }

    }

    public String calcDbm2(double dbm) {

            double aux3 = dbm;

            aux3 = aux3 / 10;
            aux3 = (1* Math.pow(10, aux3))/1000;

            return BigDecimal.valueOf(aux3).toString();



    }



}
