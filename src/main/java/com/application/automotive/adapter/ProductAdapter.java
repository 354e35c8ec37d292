package com.application.automotive.adapter;

import android.content.Context;
import android.view.View;

import com.application.automotive.activity.R;
import com.application.automotive.model.Product;

import java.util.List;

/**
 * One row a product; the screen reads R.id.product_name of the tapped row.
 */
public class ProductAdapter extends RowAdapter<Product> {

    public ProductAdapter(Context context, List<Product> list) {
        super(context, R.layout.list_product, R.id.product_name, list);
    }

    @Override
    void fill(View row, Product product) {
        setText(row, R.id.product_name, product.getName());
    }
}
