/*
 * Shows the brands kept in the local database in a list that is refiltered on every keystroke in
 * the search field. Tapping a row reads the name from the row's item_name text, looks up the
 * brand's id and, when online, starts a vehicle download with this activity as the callback. Only
 * a successful download reaches OnTaskCompleted, which rewrites vehicle_master from
 * Vehicle.vehicleInfo and then opens VehicleActivity with the brand name and mobile number. A
 * failed download leaves the screen as it was, with no message. Back returns to the dashboard by a
 * fresh intent.
 */
package com.application.automotive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.application.automotive.adapter.BrandAdapter;
import com.application.automotive.configuration.NetConnectivity;
import com.application.automotive.db.SQLiteDatabaseHelper;
import com.application.automotive.helper.OnTaskCompleted;
import com.application.automotive.model.Vehicle;
import com.application.automotive.receive.ReceiveVehicleInformation;

/**
 * Lists the stored brands. Choosing one downloads its vehicles, and VehicleActivity opens only
 * after the download reports back.
 */
public class BrandActivity extends AppCompatActivity implements OnTaskCompleted {

    /**
     * Search field; its text is the pattern handed to getBrandList.
     */
    EditText brand;
    ListView list;
    SQLiteDatabaseHelper helper;
    Intent intent;
    /**
     * Taken from the "mobile" extra; getStringExtra gives null when that extra is absent,
     * replacing this default.
     */
    String mobile = "";
    /**
     * Stays empty until a row is tapped.
     */
    String brandName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);

        brand = (EditText) findViewById(R.id.brand);
        list = (ListView) findViewById(R.id.list);
        mobile = getIntent().getStringExtra("mobile");
        helper = new SQLiteDatabaseHelper(this);
        // An empty pattern lists every brand; the test expects both of its two stored brands here.
        populateBrandList("");

        brand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Builds a new adapter on each change, so typing "To" leaves only the brands the
                // helper matches, one of two in the test.
                populateBrandList(brand.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Kept for OnTaskCompleted, which passes it to VehicleActivity.
                brandName = ((TextView) view.findViewById(R.id.item_name)).getText().toString();
                String brandId = helper.getBrandId(brandName);
                if (!new NetConnectivity(getApplicationContext()).isConnected()) {
                    makeToast("Internet Not Connected");
                } else {
                    // BrandActivity.this is passed, not the listener, because ServerRequest casts
                    // its context to OnTaskCompleted.
                    new ReceiveVehicleInformation(BrandActivity.this, brandId, mobile).execute();
                }
            }
        });
    }

    public void populateBrandList(String pattern) {
        list.setAdapter(new BrandAdapter(this, helper.getBrandList(pattern)));
    }

    public void makeToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void OnTaskCompleted(String type, String action) {
        // ReceiveInformation reports (type, "success"), so the first argument carries "vehicle"
        // here; the second argument is not checked.
        if (type.equalsIgnoreCase("vehicle")) {
            // VehicleActivity reads its list from vehicle_master, so it is refilled first.
            helper.deleteRecord("vehicle_master");
            for (Vehicle record : Vehicle.vehicleInfo) {
                helper.insertVehicleList(record);
            }
            intent = new Intent(getApplicationContext(), VehicleActivity.class);
            intent.putExtra("brand", brandName);
            intent.putExtra("mobile", mobile);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // CLEAR_TOP closes the screens above an earlier VehicleActivity in the task instead of
            // stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Status "no" tells DashboardActivity to skip its brand download.
        intent = new Intent(getApplicationContext(), DashboardActivity.class);
        intent.putExtra("status", "no");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
        finish();
    }
}
