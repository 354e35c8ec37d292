/*
 * Downloads the "brands" path and turns each object into a Brand from its id and name;
 * DashboardActivity then rewrites brand_master from the list.
 */
package com.application.automotive.receive;

import android.content.Context;

import com.application.automotive.model.Brand;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills Brand.brandInfo with every brand of the shop; reports type "brand".
 */
public class ReceiveBrandInformation extends ReceiveInformation<Brand> {

    public ReceiveBrandInformation(Context context) {
        super(context, "brands", "brand", Brand.brandInfo);
    }

    @Override
    Brand read(JSONObject object) throws JSONException {
        // A missing key throws, and ReceiveInformation then discards the whole answer.
        return new Brand(object.getString("brand_id"), object.getString("brand_name"));
    }
}
