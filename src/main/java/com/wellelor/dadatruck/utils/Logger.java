/*
 * Debug and info logging under the single tag DaDaTruck.
 */
package com.wellelor.dadatruck.utils;

import android.util.Log;

public class Logger {

    private static final String TAG = "DaDaTruck";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
