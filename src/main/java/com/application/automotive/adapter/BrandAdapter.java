package com.application.automotive.adapter;

import android.content.Context;
import android.view.View;

import com.application.automotive.activity.R;
import com.application.automotive.model.Brand;

import java.util.List;

/**
 * One row a brand; the screen reads R.id.item_name of the tapped row.
 */
public class BrandAdapter extends RowAdapter<Brand> {

    public BrandAdapter(Context context, List<Brand> list) {
        super(context, R.layout.list_item, R.id.item_name, list);
    }

    @Override
    void fill(View row, Brand brand) {
        setText(row, R.id.item_name, brand.getBrand_name());
    }
}
