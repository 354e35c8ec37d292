/*
 * Stand-in for Google Maps (Play services can't be had here, and a map is a renderer): only what
 * LocationActivity calls, shown as plain text so the marker and camera can be seen.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return latitude + ", " + longitude;
    }
}
