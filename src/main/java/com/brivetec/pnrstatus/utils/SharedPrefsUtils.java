/*
 * Static helpers that open a private SharedPreferences file chosen by name on every call.
 */
package com.brivetec.pnrstatus.utils;

import android.content.Context;

/**
 * Reads and writes one string in a named preferences file.
 */
public class SharedPrefsUtils {

    public static String getSharedPrefString(Context context, String prefsName, String key, String defaultValue) {
        // Returns defaultValue when the key is absent.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void setSharedPrefString(Context context, String prefsName, String key, String value) {
        // apply() writes to disk in the background, but a following get on the same file sees the
        // new value at once.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
