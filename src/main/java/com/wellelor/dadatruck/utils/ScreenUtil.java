/*
 * Reads the display metrics from the context's resources, so the width follows the current
 * configuration.
 */
package com.wellelor.dadatruck.utils;

import android.content.Context;

public class ScreenUtil {

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
