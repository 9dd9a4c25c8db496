/*
 * Robolectric tests of the bird detail screen as reached from MainActivity's list or grid. Each
 * test starts MainActivity and clicks a bird, then lets AppTest.startNext build BirdDetail from
 * the intent MainActivity fired, and checks views by id against the bundled bird data. The photo
 * test waits for the detail's RecyclerView to bind, taps a thumbnail with real touch events and
 * finds the preview fragment by its "slideshow" tag. tap and previewOf are also used by
 * ScreensTest.
 */
package com.wordpress.brarora.bhutanesebirds;

import static com.wordpress.brarora.bhutanesebirds.MainActivityTest.text;
import static com.wordpress.brarora.bhutanesebirds.MainActivityTest.toolbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class BirdDetailTest extends AppTest {

    @Test
    public void tappingABirdInTheListShowsItsDetailsAndTaxonomy() {
        MainActivity main = startMain().get();
        ((ListView) main.findViewById(R.id.birdList)).getChildAt(0).performClick();
        BirdDetail detail = startNext(main, BirdDetail.class).get();
        View screen = detail.getWindow().getDecorView();

        assertEquals("Black-necked Crane", detail.getTitle().toString());
        assertEquals("Grus nigricollis", text(screen, R.id.detail_scientific_name));
        assertEquals("IUCN status: Near Threatened", text(screen, R.id.detail_iucn));
        assertNotNull(((ImageView) screen.findViewById(R.id.detail_iucn_logo)).getDrawable());
        assertEquals("Other names: Tibetan Crane\nFNCA: Schedule I\nDiet: Tubers, grain and invertebrates"
                + "\nSexes: Alike\nRange in Bhutan: Winter visitor to Phobjikha, Bumdeling and Gyetsa, 2,500 to 3,000 m"
                + "\nHabitat: High valley wetlands and fallow farmland\nPopulation trend: Increasing",
                text(screen, R.id.detail_facts));
        assertEquals("Gruiformes", text(screen, R.id.BirdOrder));
        assertEquals("Gruidae", text(screen, R.id.BirdFamily));
        assertEquals("Grus", text(screen, R.id.BirdGenus));
        assertEquals("Grus nigricollis", text(screen, R.id.BirdScientificName));
        assertEquals("Przevalski, 1876", text(screen, R.id.Citation));

        // The toolbar's up arrow reports android.R.id.home, and handling it finishes the detail
        // screen.
        org.robolectric.Shadows.shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void tappingABirdInTheGridOpensTheSameDetail() {
        MainActivity main = startMain().get();
        // Switches MainActivity to its grid before a cell is clicked.
        toolbar(main).getMenu().performIdentifierAction(R.id.menu_toggle, 0);
        GridView grid = main.findViewById(R.id.birdGridView);
        // Position 4 is the fifth bird in list order, the hornbill. The adapter builds the cell
        // here instead of the test taking a laid-out child, so the test relies on the cell's own
        // click listener to start the detail.
        grid.getAdapter().getView(4, null, grid).performClick();
        BirdDetail detail = startNext(main, BirdDetail.class).get();
        assertEquals("Rufous-necked Hornbill", detail.getTitle().toString());
        assertEquals("Aceros", text(detail.getWindow().getDecorView(), R.id.BirdGenus));
    }

    @Test
    public void tappingOneOfTheBirdsPhotosOpensItsPreview() throws Exception {
        BirdDetail detail = openCraneDetail();
        RecyclerView photos = detail.findViewById(R.id.detail_photos);
        // Photos bind in the background. Waiting for two children means both of the crane's photos
        // are laid out, so child 1 exists to be tapped.
        waitFor(() -> photos.getChildCount() == 2);
        // Child 1 is the second photo, hence the "2 of 2" counter below.
        tap(photos, photos.getChildAt(1));

        View preview = previewOf(detail).getView();
        assertEquals("Black-necked Crane", text(preview, R.id.title));
        assertEquals("A pair in flight over Bumdeling", text(preview, R.id.caption));
        assertEquals("2 of 2", text(preview, R.id.lbl_count));
    }

    @Test
    public void aSongPlaysOnATapAndStopsOnTheNext() {
        // The MediaPlayer shadow needs media info for a source before it can prepare it: every
        // source gets a 500 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        BirdDetail detail = openCraneDetail();
        TextView song = (TextView) ((ViewGroup) detail.findViewById(R.id.detail_songs)).getChildAt(0);
        // The label holds the recording's details. Each tap swaps its leading symbol and verb
        // between Play and Stop.
        assertEquals("\u25B6 Play: Unison call (A pair calling at dawn), recorded by Royal Society for Protection"
                + " of Nature at Phobjikha", song.getText().toString());
        song.performClick();
        assertTrue(song.getText().toString().startsWith("\u25A0 Stop: Unison call"));
        song.performClick();
        assertTrue(song.getText().toString().startsWith("\u25B6 Play: Unison call"));
    }

    /**
     * Opens the first listed bird, the crane, whose photos and song the tests above check.
     */
    private static BirdDetail openCraneDetail() {
        MainActivity main = startMain().get();
        ((ListView) main.findViewById(R.id.birdList)).getChildAt(0).performClick();
        return startNext(main, BirdDetail.class).get();
    }

    /** A finger's tap on a child of a list: down, then up at its centre. */
    static void tap(ViewGroup list, View child) {
        // getLeft and getTop are relative to the list that receives the events, so this is the
        // child's centre in the list's coordinates.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, so they read as one gesture. The 50 ms between them is
        // short enough to count as a tap, not a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the main looper's queued work so that what the tap triggers, such as showing the
        // preview, is done before the asserts.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Fragment previewOf(androidx.fragment.app.FragmentActivity activity) {
        // Screens under test must show the preview under the "slideshow" tag; the assertion fails
        // if no fragment carries it.
        Fragment preview = activity.getSupportFragmentManager().findFragmentByTag("slideshow");
        assertNotNull(preview);
        return preview;
    }
}
