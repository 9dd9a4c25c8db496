package com.wordpress.brarora.bhutanesebirds;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessAutoSuggestBirds;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessBirds;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessChecklist;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessContributors;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessLinks;
import com.wordpress.brarora.bhutanesebirds.db.DatabaseAccessPhotos;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Starts the app as its host does, from MainActivity, with a fresh app state for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * INTERNET is granted at install on a device, as a normal permission. The app's shared
     * instances, and Glide's, keep the first context they see: each test starts without them.
     */
    @Before
    public void freshInstall() throws Exception {
        Glide.tearDown();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        for (Class<?> type : new Class<?>[]{DatabaseAccessBirds.class, DatabaseAccessPhotos.class,
                DatabaseAccessLinks.class, DatabaseAccessContributors.class, DatabaseAccessChecklist.class,
                DatabaseAccessAutoSuggestBirds.class, AppPreferences.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    static ActivityController<MainActivity> startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Taps a drawer item of MainActivity and starts the screen it asked for. */
    static <T extends Activity> ActivityController<T> openFromDrawer(MainActivity main, int itemId, Class<T> screen) {
        NavigationView navigationView = main.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        return startNext(main, screen);
    }

    /** Starts the activity that the given one asked for, which must be of the given class. */
    static <T extends Activity> ActivityController<T> startNext(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + intent + " " + (intent == null ? "" : intent.getExtras()));
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Runs the main thread's tasks until the condition holds: background work posts its results there. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("condition not met in time");
    }
}
