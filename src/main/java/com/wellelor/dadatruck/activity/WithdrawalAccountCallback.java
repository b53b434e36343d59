package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;

/**
 * Branches on the reply. A non-null value goes on to validation, and null runs showBankAccountDialog instead.
 */
class WithdrawalAccountCallback implements MusicCallback {
    final WithdrawalsActivity wa;

    WithdrawalAccountCallback(WithdrawalsActivity activity) {
        wa = activity;
    }

    @Override
    public void onSuccess(String param1, String message) {
        if (param1 != null) {
            wa.validateAndConfirm();
        } else {
            wa.showBankAccountDialog();

        }
    }

    @Override
    public void onError(String error) {
        ToastUtils.showLongToast(wa.getActivity(), error);
    }
}
