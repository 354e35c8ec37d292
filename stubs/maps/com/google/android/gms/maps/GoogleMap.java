/*
 * Stand-in for Google Maps (Play services can't be had here, and a map is a renderer): only what
 * LocationActivity calls, shown as plain text so the marker and camera can be seen.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Writes each marker and the camera into the fragment's TextView.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private final TextView view;
    private final StringBuilder markers = new StringBuilder();
    private CameraPosition camera;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public void setMapType(int type) {
    }

    public Marker addMarker(MarkerOptions options) {
        markers.append(options.getTitle()).append(" - ").append(options.getSnippet())
                .append(" at ").append(options.getPosition()).append('\n');
        show();
        return new Marker();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        show();
    }

    private void show() {
        view.setText(markers + (camera == null ? "" : "Camera: " + camera));
    }
}
