/*
 * Handles the result of the feedback submission started by FeedbackClickListener, and reaches the
 * activity through that listener's field.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;

class FeedbackCallback implements MusicCallback {
    final FeedbackClickListener listener;

    FeedbackCallback(FeedbackClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String data, String message) {
        // The toast uses the application context so that it can outlive the activity closed on the
        // next line.
        ToastUtils.show(this.listener.activity.getApplicationContext(), message);
        this.listener.activity.getActivity().finish();
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(this.listener.activity.getApplicationContext(), message);
    }
}
