/*
 * One form serves both adding and editing, and the mode depends on whether a serialized Record
 * came in the intent. Save builds a fresh Record from the trimmed field texts. It either inserts
 * that record with a new random UUID as its serial number, or passes the old and the new record to
 * updateRecord. The common-name field gets a new suggestion adapter from the bird database as the
 * user types, through a text watcher that calls showSuggestions. Save and delete both finish the
 * activity, and the list reloads when it resumes.
 */
package com.wordpress.brarora.bhutanesebirds;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.wordpress.brarora.bhutanesebirds.adapter.ChecklistAutoSuggestAdapter;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessAutoSuggestBirds;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessChecklist;
import com.wordpress.brarora.bhutanesebirds.model.BirdlistforChecklistModel;
import com.wordpress.brarora.bhutanesebirds.model.Record;

import java.util.List;
import java.util.UUID;

/**
 * Form for one observation. With a "record" extra it edits and can delete that record; without
 * one, it adds a new record. Typing a bird's name offers the matching names, and choosing one fills
 * in its scientific name.
 */
public class EditObservation extends AppCompatActivity {
    /**
     * Null in add mode; in edit mode it is the record as it was when the screen opened, and it is
     * passed to updateRecord and deleteRecord.
     */
    private Record record;
    private AutoCompleteTextView commonName;
    private EditText scientificName, date, time, placeName, latitude, longitude, altitude, notes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_observation);
        Toolbar toolbar = findViewById(R.id.toolbar_edit_observation);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        commonName = findViewById(R.id.observation_common_name);
        scientificName = findViewById(R.id.observation_scientific_name);
        date = findViewById(R.id.observation_date);
        time = findViewById(R.id.observation_time);
        placeName = findViewById(R.id.observation_place);
        latitude = findViewById(R.id.observation_latitude);
        longitude = findViewById(R.id.observation_longitude);
        altitude = findViewById(R.id.observation_altitude);
        notes = findViewById(R.id.observation_notes);

        record = (Record) getIntent().getSerializableExtra("record");
        if (record == null) {
            setTitle("New observation");
            // Delete is hidden in add mode because there is no stored record to remove.
            findViewById(R.id.delete_observation).setVisibility(View.GONE);
        } else {
            setTitle("Edit observation");
            // false turns filtering off, so filling in the saved name does not pop up the
            // suggestion list.
            commonName.setText(record.getCommonName(), false);
            scientificName.setText(record.getScientificName());
            date.setText(record.getDate());
            time.setText(record.getTime());
            placeName.setText(record.getPlaceName());
            latitude.setText(record.getLatitude());
            longitude.setText(record.getLongitude());
            altitude.setText(record.getAltitude());
            notes.setText(record.getNotes());
        }

        // Added after the fields are filled, so restoring a saved name does not trigger
        // showSuggestions.
        commonName.addTextChangedListener(new CustomAutoCompleteTextChangedListener(this));
        // The chosen name is already in the field, and typing it in has replaced the suggestions.
        commonName.setOnItemClickListener((parent, view, position, id) -> fillScientificName(text(commonName)));
        findViewById(R.id.save_observation).setOnClickListener(view -> saveRecord());
        findViewById(R.id.delete_observation).setOnClickListener(view -> deleteRecord());
    }

    /**
     * Called by CustomAutoCompleteTextChangedListener as the user types: the names that contain the
     * input go to the adapter, whose filter offers those with a word that starts with it.
     */
    void showSuggestions(String userInput) {
        // Each call opens the database, queries it and closes it, and then installs a new adapter
        // instead of updating the old one.
        DatabaseAccessAutoSuggestBirds databaseAccess = DatabaseAccessAutoSuggestBirds.getInstance(this);
        databaseAccess.open();
        List<String> names = databaseAccess.readBirdNames(userInput);
        databaseAccess.close();
        commonName.setAdapter(new ChecklistAutoSuggestAdapter(this,
                R.layout.checklist_autocomplete_textview_layout, names));
    }

    private void fillScientificName(String birdName) {
        DatabaseAccessAutoSuggestBirds databaseAccess = DatabaseAccessAutoSuggestBirds.getInstance(this);
        databaseAccess.open();
        List<BirdlistforChecklistModel> birds = databaseAccess.readBirds(birdName);
        databaseAccess.close();
        // A name that matches no bird leaves the scientific name unchanged; when several match,
        // the first one is used.
        if (!birds.isEmpty()) {
            scientificName.setText(birds.get(0).getChecklist_ScientificName());
        }
    }

    private void saveRecord() {
        // A new object is built even when editing, so the original record reaches updateRecord
        // unchanged, alongside the new values.
        Record newRecord = new Record();
        newRecord.setCommonName(text(commonName));
        newRecord.setScientificName(text(scientificName));
        newRecord.setDate(text(date));
        newRecord.setTime(text(time));
        newRecord.setPlaceName(text(placeName));
        newRecord.setLatitude(text(latitude));
        newRecord.setLongitude(text(longitude));
        newRecord.setAltitude(text(altitude));
        newRecord.setNotes(text(notes));

        DatabaseAccessChecklist databaseAccess = DatabaseAccessChecklist.getInstance(this);
        databaseAccess.open();
        if (record == null) {
            // A random UUID string gives each new record its own Sl_No, which the MyObservations
            // table stores as TEXT.
            newRecord.setSlNo(UUID.randomUUID().toString());
            databaseAccess.insertRecord(newRecord);
        } else {
            databaseAccess.updateRecord(record, newRecord);
        }
        databaseAccess.close();
        finish();
    }

    private void deleteRecord() {
        DatabaseAccessChecklist databaseAccess = DatabaseAccessChecklist.getInstance(this);
        databaseAccess.open();
        // record is non-null here because the delete button is hidden in add mode.
        databaseAccess.deleteRecord(record);
        databaseAccess.close();
        finish();
    }

    private static String text(TextView view) {
        // Trimmed so that stray spaces, as in " 27.5 ", are not saved and do not stop the
        // coordinates from parsing for the map.
        return view.getText().toString().trim();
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
