/*
 * Robolectric tests of the observation checklist: adding, editing and deleting records through the
 * EditObservation form, the list and map markers that show them, and the common-name autocomplete.
 * Checklist is opened from MainActivity's drawer, and records are either typed into the form or
 * written straight to the database through DatabaseAccessChecklist. After a form closes, the test
 * pauses and resumes the Checklist controller so the screen shows the change. Map markers and name
 * suggestions arrive from background work, so the tests wait for them with waitFor.
 */
package com.wordpress.brarora.bhutanesebirds;

import static com.wordpress.brarora.bhutanesebirds.MainActivityTest.text;
import static com.wordpress.brarora.bhutanesebirds.ScreensTest.mapOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessChecklist;
import com.wordpress.brarora.bhutanesebirds.model.Record;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowListPopupWindow;

public class ChecklistTest extends AppTest {

    @Test
    public void anObservationAddedThroughTheFormIsListedAndMarkedOnTheMap() throws Exception {
        // The drawer item must start Checklist; openFromDrawer fails if another screen starts.
        ActivityController<Checklist> checklist = openFromDrawer(startMain().get(), R.id.checklist, Checklist.class);
        checklist.get().findViewById(R.id.add_observation).performClick();
        EditObservation form = startNext(checklist.get(), EditObservation.class).get();
        type(form, R.id.observation_common_name, "Black-necked Crane");
        type(form, R.id.observation_scientific_name, "Grus nigricollis");
        type(form, R.id.observation_date, "2026-12-01");
        type(form, R.id.observation_time, "07:30");
        type(form, R.id.observation_place, "Phobjikha");
        type(form, R.id.observation_latitude, "27.46");
        type(form, R.id.observation_longitude, "90.18");
        type(form, R.id.observation_altitude, "2900");
        type(form, R.id.observation_notes, "Pair feeding");
        // Save reads each field as plain text, including the coordinates and altitude.
        form.findViewById(R.id.save_observation).performClick();
        // Saving finishes the form. Checklist is not handed a result, which is why the test pauses
        // and resumes it below.
        assertTrue(form.isFinishing());

        // The test relies on Checklist refreshing its list when it resumes; until then the adapter
        // would still show the old rows.
        checklist.pause().resume();
        ListView list = checklist.get().findViewById(R.id.observations_list);
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("Black-necked Crane", text(row, android.R.id.text1));
        // The second line joins the date and the place with a comma and a space.
        assertEquals("2026-12-01, Phobjikha", text(row, android.R.id.text2));
        Record saved = (Record) list.getAdapter().getItem(0);
        assertEquals("Pair feeding", saved.getNotes());

        GoogleMap map = mapOf(checklist.get(), R.id.observations_map);
        // Markers are added after the map is ready, so the test runs queued main-thread work until
        // one appears.
        waitFor(() -> map.getMarkers().size() == 1);
        Marker marker = map.getMarkers().get(0);
        assertEquals("Phobjikha", marker.getTitle());
        // The typed strings 27.46 and 90.18 become the marker's numeric position.
        assertEquals(new LatLng(27.46, 90.18), marker.getPosition());
    }

    @Test
    public void aTappedObservationIsEditedOrDeleted() {
        // Written straight to the database before Checklist opens, so the record is listed on
        // first show.
        insert("1", "Common Raven", "Dochula");
        ActivityController<Checklist> checklist = openFromDrawer(startMain().get(), R.id.checklist, Checklist.class);
        ListView list = checklist.get().findViewById(R.id.observations_list);
        // Clicking position 0 with id 0 calls the list's item-click listener as a finger's tap
        // would.
        list.performItemClick(list.getChildAt(0), 0, 0);
        EditObservation form = startNext(checklist.get(), EditObservation.class).get();
        // The form opens filled with the tapped record's fields.
        assertEquals("Dochula", text(form.getWindow().getDecorView(), R.id.observation_place));
        type(form, R.id.observation_place, "Chele La");
        form.findViewById(R.id.save_observation).performClick();
        checklist.pause().resume();
        assertEquals("Chele La", ((Record) list.getAdapter().getItem(0)).getPlaceName());
        // The count stays at one: saving an existing record updates it instead of adding another.
        assertEquals(1, list.getAdapter().getCount());

        list.performItemClick(list.getChildAt(0), 0, 0);
        form = startNext(checklist.get(), EditObservation.class).get();
        form.findViewById(R.id.delete_observation).performClick();
        assertTrue(form.isFinishing());
        checklist.pause().resume();
        // Deleting the only record leaves the adapter empty.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void onlyRecordsWithNumericCoordinatesAreMarkedAndDeleteAllEmptiesBoth() throws Exception {
        insert("1", "Common Raven", "Dochula");
        Record noCoordinates = record("2", "Satyr Tragopan", "Somewhere");
        // An empty latitude string: the record is still listed but gets no marker.
        noCoordinates.setLatitude("");
        // AppTest clears the shared instance before each test, so this call binds it to the
        // current application.
        DatabaseAccessChecklist access = DatabaseAccessChecklist.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        access.open();
        access.insertRecord(noCoordinates);
        access.close();
        Checklist checklist = openFromDrawer(startMain().get(), R.id.checklist, Checklist.class).get();
        ListView list = checklist.findViewById(R.id.observations_list);
        // Both records are listed, whatever their coordinates.
        assertEquals(2, list.getAdapter().getCount());
        GoogleMap map = mapOf(checklist, R.id.observations_map);
        waitFor(() -> map.getMarkers().size() == 1);
        assertEquals("Dochula", map.getMarkers().get(0).getTitle());

        // Delete-all takes effect on this screen at once: list and markers both empty without a
        // pause and resume.
        checklist.findViewById(R.id.delete_all_observations).performClick();
        assertEquals(0, list.getAdapter().getCount());
        waitFor(() -> map.getMarkers().isEmpty());
    }

    @Test
    public void typingAWordsStartOffersTheMatchingNamesAndChoosingOneFillsItsScientificName() throws Exception {
        Checklist checklist = openFromDrawer(startMain().get(), R.id.checklist, Checklist.class).get();
        checklist.findViewById(R.id.add_observation).performClick();
        EditObservation form = startNext(checklist, EditObservation.class).get();
        AutoCompleteTextView name = form.findViewById(R.id.observation_common_name);
        // Focused first, as it would be while a user types.
        name.requestFocus();
        // Of the bundled names, only Common Raven has a word starting with "ra": Crane, Rufous and
        // Tragopan do not match.
        name.setText("ra");
        // Filtering runs off the main thread and posts its results back, so the test waits on the
        // adapter's count.
        waitFor(() -> name.getAdapter().getCount() == 1);
        assertEquals("Common Raven", name.getAdapter().getItem(0));

        name.showDropDown();
        // Row 0 of the drop-down is clicked as a tap would. The choice fills the name and, from
        // the chosen bird, its scientific name.
        ShadowListPopupWindow.getLatestListPopupWindow().getListView().performItemClick(null, 0, 0);
        assertEquals("Common Raven", name.getText().toString());
        assertEquals("Corvus corax", text(form.getWindow().getDecorView(), R.id.observation_scientific_name));
    }

    /**
     * Sets the text directly with no key events, so the form sees it only through text-change
     * listeners and when it reads its fields.
     */
    private static void type(EditObservation form, int field, String text) {
        ((TextView) form.findViewById(field)).setText(text);
    }

    /**
     * Fixed date and numeric coordinates, so a record from here is marked on the map unless a test
     * clears one of them.
     */
    private static Record record(String slNo, String bird, String place) {
        Record record = new Record();
        record.setSlNo(slNo);
        record.setCommonName(bird);
        record.setDate("2026-11-30");
        record.setPlaceName(place);
        record.setLatitude("27.49");
        record.setLongitude("89.75");
        return record;
    }

    /**
     * Opens the database before the insert and closes it after.
     */
    private static void insert(String slNo, String bird, String place) {
        DatabaseAccessChecklist access = DatabaseAccessChecklist.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        access.open();
        access.insertRecord(record(slNo, bird, place));
        access.close();
    }
}
