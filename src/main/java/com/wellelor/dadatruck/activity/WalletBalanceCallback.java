/*
 * Writes the balance returned by the server directly into MyWalletActivity's balance view, without
 * parsing or formatting, and toasts any error.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;

class WalletBalanceCallback implements OnlineMusicAsyncTask.MusicCallback {
    final MyWalletActivity activity;

    WalletBalanceCallback(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String userMoney, String s) {
        activity.balanceView.setText(userMoney);
    }

    @Override
    public void onError(String err) {
        ToastUtils.show(activity.getApplicationContext(), err);
    }
}
