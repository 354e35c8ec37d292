/*
 * Looks up the stored product named by the "product" extra and shows its name, with its price,
 * list price and stock each after a label. The "mobile", "brand" and "vehicle" extras are kept
 * only so that Back can rebuild ProductActivity.
 */
package com.application.automotive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.application.automotive.db.SQLiteDatabaseHelper;
import com.application.automotive.model.Product;

/**
 * Shows one stored product of the extras' "product" name: its price, list price and stock.
 */
public class DetailsActivity extends AppCompatActivity {

    Intent intent;
    String mobile = "";
    String brand = "";
    String vehicle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // The starting intent must carry extras, since getExtras gives null otherwise.
        Bundle bundle = getIntent().getExtras();
        mobile = bundle.getString("mobile");
        brand = bundle.getString("brand");
        vehicle = bundle.getString("vehicle");
        // The name is the only key; the test stores "Swift Radiator" and opens this screen with
        // that name.
        Product product = new SQLiteDatabaseHelper(this).getProductDetails(bundle.getString("product"));

        ((TextView) findViewById(R.id.product_name)).setText(product.getName());
        ((TextView) findViewById(R.id.price)).setText("Price : " + product.getPrice());
        ((TextView) findViewById(R.id.listprice)).setText("List Price : " + product.getListprice());
        ((TextView) findViewById(R.id.stock)).setText("Stock : " + product.getStock());
    }

    /**
     * ProductActivity.onCreate reads "mobile", "brand" and "vehicle", so all three are passed back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        intent = new Intent(getApplicationContext(), ProductActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("brand", brand);
        intent.putExtra("vehicle", vehicle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // CLEAR_TOP reuses a ProductActivity already in the task rather than stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
    }
}
