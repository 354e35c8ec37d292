/*
 * Shows the splash layout for about three seconds and then routes by the stored mobile number.
 * With none in the "pimage" preferences it opens NumberActivity, otherwise DashboardActivity with
 * status "yes" and that number. The wait runs on a separate thread so the UI thread is not
 * blocked. The navigation sits in finally, so it still happens if the sleep throws.
 */
package com.application.automotive.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.application.automotive.db.SQLiteDatabaseHelper;

public class SplashActivity extends AppCompatActivity {

    Intent intent;
    SQLiteDatabaseHelper helper;
    SharedPreferences session_manager;
    SharedPreferences.Editor editor;
    String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        session_manager =  getSharedPreferences("pimage",MODE_PRIVATE);
        // The number is read once, before the thread starts. The empty default, returned when the
        // key is absent, is the only value that leads to registration.
        mobile = session_manager.getString("mobile","");

        Thread t = new Thread(){
            @Override
            public void run() {
                try {
                    super.run();
                    sleep(3000);
                } catch(Exception e){
                    System.out.println("EXCEPTION:"+e);
                } finally {

                    // Comparing against "" matches only an empty string, so any stored value, even
                    // whitespace, counts as registered.
                    if(mobile.equalsIgnoreCase("")){
                        intent = new Intent(getApplicationContext(),NumberActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
                        finish();
                    }else {
                        intent = new Intent(getApplicationContext(), DashboardActivity.class);
                        intent.putExtra("status", "yes");
                        intent.putExtra("mobile", mobile);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
                        finish();
                    }
                }
            }
        };

        t.start();

    }
}
