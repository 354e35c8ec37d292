package com.application.automotive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Inflates one row layout an item and lets each adapter fill the TextViews that its screen reads.
 */
abstract class RowAdapter<T> extends ArrayAdapter<T> {

    RowAdapter(Context context, int layout, int textView, List<T> list) {
        super(context, layout, textView, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        fill(row, getItem(position));
        return row;
    }

    abstract void fill(View row, T item);

    static void setText(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
