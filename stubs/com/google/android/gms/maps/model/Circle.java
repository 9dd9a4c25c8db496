/* Stand-in for the Maps SDK (which needs Google Play services on a device): a circle; the app adds none. */
package com.google.android.gms.maps.model;

public final class Circle {
}
