/* Stand-in for the Maps SDK (which needs Google Play services on a device): a line on the map until it is removed. */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Polyline> map;

    public Polyline(PolylineOptions options, List<Polyline> map) {
        this.map = map;
    }

    public void remove() {
        map.remove(this);
    }
}
