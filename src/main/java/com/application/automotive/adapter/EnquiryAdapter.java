/*
 * Shows each enquiry as its id, a one-line summary and its date in the list_record layout.
 */
package com.application.automotive.adapter;

import android.content.Context;
import android.view.View;

import com.application.automotive.activity.R;
import com.application.automotive.model.Enquiry;

import java.util.List;

/**
 * One row an enquiry; R.id.id holds its id, which EnquiryListActivity deletes by.
 */
public class EnquiryAdapter extends RowAdapter<Enquiry> {

    public EnquiryAdapter(Context context, List<Enquiry> list) {
        super(context, R.layout.list_record, R.id.id, list);
    }

    @Override
    void fill(View row, Enquiry enquiry) {
        setText(row, R.id.id, enquiry.getId());
        // E.g. vehicle "Swift", model "VXi", version "LXi", fuel "Petrol", description "Radiator",
        // quantity "2" reads "Swift VXi LXi (Petrol): Radiator x 2"; an unset field prints as
        // "null".
        setText(row, R.id.item_name, enquiry.getVehicle() + " " + enquiry.getModel() + " " + enquiry.getVersion()
                + " (" + enquiry.getFuel() + "): " + enquiry.getDescription() + " x " + enquiry.getQuantity());
        setText(row, R.id.date, enquiry.getDate());
    }
}
