/* Stand-in for the Maps SDK (which needs Google Play services on a device): what a new line is to be; the app's GeoJSON has no lines, but the layer keeps a default style. */
package com.google.android.gms.maps.model;

public final class PolylineOptions {
    private boolean clickable;

    public PolylineOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }
}
