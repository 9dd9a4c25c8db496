/*
 * Draws each single observation on the distribution map as a bird icon with its place name as the
 * marker title, while groups of nearby observations keep the cluster library's default look. The
 * constructor builds one IconGenerator around one ImageView, and every item drawn reuses that pair
 * to produce its bitmap.
 */
package com.wordpress.brarora.bhutanesebirds.DistributionMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.wordpress.brarora.bhutanesebirds.R;

public class MarkerClusterRenderer extends DefaultClusterRenderer<Observation> {
    private final IconGenerator iconGenerator;
    private final ImageView markerImageView;
    /**
     * Width and height of the icon view in pixels, since ViewGroup.LayoutParams takes raw pixel
     * values.
     */
    private static final int MARKER_DIMENSION = 38;

    public MarkerClusterRenderer(Context context, GoogleMap map,
                                 ClusterManager<Observation> clusterManager) {
        super(context, map, clusterManager);

        iconGenerator = new IconGenerator(context);
        markerImageView = new ImageView(context);
        markerImageView.setLayoutParams(new ViewGroup.LayoutParams(MARKER_DIMENSION,
                MARKER_DIMENSION));
        iconGenerator.setContentView(markerImageView);
    }

    @Override
    protected void onBeforeClusterItemRendered(Observation observation, MarkerOptions markerOptions) {
        // The shared view is reset before makeIcon so that the bitmap comes from the bird drawable
        // set just now.
        markerImageView.setImageResource(R.drawable.bird);
        Bitmap icon = iconGenerator.makeIcon();
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon)).title(observation.getTitle());
    }
}
