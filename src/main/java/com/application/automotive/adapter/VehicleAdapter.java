package com.application.automotive.adapter;

import android.content.Context;
import android.view.View;

import com.application.automotive.activity.R;
import com.application.automotive.model.Vehicle;

import java.util.List;

/**
 * One row a vehicle; the screen reads R.id.item_name of the tapped row.
 */
public class VehicleAdapter extends RowAdapter<Vehicle> {

    public VehicleAdapter(Context context, List<Vehicle> list) {
        super(context, R.layout.list_item, R.id.item_name, list);
    }

    @Override
    void fill(View row, Vehicle vehicle) {
        setText(row, R.id.item_name, vehicle.getVehicle_name());
    }
}
