/*
 * Keeps two values in a private SharedPreferences file: a launch counter that can be raised or
 * reset, and a boolean flag that reads true until something stores false.
 */
package com.wordpress.brarora.bhutanesebirds;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One shared instance over the app's preferences: how many times the app was launched, and
 * whether the rate prompt may still show.
 */
public class AppPreferences {
    private static final String PREFS_NAME = "AppPreferences";
    private static final String KEY_LAUNCH_COUNT = "launchCount";
    private static final String KEY_APP_RATE = "appRate";
    private static AppPreferences sInstance;
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The first call creates the instance; later calls return it and ignore the context they pass.
     */
    public static AppPreferences getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppPreferences(context);
        }
        return sInstance;
    }

    public void incrementLaunchCount() {
        // Reads the stored count (0 when absent) and stores it plus one, so three calls on a fresh
        // install leave 3; apply writes in the background.
        preferences.edit().putInt(KEY_LAUNCH_COUNT, getLaunchCount() + 1).apply();
    }

    public int getLaunchCount() {
        return preferences.getInt(KEY_LAUNCH_COUNT, 0);
    }

    public void resetLaunchCount() {
        preferences.edit().putInt(KEY_LAUNCH_COUNT, 0).apply();
    }

    public boolean getAppRate() {
        // Defaults to true, so the flag stays true until setAppRate(false) has been stored.
        return preferences.getBoolean(KEY_APP_RATE, true);
    }

    public void setAppRate(boolean appRate) {
        preferences.edit().putBoolean(KEY_APP_RATE, appRate).apply();
    }
}
