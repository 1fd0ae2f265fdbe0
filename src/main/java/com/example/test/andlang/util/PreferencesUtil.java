/*
 * Reads and writes string and boolean settings in one private preferences file. Keys that are
 * missing read as an empty string or false, and writes use apply, so the value is readable at once
 * while the disk write happens later.
 */
package com.example.test.andlang.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, in one SharedPreferences file.
 */
public class PreferencesUtil {

    /**
     * Changing this name points every call at a different, empty file, so what was stored before
     * is no longer read.
     */
    public static final String NAME = "andlang";

    public static SharedPreferences getPreferences(Context context) {
        // Going through the application context means that every Context, even a short-lived
        // Activity, opens the same preferences file.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
