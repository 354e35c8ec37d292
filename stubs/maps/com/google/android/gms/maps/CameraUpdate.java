/*
 * Stand-in for Google Maps (Play services can't be had here, and a map is a renderer): only what
 * LocationActivity calls, shown as plain text so the marker and camera can be seen.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
