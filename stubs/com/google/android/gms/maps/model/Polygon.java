/* Stand-in for the Maps SDK (which needs Google Play services on a device): a polygon that is on the map until it is removed. */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polygon {
    private final List<Polygon> map;
    private final List<LatLng> points;
    private final int fillColor;
    private boolean clickable;
    private boolean visible;

    public Polygon(PolygonOptions options, List<Polygon> map) {
        this.map = map;
        points = options.getPoints();
        fillColor = options.getFillColor();
        clickable = options.isClickable();
        visible = options.isVisible();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getFillColor() {
        return fillColor;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setZIndex(float zIndex) {
    }

    public void remove() {
        map.remove(this);
    }
}
