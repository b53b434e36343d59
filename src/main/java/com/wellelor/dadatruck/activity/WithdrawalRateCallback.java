/*
 * Keeps the withdrawal rate from the server as a fraction in activity.rate.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;

class WithdrawalRateCallback implements MusicCallback {
    final WithdrawalsActivity activity;

    WithdrawalRateCallback(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String param1, String message) {
        // The reply is a percentage, so "5" becomes 0.05 and "0.6" becomes 0.006; a null or
        // non-numeric reply throws, and nothing here catches it.
        activity.rate = Double.valueOf(param1) / 100;
    }

    @Override
    public void onError(String error) {
        ToastUtils.showLongToast(activity.getApplicationContext(), error);
    }
}
