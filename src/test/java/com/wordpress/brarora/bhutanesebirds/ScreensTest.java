/*
 * Robolectric tests of the contributors, photos, links and important bird areas screens, each
 * reached from MainActivity's drawer. Each test opens its screen with openFromDrawer and checks
 * views against bundled data. The photo test reuses tap and previewOf from BirdDetailTest to open
 * the preview and then pages through it. mapOf gets a screen's GoogleMap by idling until its map
 * fragment's callback has run, and ChecklistTest uses it as well.
 */
package com.wordpress.brarora.bhutanesebirds;

import static com.wordpress.brarora.bhutanesebirds.BirdDetailTest.previewOf;
import static com.wordpress.brarora.bhutanesebirds.BirdDetailTest.tap;
import static com.wordpress.brarora.bhutanesebirds.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTest {

    @Test
    public void contributorsShowTheirNamesAddressesAndPicturesOrTheLogo() {
        Contributors screen = openFromDrawer(startMain().get(), R.id.contributors, Contributors.class).get();
        // The title counts contributors, matching the drawer badge of three.
        assertEquals("Contributors (3)", screen.getTitle().toString());
        ListView list = screen.findViewById(R.id.contributorsList);
        View withPicture = list.getChildAt(0);
        assertEquals("Royal Society for Protection of Nature", text(withPicture, R.id.contributor_Name));
        assertEquals("Thimphu", text(withPicture, R.id.ContributorAddress));
        assertNotNull(((ImageView) withPicture.findViewById(R.id.contributorImg)).getDrawable());
        ImageView logo = list.getChildAt(1).findViewById(R.id.contributorImg);
        // The second contributor has no picture of its own and shows the logo resource instead.
        assertEquals(R.drawable.logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void photosLoadAsAGridAndATapPreviewsThatPhotoAndPagesToTheOthers() throws Exception {
        Photos screen = openFromDrawer(startMain().get(), R.id.photos, Photos.class).get();
        RecyclerView grid = screen.findViewById(R.id.photo_recycler_view);
        // Photos bind in the background, so all five cells must be laid out before the tap.
        waitFor(() -> grid.getChildCount() == 5);
        assertEquals("Photos (5)", screen.getSupportActionBar().getTitle().toString());
        // Child 2 is the third photo, so the counter reads "3 of 5".
        tap(grid, grid.getChildAt(2));

        View preview = previewOf(screen).getView();
        assertEquals("White-bellied Heron", text(preview, R.id.title));
        assertEquals("On a sandbank of the Punatsangchhu", text(preview, R.id.caption));
        assertEquals("3 of 5", text(preview, R.id.lbl_count));
        ((ViewPager) preview.findViewById(R.id.viewpager)).setCurrentItem(3);
        assertEquals("Rufous-necked Hornbill", text(preview, R.id.title));
        assertEquals("4 of 5", text(preview, R.id.lbl_count));
    }

    @Test
    public void aTappedLinkOpensItsPageWithRefreshBrowserAndShare() {
        Links links = openFromDrawer(startMain().get(), R.id.links, Links.class).get();
        assertEquals("Resourceful links (4)", links.getTitle().toString());
        ListView list = links.findViewById(R.id.LinksView);
        assertEquals("www.birdlife.org", text(list.getChildAt(0), R.id.URL));
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.link_logo)).getDrawable());
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The tap shows a toast naming the link before starting the page screen.
        assertEquals("Opening: BirdLife International", ShadowToast.getTextOfLatestToast());

        UrlDetail page = startNext(links, UrlDetail.class).get();
        WebView webView = page.findViewById(R.id.urldetails);
        assertEquals("https://www.birdlife.org", shadowOf(webView).getLastLoadedUrl());
        // Robolectric does not load pages, so the test calls the page-finished callback itself;
        // the screen then shows the URL as its subtitle.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://www.birdlife.org");
        assertEquals("https://www.birdlife.org", page.getSupportActionBar().getSubtitle().toString());

        shadowOf(page).clickMenuItem(R.id.action_refresh);
        // Refresh reloads the WebView once.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        shadowOf(page).clickMenuItem(R.id.openInBrowser);
        // Open in browser starts an intent whose data is the page's URL.
        assertEquals(Uri.parse("https://www.birdlife.org"), shadowOf(page).getNextStartedActivity().getData());
        shadowOf(page).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals("https://www.birdlife.org", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void importantBirdAreasAreDrawnAndATapShowsTheAreasName() {
        IBAsBhutanActivity screen = openFromDrawer(startMain().get(), R.id.IBAs_Bhutan, IBAsBhutanActivity.class).get();
        GoogleMap map = mapOf(screen, R.id.map);
        assertEquals(4, map.getPolygons().size());
        Polygon phobjikha = null;
        for (Polygon polygon : map.getPolygons()) {
            // The area is picked out by one of its corner points, not by its place in the list of
            // polygons.
            if (polygon.getPoints().contains(new LatLng(27.42, 90.14))) {
                phobjikha = polygon;
            }
        }
        // An ARGB fill: alpha 0x7f, about half opacity, over pure green.
        assertEquals(0x7f00ff00, phobjikha.getFillColor());
        map.performClick(phobjikha);
        // The click shows the area's details through a fragment transaction, which runs from the
        // main queue.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The details fragment is expected second among the screen's fragments, after the map.
        View sheet = screen.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("Name: Phobjikha valley", text(sheet, R.id.IBAname));
        assertTrue(screen.getSupportFragmentManager().getFragments().get(1).isVisible());
    }

    /** The map that the screen's map fragment handed the screen. */
    static GoogleMap mapOf(FragmentActivity screen, int fragmentId) {
        // A one-element array lets the lambda hand the map back out.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(fragmentId)).getMapAsync(m -> map[0] = m);
        // getMapAsync delivers its callback through the main looper, so idling runs it before the
        // array is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return map[0];
    }
}
