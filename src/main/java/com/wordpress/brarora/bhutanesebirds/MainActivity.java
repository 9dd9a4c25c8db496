/*
 * Main screen: loads every bird record and the bird, link, contributor and photo counts from their
 * databases, then shows the birds in a list or a grid and the counts as badges in the navigation
 * drawer. The chosen view mode lives in currentViewMode, is saved in the "ViewMode" preferences
 * and is restored on the next launch; switchView and setAdapters rebuild the adapter for that mode
 * over the shared birds list, and the search box filters whichever adapter is current. onCreate
 * also counts launches to decide on the rating dialog, and starts a store version check whose
 * answer comes back through onGetResponse. Drawer items open the other screens, share the app or
 * confirm quitting, and the banner ad follows the activity's pause, resume and destroy calls.
 */
package com.wordpress.brarora.bhutanesebirds;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.wordpress.brarora.bhutanesebirds.VersionCheck.AppVersionCheck;
import com.wordpress.brarora.bhutanesebirds.VersionCheck.WSCallerVersionListener;
import com.wordpress.brarora.bhutanesebirds.adapter.BirdListAdapter;
import com.wordpress.brarora.bhutanesebirds.adapter.GridViewBirdsAdapter;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessBirds;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessContributors;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessLinks;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessPhotos;
import com.wordpress.brarora.bhutanesebirds.model.Bird;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        WSCallerVersionListener {
    private static final String ASSETS_DIR = "thumbnails_1/";
    private static final String FILE_EXTENSION = ".jpg";
    private static final String ASSETS_IUCN_DIR = "iucn/";
    private static final String IUCN_FILE_EXT = ".png";
    private static final String TITLE_GRIDVIEW = "GridView";
    private static final String TITLE_LISTVIEW = "ListView";
    /**
     * Values stored in currentViewMode and in the "currentViewMode" preference; any value other
     * than VIEW_MODE_LISTVIEW is treated as grid mode by every switch in this class.
     */
    static final int VIEW_MODE_LISTVIEW = 0;
    static final int VIEW_MODE_GRIDVIEW = 1;
    private int currentViewMode = VIEW_MODE_LISTVIEW;
    private List<Bird> birds;
    private BirdListAdapter birdListAdapter;
    private GridViewBirdsAdapter gridViewBirdsAdapter;
    private ListView listView;
    private GridView gridView;
    /**
     * Counts are read once in onCreate; initializeCountDrawer turns them into the drawer badges,
     * and birdCount also goes into the title.
     */
    private int birdCount;
    private ViewStub stubGrid;
    private ViewStub stubList;
    private int linkCount;
    private int contributorsCount;
    private int photosCount;
    /**
     * Action views of the drawer menu items, looked up in onCreate and styled with the counts by
     * initializeCountDrawer.
     */
    TextView allbirds;
    TextView contributors;
    TextView Rlinks;
    private Bird bird;
    private DatabaseAccessBirds databaseAccessBirds;
    Button cancel;
    Button show;

    TextView photosCountNav;

    // Ads
    private AdView mAdView;
    private AdRequest adRequest;
    /**
     * When true, pressing Cancel in the update dialog also finishes this activity.
     */
    boolean isForceUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //============= Ads Code ==================================
        mAdView = findViewById(R.id.adView);
        // One request is built and kept so the banner starts loading as soon as the layout exists.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        try {

            // Request code 2 identifies this permission request; any exception from the check or
            // request is printed and onCreate carries on.
            int permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET}, 2);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        stubGrid = (ViewStub) findViewById(R.id.stub_grid);
        stubList = (ViewStub) findViewById(R.id.stub_list);

        // Both stubs are inflated up front, so switching modes only changes visibility; once a
        // stub is inflated, its setVisibility is applied to the inflated view.
        stubGrid.inflate();
        stubList.inflate();

        /*----------Method to check application launch number and display the Alert dialog-------------*/
        AppPreferences.getInstance(getApplicationContext()).incrementLaunchCount();
        AppPreferences.getInstance(getApplicationContext()).getLaunchCount();

        // display Alert Dialog
        showRateAppDialogIfNeeded();

        //========================================================================================

        DatabaseAccessBirds databaseAccessBirds = DatabaseAccessBirds.getInstance(this);
        // Each database is opened, read and closed in turn; the bird list and counts must be
        // loaded before switchView and initializeCountDrawer run further down, because those read
        // the fields.
        databaseAccessBirds.open();
        birds = databaseAccessBirds.getBirdRecords();
        birdCount = databaseAccessBirds.getBirdsCount();
        databaseAccessBirds.close();

        DatabaseAccessLinks databaseAccessLinks = DatabaseAccessLinks.getInstance(this);
        databaseAccessLinks.open();
        linkCount = databaseAccessLinks.getLinkCount();
        databaseAccessLinks.close();

        DatabaseAccessContributors databaseAccessContributors = DatabaseAccessContributors.getInstance(this);
        databaseAccessContributors.open();
        contributorsCount = databaseAccessContributors.getContributorsCount();
        databaseAccessContributors.close();

        DatabaseAccessPhotos databaseAccessPhotos = DatabaseAccessPhotos.getInstance(this);
        databaseAccessPhotos.open();
        photosCount = databaseAccessPhotos.getPhotoCount();
        databaseAccessPhotos.close();


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // With 500 bird records the title reads "All Birds (500)".
        setTitle("All Birds (" + birdCount + ")");


        // Views for the list and grid modes
        listView = (ListView) findViewById(R.id.birdList);
        gridView = (GridView) findViewById(R.id.birdGridView);


        // get the ViewMode from prefs load it and show the view with the
        // saved view mode
        SharedPreferences settings = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
        // Falls back to list mode when no mode has been saved yet; the key must match the one
        // written in onOptionsItemSelected.
        currentViewMode = settings.getInt("currentViewMode", VIEW_MODE_LISTVIEW);

        // Needs birds, listView and gridView already set, since it builds the adapter for the
        // restored mode.
        switchView();


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer opens every time the activity is created, showing the count badges.
        drawer.openDrawer(Gravity.START);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        View headerView = navigationView.getHeaderView(0);
        // Left empty if the package info can't be found, so the header then shows no version.
        String version ="";
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            version="Version: "+pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView versionText = (TextView) headerView.findViewById(R.id.versionText);
        versionText.setText(version);

        navigationView.setNavigationItemSelectedListener(this);

        // These menu items must carry action views in the menu resource; initializeCountDrawer
        // calls methods on all four.
        contributors = (TextView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.contributors));
        allbirds = (TextView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.allbirds));
        Rlinks = (TextView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.links));
        photosCountNav = (TextView)MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.photos));

        initializeCountDrawer();

        // Asks the store for its latest version; onGetResponse gets the answer.
        new AppVersionCheck(this, this).execute();
    }

    /**
     * Shows the stub for currentViewMode, hides the other one, then rebuilds that mode's adapter
     * through setAdapters.
     */
    private void switchView() {  // ListView : GridView
        if (currentViewMode == VIEW_MODE_LISTVIEW) {
            stubList.setVisibility(View.VISIBLE);
            stubGrid.setVisibility(View.GONE);
        } else {
            stubGrid.setVisibility(View.VISIBLE);
            stubList.setVisibility(View.GONE);
        }

        setAdapters();
    }

    /**
     * Only the adapter for the current mode is created here, so the other stays null until the
     * user first switches to it; that is why the resets below check for null.
     */
    private void setAdapters() {
        // A search narrows the shared birds list in place: bring every bird back before the new
        // adapter copies it.
        if (birdListAdapter != null) {
            birdListAdapter.search("");
        }
        if (gridViewBirdsAdapter != null) {
            gridViewBirdsAdapter.filter("");
        }
        // Create an adapter to interface the array of birds with the listview
        switch (currentViewMode) {
            case VIEW_MODE_LISTVIEW:
                this.birdListAdapter = new BirdListAdapter(this, birds);
                // Orders birds in place by the first character of the common name only: "Barbet"
                // against "Apalis" gives 'B' - 'A' = 66 - 65 = 1, so Apalis comes first; names
                // sharing a first letter keep their database order because Collections.sort is
                // stable, and a lowercase initial (97 and up) sorts after any uppercase one. Every
                // common name must have at least one character.
                Collections.sort(birds, new Comparator<Bird>() {
                    @Override
                    public int compare(Bird bird, Bird t1) {
                        return bird.getCommon_Name().charAt(0)
                                - t1.getCommon_Name().charAt(0);
                    }
                });

                this.listView.setAdapter(this.birdListAdapter);
                this.listView.setFastScrollEnabled(true);
                // The sort ran after the adapter was built, so it is told the data changed.
                this.birdListAdapter.notifyDataSetChanged();

                break;
            default:

                // Create an adapter to interface
                // the array with the GridView
                this.gridViewBirdsAdapter = new GridViewBirdsAdapter(this, birds);
                Collections.sort(birds, new Comparator<Bird>() {
                    @Override
                    public int compare(Bird bird, Bird t1) {
                        return bird.getCommon_Name().charAt(0)
                                - t1.getCommon_Name().charAt(0);
                    }
                });
                this.gridView.setAdapter(this.gridViewBirdsAdapter);
                this.gridViewBirdsAdapter.notifyDataSetChanged();

                break;
        }
    }

    /**
     * Decides from the stored preferences whether to show the rating dialog; onCreate increments
     * the launch count first, so the count read here includes this launch.
     */
    private void showRateAppDialogIfNeeded() {
        boolean showAppRate = AppPreferences.getInstance(getApplicationContext()).getAppRate();
        int launchCount = AppPreferences.getInstance(getApplicationContext()).getLaunchCount();


        // The match is exact: on the 5th launch the dialog shows, on the 4th or 6th it doesn't. It
        // stays possible only while the rate flag is set.
        if (showAppRate && launchCount == 5) {
            AlertDialog rateDialog = createAppRatingDialog(getString(R.string.rate_app_title), getString(R.string.rate_app_message));
            rateDialog.show();
        }
    }

    /**
     * Builds, without showing, a three-button rating dialog whose buttons also update the launch
     * preferences.
     */
    private AlertDialog createAppRatingDialog(String title, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setPositiveButton(getString(R.string.dialog_app_rate), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        openAppInPlayStore(MainActivity.this);
                        // Turning the flag off stops the dialog from appearing on later launches.
                        AppPreferences.getInstance(getApplicationContext()).setAppRate(false);
                    }
                })
                .setNegativeButton(getString(R.string.dialog_your_feedback), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        openFeedback(MainActivity.this);
                        // Resetting the launch count lets the dialog come back once enough new
                        // launches add up to 5 again.
                        AppPreferences.getInstance(getApplicationContext()).resetLaunchCount();
                    }
                })
                .setNeutralButton(getString(R.string.dialog_ask_later), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AppPreferences.getInstance(getApplicationContext()).resetLaunchCount();
                    }
                })
                .setMessage(message)
                .setTitle(title)
                .create();

        return alertDialog;
    }

    /**
     * Builds a send intent pre-filled with recipient, subject and a device footer, and lets the
     * user pick an email app.
     */
    private static void openFeedback(MainActivity activity) {

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        String[] emailRecipients = new String[]{"feedback@app.example"};
        String emailSubject = "Feedback for Bhutan eBirds App";
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailRecipients);
        emailIntent.putExtra(Intent.EXTRA_CC, "");
        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            String version = pInfo.versionName;
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
            // Footer example: OS release 13, app version 2.1 and maker X give lines "Device OS
            // version:13", "App version: 2.1" and "Device Brand: X" below a dashed rule.
            emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n-----------------------------------------\n Device OS version:" +
                    Build.VERSION.RELEASE + "\n App version: " + version + "\n Device Brand: " + Build.MANUFACTURER);

            // The message/rfc822 type makes the chooser offer email clients.
            emailIntent.setType("message/rfc822");
            activity.startActivity(Intent.createChooser(emailIntent, "Choose an email client: "));
        } catch (Exception e) {
            // Any failure, including a missing package or no app to handle the intent, is only
            // logged.
            Log.d("Open feedback", e.getMessage());
        }
    }

    /**
     * Opens the app's store page over https in whatever handles ACTION_VIEW; unlike openFeedback
     * it has no try block, so a failed start propagates to the caller.
     */
    public static void openAppInPlayStore(Context context) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.wordpress.brarora.bhutanesebirds");
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(myAppLinkToMarket);
    }

    /**
     * Writes the four counts into the drawer badges with the same font, colour, background and
     * centring; only the all-birds badge fills its parent's width, the other three wrap their
     * content.
     */
    private void initializeCountDrawer() {
        //birdCount
        Typeface customfont = ResourcesCompat.getFont(getApplicationContext(), R.font.custom_font);
        allbirds.setTypeface(customfont, Typeface.BOLD);
        allbirds.setTextColor(getResources().getColor(R.color.colorWhite));
        allbirds.setText(String.valueOf(birdCount));
        allbirds.setBackgroundResource(R.drawable.menuitembg);
        allbirds.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        allbirds.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // contributors
        contributors.setTypeface(customfont, Typeface.BOLD);
        contributors.setTextColor(getResources().getColor(R.color.colorWhite));
        contributors.setText(String.valueOf(contributorsCount));
        contributors.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        contributors.setBackgroundResource(R.drawable.menuitembg);
        contributors.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        //photosCountNav
        photosCountNav.setTypeface(customfont,Typeface.BOLD);
        photosCountNav.setTextColor(getResources().getColor(R.color.colorWhite));
        photosCountNav.setText(String.valueOf(photosCount));
        photosCountNav.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        photosCountNav.setBackgroundResource(R.drawable.menuitembg);
        photosCountNav.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.MATCH_PARENT));

        //Links count
        Rlinks.setTypeface(customfont, Typeface.BOLD);
        Rlinks.setTextColor(getResources().getColor(R.color.colorWhite));
        Rlinks.setText(String.valueOf(linkCount));
        Rlinks.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        Rlinks.setBackgroundResource(R.drawable.menuitembg);
        Rlinks.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));


    }

    /**
     * Replaces the default back behaviour, so back always asks for confirmation instead of closing
     * the screen.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("Are you sure you want to quit Bhutan eBirds?");
        builder1.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                        // Yes finishes the activity and then ends the whole process; No just lets
                        // the dialog close.
                        System.exit(0);
                    }
                });

        builder1.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Inflates the toolbar menu, sets the toggle icon for the current mode and wires the search
     * box to the current adapter.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Locate the search and view-toggle items
        MenuItem item = menu.findItem(R.id.action_search);
        MenuItem viewItem = menu.findItem(R.id.menu_toggle);

        // The icon shows the mode a tap will switch to: the grid icon in list mode, the list icon
        // in grid mode.
        switch (currentViewMode) {
            case VIEW_MODE_LISTVIEW:
                viewItem.setIcon(R.drawable.ic_apps_black_24dp);
                break;
            default:
                viewItem.setIcon(R.drawable.ic_format_list_bulleted_black_24dp);
                break;
        }
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {


            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query restores the full list in the current adapter and clears any text
                // filter on its view.
                if (TextUtils.isEmpty(newText)) {
                    switch (currentViewMode) {
                        case VIEW_MODE_LISTVIEW:
                            // Clear the text filter on the list view if the
                            // Search view is empty
                            birdListAdapter.search("");
                            listView.clearTextFilter();
                            break;
                        default:

                            gridViewBirdsAdapter.filter("");
                            gridView.clearTextFilter();
                            break;
                    } // If the newText is not empty filter
                } else { // the listview or gridview according to the newText
                    // Each keystroke filters only the adapter of the current mode; returning true
                    // marks the change as handled.
                    switch (currentViewMode) {
                        case VIEW_MODE_LISTVIEW:
                            birdListAdapter.search(newText);
                            break;
                        default:
                            gridViewBirdsAdapter.filter(newText);
                            break;
                    }
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling, since
                // filtering already happens as the user types.
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Flips the mode, updates the icon to point at the other mode, rebuilds the views and
        // saves the choice.
        if (item.getItemId() == R.id.menu_toggle) {

            switch (currentViewMode) {
                case VIEW_MODE_LISTVIEW:
                    currentViewMode = VIEW_MODE_GRIDVIEW;
                    item.setIcon(R.drawable.ic_format_list_bulleted_black_24dp);
                    break;

                default:
                    currentViewMode = VIEW_MODE_LISTVIEW;
                    item.setIcon(R.drawable.ic_apps_black_24dp);
                    break;
            }

            switchView();

            // Save current view mode in shared prefs
            SharedPreferences settings = getSharedPreferences("ViewMode", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("currentViewMode", currentViewMode);
            editor.apply(); // Save it
        }

        // Returns true for every item, so no menu item is passed on to the superclass.
        return true;
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.allbirds) {
            // Already showing all birds
        } else if (id == R.id.contributors) {
            Intent i2 = new Intent(this, Contributors.class);
            startActivity(i2);
        } else if (id == R.id.photos){
            Intent i7 = new Intent(this, Photos.class);
            startActivity(i7);

        } else if (id == R.id.aboutapps) {
            Intent i3 = new Intent(this, About.class);
            startActivity(i3);

        } else if (id == R.id.links) {
            Intent i4 = new Intent(this, Links.class);
            startActivity(i4);

        } else if (id == R.id.IBAs_Bhutan) {
            Intent i5 = new Intent(this, IBAsBhutanActivity.class);
            startActivity(i5);

        }else if(id == R.id.checklist){
            Intent i6 = new Intent(this,Checklist.class);
            startActivity(i6);
        } else if (id == R.id.share) {
            // Sends the store link as plain text; the system picks or asks for the receiving app.
            Intent myIntent = new Intent();
            myIntent.setAction(Intent.ACTION_SEND);
            myIntent.putExtra(Intent.EXTRA_TEXT,"Check out this link for the Bhutan eBirds app: https://play.google.com/store/apps/details?id=com.wordpress.brarora.bhutanesebirds&hl=en");
            myIntent.setType("text/plain");
            startActivity(myIntent);


        } else if (id == R.id.exitapp) {
            // Same confirmation as onBackPressed: Yes finishes and ends the process.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setMessage("Are you sure you want to quit Bhutan eBirds?");
            builder1.setPositiveButton(
                    "Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                            System.exit(0);
                        }
                    });

            builder1.setNegativeButton(
                    "No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });

            AlertDialog alert11 = builder1.create();
            alert11.show();

        }

        // The drawer closes after every selection, including the all-birds item and the exit
        // dialog.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onGetResponse(boolean result) {
        Log.e("ResultAPPMAIN", String.valueOf(result));
        if (result) {
            showUpdateDialog();
        }
    }

    /**
     * Non-cancelable dialog, so back or an outside touch can't dismiss it; the user has to choose
     * Update now or Cancel.
     */
    public void showUpdateDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("App update available");
        dialog.setCancelable(false);
        dialog.setPositiveButton("Update now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Builds a market: link from this app's package name, for a store app to open.
                MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + MainActivity.this.getPackageName())));
                dialogInterface.cancel();


            }
        });
        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (isForceUpdate) {
                    finish();
                }
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the filter layout in a full-width dialog; setCancelable(false) means back and outside
     * touches don't close it, and the cancel button dismisses it.
     */
    public void showFilterDialog (){

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.filter_pop_up);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        show=  (Button) dialog.findViewById(R.id.showButton);
        cancel =(Button) dialog.findViewById(R.id.cancelpopupButton);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

 //   ads code
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
