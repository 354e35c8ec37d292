/*
 * Lists the vehicles of the brand passed in the intent, filtering as the user types, and fetches
 * product data for a tapped vehicle before moving on. A tap looks up a Data object for the vehicle
 * name through helper.getBVId. With a network connection it then starts a
 * ReceiveProductInformation task with that object and the mobile number. When OnTaskCompleted
 * reports type "product", product_master is rewritten from the static Product.productInfo list and
 * ProductActivity is opened. vehicleName is set on tap and read in the callback, so it carries the
 * selection across the asynchronous step.
 */
package com.application.automotive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.application.automotive.adapter.VehicleAdapter;
import com.application.automotive.configuration.NetConnectivity;
import com.application.automotive.db.SQLiteDatabaseHelper;
import com.application.automotive.helper.OnTaskCompleted;
import com.application.automotive.model.Data;
import com.application.automotive.model.Product;
import com.application.automotive.model.Vehicle;
import com.application.automotive.receive.ReceiveProductInformation;

import java.util.List;

public class VehicleActivity extends AppCompatActivity implements OnTaskCompleted {

    TextView heading;
    EditText vehicle;
    ListView list;
    SQLiteDatabaseHelper helper;
    Data data;
    ReceiveProductInformation rcvproduct;
    Intent intent;
    String mobile="";
    String brandName="";
    String vehicleName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle);

        heading = (TextView) findViewById(R.id.bname);
        vehicle = (EditText) findViewById(R.id.brand);
        list = (ListView) findViewById(R.id.list);

        // Extras must be present. brandName drives both the heading and the brand extra later sent
        // to ProductActivity.
        Bundle bundle = getIntent().getExtras();
        mobile = bundle.getString("mobile");
        brandName = bundle.getString("brand");
        heading.setVisibility(View.VISIBLE);
        heading.setText(brandName);

        helper = new SQLiteDatabaseHelper(this);
        // This instance is replaced by getBVId's result on each tap, before any task receives
        // data.
        data = new Data();
        populateVehicleList("");

        vehicle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                populateVehicleList(vehicle.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    public void populateVehicleList(String pattern){
        // Any exception from loading the list or building the adapter is caught and dropped,
        // leaving the previous adapter and listener in place.
        try {
            List<Vehicle> vehicleInfo = helper.getAllVehicle(pattern);
            VehicleAdapter adapter = new VehicleAdapter(getApplicationContext(), vehicleInfo);
            list.setAdapter(adapter);

            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TextView vname = (TextView) view.findViewById(R.id.item_name);
                    vehicleName = vname.getText().toString();

                    // The lookup runs even when offline, though its result is then only used by a
                    // later online tap.
                    data = helper.getBVId(vehicleName);
                    boolean isConnected = new NetConnectivity(getApplicationContext()).isConnected();
                    if (!isConnected) {
                        makeToast("Internet Not Connected");
                    } else {
                        // VehicleActivity.this is needed inside the anonymous listener to pass the
                        // activity itself, which implements OnTaskCompleted.
                        rcvproduct = new ReceiveProductInformation(VehicleActivity.this, data, mobile);
                        rcvproduct.execute();
                    }

                }
            });
        }catch (Exception e){}
    }

    public void makeToast(String message) {
        Toast.makeText(this,message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void OnTaskCompleted(String type, String action) {
        // Other type values are ignored. Saving comes before starting ProductActivity, because
        // that screen builds its list through the helper during onCreate.
        if(type.equalsIgnoreCase("product")){
            saveProductInfo(helper);
            intent = new Intent(getApplicationContext(),ProductActivity.class);
            intent.putExtra("brand", brandName);
            intent.putExtra("vehicle", vehicleName);
            intent.putExtra("mobile",mobile);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
        }
    }

    private void saveProductInfo(SQLiteDatabaseHelper helper) {
        helper.deleteRecord("product_master");
        // The logged size equals the number of insertProductList calls that follow; with an empty
        // list nothing is inserted after the delete.
        Log.i("Product Size", String.valueOf(Product.productInfo.size()));
        for(Product record: Product.productInfo){
            helper.insertProductList(record);
        }
    }

    @Override
    public void onBackPressed() {
        // Only the mobile extra is forwarded to BrandActivity; the brand name is not passed back.
        super.onBackPressed();
        intent = new Intent(getApplicationContext(),BrandActivity.class);
        intent.putExtra("mobile",mobile);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
    }
}
