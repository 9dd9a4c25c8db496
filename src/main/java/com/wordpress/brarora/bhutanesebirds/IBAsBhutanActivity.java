/*
 * Shows a map of area polygons loaded from a bundled GeoJSON resource and opens a bottom sheet
 * naming an area when it is tapped. onCreate installs the toolbar and asks the map fragment for
 * its map; onMapReady then builds the layer, adds it, applies the shared map settings from
 * GoogleMapHelper, restyles the layer's default polygon style and registers a click listener. The
 * listener passes the tapped feature's "NatName" property to a BottomSheetFragment in a Bundle
 * under the key "IBAname". The inner LoadGeoJsonAsyncTask also builds a layer from the same
 * resource and adds it to the map, showing a progress dialog while it does so.
 */
package com.wordpress.brarora.bhutanesebirds;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.data.Feature;
import com.google.maps.android.data.Layer;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle;
import com.wordpress.brarora.bhutanesebirds.DistributionMap.GoogleMapHelper;
import com.wordpress.brarora.bhutanesebirds.fragments.BottomSheetFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IBAsBhutanActivity extends AppCompatActivity implements OnMapReadyCallback {
    private static final String mLogTag = "GeoJsonDemo";
    /**
     * Both DASH and GAP are built from this length, so changing it alters both pattern items.
     */
    private static final int PATTERN_GAP_LENGTH_PX = 20;
    private static final PatternItem DOT = new Dot();
    private static final PatternItem DASH = new Dash(PATTERN_GAP_LENGTH_PX);
    private static final PatternItem GAP = new Gap(PATTERN_GAP_LENGTH_PX);
    private static final int COLOR_WHITE_ARGB = 0xffffffff;
    private static final int COLOR_ORANGE_ARGB = 0xfff57f17;
    /**
     * The alpha byte 0x7f is 127 of 255, about half opaque, so the base map shows through the
     * polygon fill.
     */
    private static final int COLOR_GREEN_ARGB = 0x7f00ff00;
    private static final int COLOR_PURPLE_ARGB = 0xff81c784;
    private static final int COLOR_BLUE_ARGB = 0xfff9a825;
    private static final int COLOR_BLACK_ARGB = 0xff000000;
    private static final int POLYGON_STROKE_WIDTH_PX = 2;
    private static final int PATTERN_DASH_LENGTH_PX = 20;
    private static final List<PatternItem> PATTERN_POLYGON_ALPHA = Arrays.asList(GAP, DASH);
    private static final List<PatternItem> PATTERN_POLYGON_BETA = Arrays.asList(DOT, GAP, DASH, GAP);
    private static final int MY_REQUEST_INT = 177;
    private GoogleMap mMap;
    private LoadGeoJsonAsyncTask loadGeoJsonAsyncTask;
    private GeoJsonLayer layer;
    private PopupWindow popupWindow;
    private RelativeLayout mRelativeLayout;
    private TextView IBAname;
    private ProgressDialog progressDialog;
    private String mapIBAname;
    private ImageButton closeButton;
    private BottomSheetBehavior bottomSheetBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ibas);
        Toolbar sitesToolbar = findViewById(R.id.toolbar_ibas);
        setSupportActionBar(sitesToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
            .findFragmentById(R.id.map);
        // The map is delivered to onMapReady on the main thread, so mMap stays null until that
        // callback runs.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        layer = null;
        try {
            // The GeoJSON is parsed from the raw resource on the calling thread, which here is the
            // main thread.
            layer = new GeoJsonLayer(mMap, R.raw.ibas_bhutan, getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Features are drawn only once the layer is added; before that the parsed layer is not on
        // the map.
        layer.addLayerToMap();
        GoogleMapHelper.defaultMapSettings(googleMap);
        // The default polygon style is the one used by features that have no style of their own.
        GeoJsonPolygonStyle style = layer.getDefaultPolygonStyle();
        style.setFillColor(COLOR_GREEN_ARGB);
        style.setStrokeColor(COLOR_ORANGE_ARGB);
        style.setStrokeWidth(POLYGON_STROKE_WIDTH_PX);
        layer.setOnFeatureClickListener(new Layer.OnFeatureClickListener() {
            @Override
            public void onFeatureClick(Feature feature) {
                @SuppressLint("ValidFragment") BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();
                bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
                // String concatenation turns a missing property into text, so a feature without
                // "NatName" yields "Name: null".
                mapIBAname = "Name: " + feature.getProperty("NatName");
                Bundle bundle = new Bundle();
                bundle.putString("IBAname", mapIBAname);
                bottomSheetFragment.setArguments(bundle);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow acts like Back; returning true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread,
     * and all three share the activity's layer and progressDialog fields.
     */
    private class LoadGeoJsonAsyncTask extends AsyncTask<Void, Void, GeoJsonLayer> {
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getApplicationContext());
            progressDialog.setMessage("Loading map...");
            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        protected GeoJsonLayer doInBackground(Void... voids) {
            layer = null;
            try {
                layer = new GeoJsonLayer(mMap, R.raw.ibas_bhutan, getApplicationContext());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new GeoJsonLayer(mMap, new JSONObject());
        }

        @Override
        protected void onPostExecute(GeoJsonLayer geoJsonLayer) {
            super.onPostExecute(geoJsonLayer);
            // The layer added here is the field assigned in doInBackground, not the geoJsonLayer
            // argument, which is built from an empty JSONObject.
            layer.addLayerToMap();
            progressDialog.dismiss();
        }
    }
}
