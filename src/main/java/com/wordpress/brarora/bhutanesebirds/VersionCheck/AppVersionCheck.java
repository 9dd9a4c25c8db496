package com.wordpress.brarora.bhutanesebirds.VersionCheck;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.wordpress.brarora.bhutanesebirds.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks the app store, at the address of the store_version_url setting, for the latest version name
 * of this app, off the main thread, and tells the listener on the main thread whether it is newer
 * than the installed one. A store that cannot be reached gives false.
 */
public class AppVersionCheck extends AsyncTask<Void, Void, Boolean> {
    private static final int TIMEOUT_MS = 5000;
    private final String storeUrl;
    private final String installedVersion;
    private final WSCallerVersionListener listener;

    public AppVersionCheck(Context context, WSCallerVersionListener listener) {
        this.storeUrl = context.getString(R.string.store_version_url) + "?id=" + context.getPackageName();
        this.listener = listener;
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.installedVersion = versionName;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(storeUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String latestVersion = reader.readLine();
                return latestVersion != null && isNewer(latestVersion.trim(), installedVersion);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.d("AppVersionCheck", "Store not reached: " + e.getMessage());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean newerVersion) {
        listener.onGetResponse(newerVersion);
    }

    /**
     * Compares dotted version names part by part as numbers, so "1.10" is newer than "1.9"; a
     * missing part counts as 0, and a name that is not numbers is never newer.
     */
    static boolean isNewer(String latest, String installed) {
        String[] latestParts = latest.split("\\.");
        String[] installedParts = installed.split("\\.");
        try {
            for (int i = 0; i < Math.max(latestParts.length, installedParts.length); i++) {
                int latestPart = i < latestParts.length ? Integer.parseInt(latestParts[i]) : 0;
                int installedPart = i < installedParts.length ? Integer.parseInt(installedParts[i]) : 0;
                if (latestPart != installedPart) {
                    return latestPart > installedPart;
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }
}
