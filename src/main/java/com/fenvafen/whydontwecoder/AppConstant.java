/*
 * Holds process-wide static state: the parallel lists of track file names and titles, the current
 * track's title and file, and helpers that read and write booleans, strings and ints. All
 * preference helpers go through prefs(), so every key lands in one private SharedPreferences file
 * named after the package. verifyStoragePermissions asks for write storage only when it is not yet
 * granted.
 */
package com.fenvafen.whydontwecoder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Shared track lists, the current track and the values kept in the app's SharedPreferences.
 */
public class AppConstant {
    public static ArrayList<String> mediaName = new ArrayList<>(); // mp3 file names in assets/mp3
    public static ArrayList<String> mediaTitle = new ArrayList<>(); // titles, same index as mediaName
    public static String play_title;
    public static String play_url;
    /**
     * The tests look up the playback notification under this id.
     */
    public static final int not_id = 1;
    public static boolean areAdsRemoved = false;
    public static final String REPLAY_CHECKBOX = "replayCheckbox";
    public static final String AUTOPLAYNEXT_CHECKBOX = "autoplayNextCheckbox";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean getPref(String key, Context context) {
        // A key never written reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static void putPref(String key, boolean value, Context context) {
        // apply() updates the in-memory values at once, so a read straight after sees the new
        // value, while the disk write happens later.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getPrefText(String key, Context context) {
        // A key never written returns null.
        return prefs(context).getString(key, null);
    }

    public static void putPrefText(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putIntPref(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBooleanValue(String key, Context context) {
        return getPref(key, context);
    }

    public static void verifyStoragePermissions(Activity activity) {
        // The request code 1 is what comes back to the activity's permission-result callback.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
