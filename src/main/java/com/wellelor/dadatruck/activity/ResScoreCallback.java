/*
 * Shows the outcome of a score request from ResScoreItemListener. On success it toasts the server
 * message and, when info is not empty, writes it into the score label; an empty info keeps the old
 * label. Errors are only toasted.
 */
package com.wellelor.dadatruck.activity;

import android.text.TextUtils;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;

class ResScoreCallback implements OnlineMusicAsyncTask.MusicCallback {
    final ResScoreItemListener parent;

    ResScoreCallback(ResScoreItemListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String info, String s) {
        ToastUtils.show(parent.activity.getApplicationContext(), s);
        if (!TextUtils.isEmpty(info)) {
            parent.activity.scoreView.setText("评分：" + info);
        }
    }

    @Override
    public void onError(String err) {
        ToastUtils.show(parent.activity.getApplicationContext(), err);
    }
}
