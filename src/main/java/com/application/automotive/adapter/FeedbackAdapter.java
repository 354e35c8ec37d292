/*
 * Shows each feedback as its id, its text and its date in the list_record layout shared with
 * enquiries.
 */
package com.application.automotive.adapter;

import android.content.Context;
import android.view.View;

import com.application.automotive.activity.R;
import com.application.automotive.model.Feedback;

import java.util.List;

/**
 * One row a feedback; R.id.id holds its id, which FeedbackListActivity deletes by.
 */
public class FeedbackAdapter extends RowAdapter<Feedback> {

    public FeedbackAdapter(Context context, List<Feedback> list) {
        // Passing R.id.id makes ArrayAdapter first write toString() there; fill then overwrites it
        // with the id.
        super(context, R.layout.list_record, R.id.id, list);
    }

    @Override
    void fill(View row, Feedback feedback) {
        setText(row, R.id.id, feedback.getId());
        setText(row, R.id.item_name, feedback.getFeedback());
        setText(row, R.id.date, feedback.getDate());
    }
}
