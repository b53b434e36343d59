/*
 * Stores the balance returned by the server in activity.totalMoney by parsing the reply text as a
 * double.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;

class WithdrawalBalanceCallback implements MusicCallback {
    final WithdrawalsActivity activity;

    WithdrawalBalanceCallback(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String param1, String message) {
        // A null or non-numeric reply makes Double.valueOf throw, and nothing here catches it.
        activity.totalMoney = Double.valueOf(param1);
    }

    @Override
    public void onError(String error) {
        ToastUtils.showLongToast(activity.getApplicationContext(), error);
    }
}
