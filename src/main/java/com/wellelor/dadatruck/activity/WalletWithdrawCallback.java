/*
 * Picks the next step after a wallet request. A non-null info opens WithdrawalsActivity, while a
 * null info rebuilds the wallet screen through initViews. Errors are only toasted.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;

class WalletWithdrawCallback implements OnlineMusicAsyncTask.MusicCallback {
    final MyWalletActivity activity;

    WalletWithdrawCallback(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String info, String s) {
        if (info != null) {
            activity.navigateTo(WithdrawalsActivity.class, true);
        } else {
            activity.initViews();
        }
    }

    @Override
    public void onError(String err) {
        ToastUtils.show(activity.getActivity(), err);
    }
}
