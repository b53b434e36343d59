/*
 * Static entry points that show short or long toasts through CustomToast, given either a string or
 * a string resource id. Every method returns silently on a null context. The shared enabled flag
 * suppresses all toasts while it is false.
 */
package com.wellelor.dadatruck.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Global switch read on every call; setting it false silences all toasts until it is set back.
     */
    public static boolean enabled = true;

    public static void showToastById(Context context, int resId) {
        if (context == null) {
            return;
        }

        if (enabled) {
            CustomToast.makeTextFromResource(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, String text) {
        if (context == null) {
            return;
        }

        if (enabled) {
            CustomToast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * show and showMessage are aliases that only forward to the matching short-toast method.
     */
    public static void show(Context context, String text) {
        showToast(context, text);
    }

    public static void show(Context context, int resId) {
        showToastById(context, resId);
    }

    public static void showMessage(Context context, String text) {
        showToast(context, text);
    }

    public static void showLongToast(Context context, String text) {
        if (context == null) {
            return;
        }

        if (enabled) {
            CustomToast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

}
