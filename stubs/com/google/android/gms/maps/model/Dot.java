/* Stand-in for the Maps SDK (which needs Google Play services on a device): a dot of a stroke pattern. */
package com.google.android.gms.maps.model;

public final class Dot extends PatternItem {
}
