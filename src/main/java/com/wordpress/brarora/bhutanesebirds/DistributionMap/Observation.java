/*
 * Holds one sighting place as a map cluster item: a fixed position, a place name used as the
 * marker title, and an empty snippet.
 */
package com.wordpress.brarora.bhutanesebirds.DistributionMap;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class Observation implements ClusterItem {
    private final LatLng latLng ;
    private final String placename;

    public Observation(String placename, LatLng latLng){
        this.placename = placename;
        this.latLng = latLng;
    }


    @Override
    public LatLng getPosition() {
        return latLng;
    }

    @Override
    public String getTitle() {
        return placename;
    }

    @Override
    public String getSnippet() {
        return "";
    }
}
