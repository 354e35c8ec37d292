/*
 * Requests the vehicles of one brand and makes a Vehicle from each object's brand id, vehicle id
 * and name; BrandActivity then rewrites vehicle_master.
 */
package com.application.automotive.receive;

import android.content.Context;
import android.net.Uri;

import com.application.automotive.model.Vehicle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills Vehicle.vehicleInfo with the vehicles of one brand; reports type "vehicle".
 */
public class ReceiveVehicleInformation extends ReceiveInformation<Vehicle> {

    public ReceiveVehicleInformation(Context context, String brandId, String mobile) {
        // Brand id "B1" gives the path "vehicles?brand_id=B1", with the id escaped by Uri.encode.
        super(context, "vehicles?brand_id=" + Uri.encode(brandId), "vehicle", Vehicle.vehicleInfo);
    }

    @Override
    Vehicle read(JSONObject object) throws JSONException {
        return new Vehicle(object.getString("brand_id"), object.getString("vehicle_id"), object.getString("vehicle_name"));
    }
}
