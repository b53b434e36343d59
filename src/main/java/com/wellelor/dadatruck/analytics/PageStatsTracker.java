/*
 * Forwards activity resume and pause events to the Umeng MobclickAgent page statistics, so calls
 * should come in matching onResume and onPause pairs.
 */
package com.wellelor.dadatruck.analytics;

import android.content.Context;

public class PageStatsTracker {

    public static void onResume(Context context) {
        com.umeng.analytics.MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        com.umeng.analytics.MobclickAgent.onPause(context);
    }

}
