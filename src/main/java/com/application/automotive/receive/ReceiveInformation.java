package com.application.automotive.receive;

import android.content.Context;

import com.application.automotive.configuration.ServerRequest;
import com.application.automotive.helper.OnTaskCompleted;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads a JSON array, puts one model an object in the model's shared list and reports
 * (type, "success"). A failed call or an answer that is no such array leaves the list as it was
 * and reports nothing.
 */
abstract class ReceiveInformation<T> extends ServerRequest {
    private final List<T> shared;

    ReceiveInformation(Context context, String path, String type, List<T> shared) {
        super(context, path, type);
        this.shared = shared;
    }

    abstract T read(JSONObject object) throws JSONException;

    @Override
    protected void onPostExecute(String answer) {
        if (answer == null) {
            return;
        }
        List<T> received = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(answer);
            for (int i = 0; i < array.length(); i++) {
                received.add(read(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            return;
        }
        shared.clear();
        shared.addAll(received);
        ((OnTaskCompleted) context).OnTaskCompleted(type, "success");
    }
}
