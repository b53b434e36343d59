/*
 * Installs a SilentAccessibilityDelegate on a view so its click and some other accessibility
 * events are muted; a null view is ignored.
 */
package com.wellelor.dadatruck.utils;

import android.view.View;

/**
 * For hiding some accessibility events.
 */
public class AccessibilityUtils {
    public static void silenceAccessibility(View view){
        if(view != null){
            view.setAccessibilityDelegate(new SilentAccessibilityDelegate());
        }

    }
}
