/*
 * Registers the user's mobile number once. On Save the text must be exactly 10 characters long; it
 * is then stored under "mobile" in the private "pimage" preferences that SplashActivity reads.
 * DashboardActivity is then opened with status "yes" and the number.
 */
package com.application.automotive.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class NumberActivity extends AppCompatActivity {

    EditText number;
    Button save;
    String mobile="";
    SharedPreferences session_manager;
    SharedPreferences.Editor editor;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number);

        number = (EditText) findViewById(R.id.mobile);
        save = (Button) findViewById(R.id.save);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobile = number.getText().toString();
                // Only the length is tested: 9 or 11 characters show the toast, and nothing is
                // saved or opened.
                if(mobile.length()!=10){
                    makeToast("Please enter your 10 digit primary mobile number");
                }else{
                    session_manager =  getSharedPreferences("pimage",MODE_PRIVATE);
                    editor = session_manager.edit();
                    editor.putString("mobile", mobile);
                    // commit writes synchronously before the dashboard starts, so SplashActivity
                    // finds the number on the next launch and skips this screen.
                    editor.commit();
                    makeToast("Registration Successful");
                    intent = new Intent(getApplicationContext(), DashboardActivity.class);
                    intent.putExtra("status","yes");
                    intent.putExtra("mobile",mobile);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
                }
            }
        });

    }

    private void makeToast(String message) {
        Toast.makeText(this,message, Toast.LENGTH_LONG).show();
    }
}
