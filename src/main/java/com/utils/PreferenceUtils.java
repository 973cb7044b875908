/*
 * Stores boolean flags by key in the default shared preferences; a key that was never written
 * reads as false.
 */
package com.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes flags in the app's default shared preferences.
 */
public class PreferenceUtils {

    public static boolean getBooleanPreference(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    /**
     * apply() writes to disk in the background, but the new value is visible in memory to the next
     * read at once.
     */
    public static void setBooleanPreference(String key, boolean value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
