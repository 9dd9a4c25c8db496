/*
 * Loads every record from the checklist database into one list that feeds the ListView adapter
 * and, once the map is ready, a marker cluster manager. showRecords is the single refresh path. It
 * runs on each resume, after delete-all and when the map becomes ready, because the map arrives
 * asynchronously and may come after the first resume. Records go to EditObservation as a
 * serializable extra, and coming back resumes this activity, which reloads the list.
 */
package com.wordpress.brarora.bhutanesebirds;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;
import com.wordpress.brarora.bhutanesebirds.DistributionMap.GoogleMapHelper;
import com.wordpress.brarora.bhutanesebirds.DistributionMap.MarkerClusterRenderer;
import com.wordpress.brarora.bhutanesebirds.DistributionMap.Observation;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessChecklist;
import com.wordpress.brarora.bhutanesebirds.model.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own observations: a list (bird, date, place) and a map with a marker for each record
 * whose latitude and longitude are numbers. A tap on a record opens it in EditObservation.
 */
public class Checklist extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * The adapter holds this same list, so clearing and refilling it and then calling
     * notifyDataSetChanged updates the rows in place.
     */
    private final List<Record> records = new ArrayList<>();
    private ArrayAdapter<Record> recordsAdapter;
    /**
     * Null until onMapReady; while it is null, showRecords updates only the list.
     */
    private ClusterManager<Observation> clusterManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklist);
        Toolbar toolbar = findViewById(R.id.toolbar_checklist);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle("My observations");

        ListView listView = findViewById(R.id.observations_list);
        // The base adapter writes each record's toString into text1; getView then overwrites text1
        // with the common name and fills text2 with "date, place".
        recordsAdapter = new ArrayAdapter<Record>(this, android.R.layout.simple_list_item_2, android.R.id.text1, records) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                Record record = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(record.getCommonName());
                ((TextView) view.findViewById(android.R.id.text2)).setText(record.getDate() + ", " + record.getPlaceName());
                return view;
            }
        };
        listView.setAdapter(recordsAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, EditObservation.class);
            // The position indexes records directly, which matches the rows because the adapter
            // holds the same list.
            intent.putExtra("record", records.get(position));
            startActivity(intent);
        });

        findViewById(R.id.add_observation).setOnClickListener(
                view -> startActivity(new Intent(this, EditObservation.class)));
        findViewById(R.id.delete_all_observations).setOnClickListener(view -> {
            DatabaseAccessChecklist databaseAccess = DatabaseAccessChecklist.getInstance(this);
            databaseAccess.open();
            // showRecords runs right after the delete, so the list and the map empty at once.
            databaseAccess.deleteAllRecords(null);
            databaseAccess.close();
            showRecords();
        });

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.observations_map);
        // The callback comes later on the main thread; until then showRecords fills only the list.
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showRecords();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        GoogleMapHelper.defaultMapSettings(googleMap);
        clusterManager = new ClusterManager<>(this, googleMap);
        clusterManager.setRenderer(new MarkerClusterRenderer(this, googleMap, clusterManager));
        // The cluster manager needs camera idle events to regroup markers at each new zoom, and
        // marker clicks to handle taps.
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);
        // Draws markers for records that an earlier resume already loaded.
        showRecords();
    }

    private void showRecords() {
        DatabaseAccessChecklist databaseAccess = DatabaseAccessChecklist.getInstance(this);
        databaseAccess.open();
        records.clear();
        records.addAll(databaseAccess.getRecords());
        databaseAccess.close();
        recordsAdapter.notifyDataSetChanged();

        if (clusterManager == null) {
            return;
        }
        // Markers are rebuilt from scratch on each refresh, so an edited or deleted record leaves
        // no old marker behind.
        clusterManager.clearItems();
        for (Record record : records) {
            try {
                // Coordinates are stored as text: "27.5" and "90.1" parse to a marker, while an
                // empty or non-numeric field throws and that record is skipped.
                LatLng position = new LatLng(Double.parseDouble(record.getLatitude()),
                        Double.parseDouble(record.getLongitude()));
                clusterManager.addItem(new Observation(record.getPlaceName(), position));
            } catch (NumberFormatException e) {
                // A record without coordinates stays off the map.
            }
        }
        // Items that are added or cleared only show on the map after cluster() runs.
        clusterManager.cluster();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
