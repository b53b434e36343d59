/*
 * Handles the reply to the order-cancel request started by CancelOrderClickListener, and reaches
 * the screen through that listener's activity field.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;

class CancelOrderCallback implements MusicCallback {
    final CancelOrderClickListener cancelOrderClickListener;

    CancelOrderCallback(CancelOrderClickListener cancelOrderClickListener) {
        this.cancelOrderClickListener = cancelOrderClickListener;
    }

    @Override
    public void onSuccess(String result, String message) {
        // finish() only schedules the close, so the toast and the navigation to RecordListActivity
        // still run with this activity as context.
        cancelOrderClickListener.activity.finish();
        ToastUtils.showLongToast(cancelOrderClickListener.activity.getActivity(), message);
        cancelOrderClickListener.activity.navigateTo(RecordListActivity.class, false);
    }

    @Override
    public void onError(String error) {
        ToastUtils.showLongToast(cancelOrderClickListener.activity.getActivity(), error);
    }
}
