/*
 * Opens preference files by name in private mode and reads or writes single values.
 */
package com.wellelor.dadatruck.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helpers; each getPref returns the type of its default.
 */
public class PrefsUtil {

    public static SharedPreferences getPrefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getPref(SharedPreferences prefs, String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static int getPref(SharedPreferences prefs, String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static void putPref(SharedPreferences prefs, String key, String value) {
        // commit writes to disk before it returns, so the value is stored once putPref is done, at
        // the cost of blocking the calling thread.
        prefs.edit().putString(key, value).commit();
    }
}
