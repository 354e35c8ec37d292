package com.application.automotive.receive;

import android.content.Context;

import com.application.automotive.model.Arrival;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills Arrival.imageInfo with the new arrivals, each image as Base64; reports type "arrival".
 */
public class ReceiveNewArrival extends ReceiveInformation<Arrival> {

    public ReceiveNewArrival(Context context) {
        super(context, "arrivals", "arrival", Arrival.imageInfo);
    }

    @Override
    Arrival read(JSONObject object) throws JSONException {
        return new Arrival(object.getString("description"), object.getString("image"));
    }
}
