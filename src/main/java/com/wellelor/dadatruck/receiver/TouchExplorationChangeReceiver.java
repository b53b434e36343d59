/*
 * Keeps a process-wide static flag in step with a custom touch-exploration broadcast.
 */
package com.wellelor.dadatruck.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TouchExplorationChangeReceiver extends BroadcastReceiver {
    /**
     * Holds false until the first matching broadcast arrives.
     */
    public static boolean touchExplorationEnabled = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        if (intent.getAction().equals("com.wellelor.action.TOUCH_EXPLORATION")) {
            // The flag stores the inverse of the extra: exploration_state true gives false, and a
            // missing extra defaults to true, so it also gives false.
            touchExplorationEnabled = !intent.getBooleanExtra("exploration_state", true);
        }
    }

}
