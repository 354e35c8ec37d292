package com.application.automotive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.application.automotive.configuration.NetConnectivity;
import com.application.automotive.db.SQLiteDatabaseHelper;
import com.application.automotive.helper.OnTaskCompleted;
import com.application.automotive.model.Brand;
import com.application.automotive.receive.ReceiveBrandInformation;

/**
 * The home screen: one button a screen. Opened with status "yes" (from the splash or the
 * registration) it downloads the brands into brand_master; the other screens come back with "no".
 */
public class DashboardActivity extends AppCompatActivity implements OnTaskCompleted {

    SQLiteDatabaseHelper helper;
    Intent intent;
    String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        helper = new SQLiteDatabaseHelper(this);
        // The screens coming back here pass no number, so it is read where NumberActivity saved it.
        mobile = getSharedPreferences("pimage", MODE_PRIVATE).getString("mobile", "");

        open(R.id.brands, BrandActivity.class);
        open(R.id.arrivals, NewArrivalActivity.class);
        open(R.id.enquiry, EnquiryActivity.class);
        open(R.id.enquiries, EnquiryListActivity.class);
        open(R.id.feedback, FeedbackActivity.class);
        open(R.id.feedbacks, FeedbackListActivity.class);
        open(R.id.location, LocationActivity.class);

        if ("yes".equalsIgnoreCase(getIntent().getStringExtra("status"))
                && new NetConnectivity(this).isConnected()) {
            new ReceiveBrandInformation(this).execute();
        }
    }

    private void open(int button, final Class<?> screen) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(getApplicationContext(), screen);
                intent.putExtra("mobile", mobile);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
            }
        });
    }

    @Override
    public void OnTaskCompleted(String type, String action) {
        if (type.equalsIgnoreCase("brand")) {
            // The downloaded brands replace the stored ones.
            helper.deleteRecord("brand_master");
            for (Brand record : Brand.brandInfo) {
                helper.insertBrandList(record);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the dashboard leaves the app.
        finishAffinity();
    }
}
