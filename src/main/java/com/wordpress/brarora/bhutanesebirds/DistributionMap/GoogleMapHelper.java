package com.wordpress.brarora.bhutanesebirds.DistributionMap;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Settings shared by the app's maps.
 */
public class GoogleMapHelper {
    private static final LatLng BHUTAN = new LatLng(27.45, 90.45);
    private static final float BHUTAN_ZOOM = 7.5f;

    /**
     * Shows the zoom buttons and centres the camera on Bhutan.
     */
    public static void defaultMapSettings(GoogleMap googleMap) {
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(BHUTAN, BHUTAN_ZOOM));
    }
}
