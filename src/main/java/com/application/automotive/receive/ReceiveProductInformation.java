/*
 * Requests the products of the brand and vehicle held in data, with the mobile number as a query
 * parameter, and makes one Product from the four string fields of each object.
 */
package com.application.automotive.receive;

import android.content.Context;
import android.net.Uri;

import com.application.automotive.model.Data;
import com.application.automotive.model.Product;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills Product.productInfo with the products of one vehicle; reports type "product".
 */
public class ReceiveProductInformation extends ReceiveInformation<Product> {

    public ReceiveProductInformation(Context context, Data data, String mobile) {
        // Uri.encode escapes each value, so vehicle id "V 2" becomes "vehicle_id=V%202".
        super(context, "products?brand_id=" + Uri.encode(data.getBrand_id()) + "&vehicle_id="
                + Uri.encode(data.getVehicle_id()) + "&mobile=" + Uri.encode(mobile), "product", Product.productInfo);
    }

    @Override
    Product read(JSONObject object) throws JSONException {
        Product product = new Product();
        product.setName(object.getString("name"));
        product.setPrice(object.getString("price"));
        product.setListprice(object.getString("listprice"));
        product.setStock(object.getString("stock"));
        return product;
    }
}
