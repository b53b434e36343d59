/*
 * Completes a withdrawal: on success it shows the server message, closes the withdrawal screen and
 * opens MyWalletActivity; on error it only toasts.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;

class WithdrawalSuccessCallback implements MusicCallback {
    final WithdrawalsActivity activity;

    WithdrawalSuccessCallback(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String param, String message) {
        ToastUtils.showLongToast(activity.getApplicationContext(), message);
        // finish() only schedules the close, so navigateTo can still start the next screen from
        // this activity.
        activity.finish();
        activity.navigateTo(MyWalletActivity.class, false);
    }

    @Override
    public void onError(String error) {
        ToastUtils.showLongToast(activity.getApplicationContext(), error);
    }
}
