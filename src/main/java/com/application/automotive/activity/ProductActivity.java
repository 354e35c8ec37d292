/*
 * Lists the products of one brand and vehicle and filters them as the user types. The brand,
 * vehicle and mobile number arrive as intent extras. Each text change rebuilds the adapter from
 * helper.getProductList with the current text. With a network connection, a tap on a row passes
 * its product name and the three extras to DetailsActivity. Back navigation reopens
 * VehicleActivity with the brand and mobile it needs to rebuild its own list.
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

import com.application.automotive.adapter.ProductAdapter;
import com.application.automotive.configuration.NetConnectivity;
import com.application.automotive.db.SQLiteDatabaseHelper;
import com.application.automotive.model.Product;

import java.util.List;

public class ProductActivity extends AppCompatActivity {

    TextView heading;
    EditText productName;
    ListView plist;
    SQLiteDatabaseHelper helper;
    Intent intent;
    String mobile="";
    String brand="";
    String vehicle="";
    private List<Product> productInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        heading = (TextView) findViewById(R.id.bname);
        productName = (EditText) findViewById(R.id.autocompleteProduct);
        plist = (ListView) findViewById(R.id.plist);

        // getExtras is used directly, so this screen must be started with extras, as
        // VehicleActivity does. A missing key leaves its string null, and the heading then shows
        // "null", for example "null > null".
        Bundle bundle = getIntent().getExtras();
        mobile = bundle.getString("mobile");
        brand = bundle.getString("brand");
        vehicle = bundle.getString("vehicle");
        heading.setText(brand+" > "+vehicle);

        helper = new SQLiteDatabaseHelper(this);
        // An empty pattern fills the list before any typing; what it matches is decided by
        // getProductList.
        populateProductList("");

        productName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole field is read on every keystroke, so each change replaces the adapter
                // with a fresh query result.
                populateProductList(productName.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

    }

    private void populateProductList(String pattern) {
        productInfo = helper.getProductList(pattern);
        ProductAdapter adapter = new ProductAdapter(this, productInfo);
        plist.setAdapter(adapter);

        // The listener is registered again on every rebuild and reads the fields, so a tap always
        // forwards the current brand, vehicle and mobile.
        plist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The name comes from the tapped row's view rather than from productInfo at
                // position i, so it is whatever ProductAdapter put into product_name.
                TextView pname = (TextView) view.findViewById(R.id.product_name);
                final String pNameStr = pname.getText().toString();

                boolean isConnected = new NetConnectivity(getApplicationContext()).isConnected();
                if (!isConnected) {
                    makeToast("Internet Not Connected");
                } else {
                    intent = new Intent(getApplicationContext(), DetailsActivity.class);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("brand", brand);
                    intent.putExtra("vehicle", vehicle);
                    intent.putExtra("product", pNameStr);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
                }

            }
        });
    }

    public void makeToast(String message) {
        Toast.makeText(this,message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen first; VehicleActivity is then started
        // explicitly because it reads brand and mobile from its extras in onCreate.
        super.onBackPressed();
        intent = new Intent(getApplicationContext(), VehicleActivity.class);
        intent.putExtra("brand", brand);
        intent.putExtra("mobile",mobile);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
    }
}
