/*
 * Posts one enquiry as a URL-encoded form to the "enquiry" path; the screen receives the server's
 * answer as the first callback argument.
 */
package com.application.automotive.send;

import android.content.Context;

import com.application.automotive.configuration.ServerRequest;
import com.application.automotive.model.Enquiry;

/**
 * Posts an enquiry; the screen gets "success", "empty" (no mobile) or "error", type "enquiry".
 */
public class SendEnquiry extends ServerRequest {

    public SendEnquiry(Context context, Enquiry enquiry) {
        // The arguments alternate name and value, ten pairs in all; the Enquiry's number goes out
        // under "mobile".
        super(context, "enquiry", "enquiry", "name", enquiry.getName(), "mobile", enquiry.getNumber(),
                "vehicle", enquiry.getVehicle(), "model", enquiry.getModel(), "version", enquiry.getVersion(),
                "fuel", enquiry.getFuel(), "description", enquiry.getDescription(),
                "quantity", enquiry.getQuantity(), "image1", enquiry.getImgStr1(), "image2", enquiry.getImgStr2());
    }
}
