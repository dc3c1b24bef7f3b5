/*
 * Reads and writes string values in a private SharedPreferences file named after the package, so
 * callers using any Context of the app share one store.
 */
package com.cz.MagicPlayer.Utlis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings kept in the app's own preferences file.
 */
public class SharedPrefs {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void save(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getString right after save already sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }
}
