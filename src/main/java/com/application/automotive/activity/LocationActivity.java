/*
 * Shows a Google Map with one fixed marker and the camera centred on it. onCreate asks the map
 * fragment for its map asynchronously. onMapReady then sets the map type, adds the marker, and
 * places the camera. Back returns to the dashboard.
 */
package com.application.automotive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class LocationActivity extends FragmentActivity implements OnMapReadyCallback {
    private GoogleMap mMap;
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map is delivered later to onMapReady, so mMap stays null until that callback runs.
        mapFragment.getMapAsync(this);
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // The marker uses the same fixed coordinates as the camera target below, so the marker
        // opens at the centre of the view.
        mMap.addMarker(new MarkerOptions().position(new LatLng(26.1766996, 91.7409629)).title("Sample Motors").snippet("Welcome To Automotive"));

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(26.1766996, 91.7409629))      // Sets the center of the map to the marker
                .zoom(16)                   // Sets the zoom
                .bearing(0)                // Sets the orientation of the camera to north
                .tilt(45)                   // Sets the tilt of the camera to 45 degrees
                .build();                   // Creates a CameraPosition from the builder
               // moveCamera jumps straight to the position with no animation, so the map first
               // appears zoomed to 16 and tilted 45 degrees.
               mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }
    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then the dashboard is opened with status "no".
        super.onBackPressed();
        intent = new Intent(getApplicationContext(), DashboardActivity.class);
        intent.putExtra("status","no");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.right_slide, R.anim.fade_out);
        finish();
    }
}
