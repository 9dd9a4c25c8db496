/*
 * Robolectric tests of MainActivity: the bundled bird list and its thumbnails, the drawer counts
 * and actions, the list/grid toggle kept across starts, search by common or scientific name, the
 * rate dialog driven by the launch count in AppPreferences, the ad banner's lifecycle text, the
 * About screen and the update check. The update tests start a local HttpServer on the port of the
 * store_version_url string so MainActivity's version request gets a chosen answer, or find no
 * server at all. The helpers text, toolbar, names, press and storePort are shared with the other
 * test classes.
 */
package com.wordpress.brarora.bhutanesebirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;
import com.wordpress.brarora.bhutanesebirds.model.Bird;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import store.AppStoreStandIn;

public class MainActivityTest extends AppTest {

    @Test
    public void listsEveryBundledBirdWithThumbnailsAndOpensTheDrawerWithCounts() throws Exception {
        MainActivity main = startMain().get();
        // The title carries the number of bundled birds, seven.
        assertEquals("All Birds (7)", main.getTitle().toString());
        ListView list = main.findViewById(R.id.birdList);
        // Only the first letter sorts: the crane keeps its place before the nuthatch.
        assertEquals(Arrays.asList("Black-necked Crane", "Beautiful Nuthatch", "Common Raven", "Himalayan Monal",
                "Rufous-necked Hornbill", "Satyr Tragopan", "White-bellied Heron"), names(list.getAdapter()));
        // Each row shows the scientific name under the common name.
        assertEquals("Grus nigricollis", text(list.getChildAt(0), R.id.scientificName));
        ImageView thumbnail = list.getChildAt(0).findViewById(R.id.bird_thumb);
        // The thumbnail loads in the background; the test takes a TransitionDrawable in the view
        // as the sign that the load has finished.
        waitFor(() -> thumbnail.getDrawable() instanceof TransitionDrawable);

        // The drawer starts open.
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Each drawer item's action view is a TextView badge with that section's count.
        assertEquals("7", badge(drawer, R.id.allbirds));
        assertEquals("3", badge(drawer, R.id.contributors));
        assertEquals("5", badge(drawer, R.id.photos));
        assertEquals("4", badge(drawer, R.id.links));
        assertEquals("Version: 1.0", text(drawer.getHeaderView(0), R.id.versionText));
    }

    @Test
    public void toggleSwitchesListAndGridAndTheNextStartOpensInTheSavedMode() {
        MainActivity main = startMain().get();
        // The toggle icon names the mode it switches to: the apps icon while the list shows, the
        // list icon while the grid shows.
        assertEquals(R.drawable.ic_apps_black_24dp, toggleIcon(main));
        toolbar(main).getMenu().performIdentifierAction(R.id.menu_toggle, 0);
        assertEquals(R.drawable.ic_format_list_bulleted_black_24dp, toggleIcon(main));
        assertEquals(View.GONE, main.findViewById(R.id.birdList).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.birdGridView).getVisibility());
        assertEquals(7, ((android.widget.GridView) main.findViewById(R.id.birdGridView)).getAdapter().getCount());

        // A second start within this test sees the mode saved by the first and opens in the grid.
        MainActivity next = startMain().get();
        assertEquals(View.VISIBLE, next.findViewById(R.id.birdGridView).getVisibility());
        assertEquals(View.GONE, next.findViewById(R.id.birdList).getVisibility());
        assertEquals(R.drawable.ic_format_list_bulleted_black_24dp, toggleIcon(next));
        toolbar(next).getMenu().performIdentifierAction(R.id.menu_toggle, 0);
        assertEquals(View.VISIBLE, next.findViewById(R.id.birdList).getVisibility());
    }

    @Test
    public void searchNarrowsListAndGridByEitherNameAndAnEmptyQueryBringsAllBack() {
        MainActivity main = startMain().get();
        SearchView search = (SearchView) toolbar(main).getMenu().findItem(R.id.action_search).getActionView();
        ListView list = main.findViewById(R.id.birdList);
        // Matching ignores case: "CRANE" finds Black-necked Crane.
        search.setQuery("CRANE", false);
        assertEquals(Arrays.asList("Black-necked Crane"), names(list.getAdapter()));
        // Scientific names are searched too: "corvus" matches the raven's genus.
        search.setQuery("corvus", false);
        assertEquals(Arrays.asList("Common Raven"), names(list.getAdapter()));

        // Switching modes starts again from every bird.
        toolbar(main).getMenu().performIdentifierAction(R.id.menu_toggle, 0);
        Adapter grid = ((android.widget.GridView) main.findViewById(R.id.birdGridView)).getAdapter();
        // After the switch the grid holds all seven birds, despite the earlier query.
        assertEquals(7, grid.getCount());
        search.setQuery("lophophorus", false);
        assertEquals(Arrays.asList("Himalayan Monal"), names(grid));
        search.setQuery("", false);
        assertEquals(7, grid.getCount());
    }

    @Test
    public void rateDialogShowsOnTheFifthLaunchAndLaterStartsTheCountAgain() {
        // Launches one to four show no rate dialog; ShadowAlertDialog remembers any dialog shown
        // during the test.
        for (int launch = 1; launch < 5; launch++) {
            startMain();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        MainActivity fifth = startMain().get();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(fifth.getString(R.string.rate_app_title), shadowOf(rate).getTitle().toString());
        // The neutral button resets the launch count to zero.
        press(rate, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, AppPreferences.getInstance(fifth).getLaunchCount());
    }

    @Test
    public void rateOpensTheStorePageForGoodAndFeedbackOpensTheEmailChooser() {
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Four increments after a reset make the next start the fifth launch.
        launchCountBefore(preferences, 5);
        MainActivity main = startMain().get();
        // The negative button is the feedback choice: it starts a chooser around an email intent
        // and resets the count.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertEquals(0, preferences.getLaunchCount());

        launchCountBefore(preferences, 5);
        main = startMain().get();
        // The positive button opens the app's store page.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.wordpress.brarora.bhutanesebirds"),
                store.getData());
        // Clears the remembered dialogs so that null below means no dialog on this start. Once the
        // user has chosen to rate, even a fifth launch does not ask again.
        ShadowAlertDialog.reset();
        launchCountBefore(preferences, 5);
        startMain();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void drawerSharesTheAppAndBackOrExitAsksBeforeQuitting() {
        MainActivity main = startMain().get();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.share, 0);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.wordpress.brarora.bhutanesebirds"));

        // Back asks for confirmation first; the negative button dismisses the dialog and the
        // screen stays open.
        main.onBackPressed();
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to quit Bhutan eBirds?", shadowOf(quit).getMessage().toString());
        press(quit, DialogInterface.BUTTON_NEGATIVE);
        drawer.getMenu().performIdentifierAction(R.id.exitapp, 0);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // The exit item builds a new dialog instead of reusing the one shown for back.
        assertNotSame(quit, exit);
        assertEquals("Are you sure you want to quit Bhutan eBirds?", shadowOf(exit).getMessage().toString());
        press(exit, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
    }

    @Test
    public void adBannerIsLoadedPausedResumedAndDestroyedWithTheScreen() {
        ActivityController<MainActivity> controller = startMain();
        TextView ad = controller.get().findViewById(R.id.adView);
        // The banner's text reports its state and follows the activity's pause, resume and
        // destroy.
        assertEquals("Ad banner: resumed", ad.getText().toString());
        controller.pause();
        assertEquals("Ad banner: paused", ad.getText().toString());
        controller.resume();
        assertEquals("Ad banner: resumed", ad.getText().toString());
        controller.pause().stop().destroy();
        assertEquals("Ad banner: destroyed", ad.getText().toString());
    }

    @Test
    public void aboutOpensFromTheDrawerWithTheVersionAndGoesBackUp() {
        About about = openFromDrawer(startMain().get(), R.id.aboutapps, About.class).get();
        assertEquals("About", about.getTitle().toString());
        assertEquals("Version: 1.0", text(about.getWindow().getDecorView(), R.id.about_version));
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    @Test
    public void updateDialogShowsWhenTheStoreHasANewerVersion() throws Exception {
        // Serves version 1.1 on the store URL's port, newer than the installed 1.0, so the check
        // finds an update.
        HttpServer store = AppStoreStandIn.start(storePort(), "1.1");
        try {
            startMain();
            // The check runs off the main thread, and the dialog appears once its result is posted
            // back.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("App update available", shadowOf(update).getMessage().toString());
            // Back or a tap outside cannot dismiss the update dialog.
            assertFalse(shadowOf(update).isCancelable());
        } finally {
            store.stop(0);
        }
    }

    @Test
    public void noUpdateDialogWhenTheStoreIsUnreachableOrHasTheInstalledVersion() throws Exception {
        // No server listens on the port yet, so the request fails; the check still logs one result
        // under ResultAPPMAIN.
        startMain();
        waitFor(() -> ShadowLog.getLogsForTag("ResultAPPMAIN").size() == 1);
        HttpServer store = AppStoreStandIn.start(storePort(), "1.0");
        try {
            startMain();
            // The second start reaches the server answering 1.0, and its log entry is the second
            // under the tag.
            waitFor(() -> ShadowLog.getLogsForTag("ResultAPPMAIN").size() == 2);
        } finally {
            store.stop(0);
        }
        // "false": the installed version is not behind the store's, so no dialog is shown.
        assertEquals("false", ShadowLog.getLogsForTag("ResultAPPMAIN").get(1).msg);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Presses a dialog button; the dialog runs its listener from the main thread's queue. */
    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static int storePort() {
        // The test server must listen where the app sends its request, so the port comes from the
        // same string resource.
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.store_version_url)).getPort();
    }

    private static void launchCountBefore(AppPreferences preferences, int launch) {
        // Starting from zero, launch - 1 increments make the next startMain launch number launch:
        // for 5, four increments.
        preferences.resetLaunchCount();
        for (int i = 1; i < launch; i++) {
            preferences.incrementLaunchCount();
        }
    }

    private static int toggleIcon(MainActivity main) {
        // Compares icons by the resource id that Robolectric's shadow records when a drawable is
        // created.
        return shadowOf(toolbar(main).getMenu().findItem(R.id.menu_toggle).getIcon()).getCreatedFromResId();
    }

    static Toolbar toolbar(MainActivity main) {
        return main.findViewById(R.id.toolbar);
    }

    static List<String> names(Adapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every item of the adapter is cast to Bird.
            names.add(((Bird) adapter.getItem(i)).getCommon_Name());
        }
        return names;
    }

    private static String badge(NavigationView drawer, int itemId) {
        // The badge is the TextView set as the item's action view.
        return ((TextView) drawer.getMenu().findItem(itemId).getActionView()).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
