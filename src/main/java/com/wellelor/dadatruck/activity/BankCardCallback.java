/*
 * Callback for a request sent from BankCardActivity. On success it finishes the activity and
 * toasts the server message s1. On error it toasts the error text and leaves the screen open.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;

class BankCardCallback implements OnlineMusicAsyncTask.MusicCallback {
    final BankCardActivity activity;

    BankCardCallback(BankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String info, String s1) {
        activity.finish();
        ToastUtils.show(activity.getActivity(), s1);
    }

    @Override
    public void onError(String err) {
        ToastUtils.show(activity.getActivity(), err);
    }
}
