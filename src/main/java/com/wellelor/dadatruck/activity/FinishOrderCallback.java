/*
 * After a finish-order request succeeds, shows the message, finishes DetailActivity and starts
 * SuccessActivity with the current order; on error it only shows the text.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.utils.IntentLauncher;

class FinishOrderCallback implements OnlineMusicAsyncTask.MusicCallback {
    final DetailActivity activity;

    FinishOrderCallback(DetailActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(String result, String message) {
        ToastUtils.show(this.activity.getActivity(), message);
        // finish() only schedules teardown, so the activity can still serve as the context for the
        // launch below.
        this.activity.finish();
        IntentLauncher.start(this.activity.getActivity(), this.activity.order, SuccessActivity.class);
    }

    public void onError(String error) {
        ToastUtils.show(this.activity.getActivity(), error);
    }
}
