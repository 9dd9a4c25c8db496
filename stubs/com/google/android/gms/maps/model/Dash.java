/* Stand-in for the Maps SDK (which needs Google Play services on a device): a dash of a stroke pattern, in pixels. */
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public final float length;

    public Dash(float length) {
        this.length = length;
    }
}
