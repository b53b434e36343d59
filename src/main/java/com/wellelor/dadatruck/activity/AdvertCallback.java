/*
 * Handles the reply to the advert request for DriverOrderCenterActivity. When the result differs
 * from the activity's cached copy, the activity parses it and it is stored under the "home_advert"
 * key in the activity's cache prefs. On error, the error text is shown as a toast.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.utils.PrefsUtil;

class AdvertCallback implements OnlineMusicAsyncTask.MusicCallback {
    final DriverOrderCenterActivity activity;

    AdvertCallback(DriverOrderCenterActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(String result, String message) {
        // Only re-parse and cache when the adverts changed
        if (!result.equals(this.activity.cachedAdvert)) {
            this.activity.parseAdverts(result);
            PrefsUtil.putPref(this.activity.cachePrefs, "home_advert", result);
        }
    }

    public void onError(String error) {
        ToastUtils.show(this.activity.getApplicationContext(), error);
    }
}
