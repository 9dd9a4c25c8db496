/* Stand-in for the Maps SDK (which needs Google Play services on a device): one piece of a stroke pattern. */
package com.google.android.gms.maps.model;

public class PatternItem {
}
