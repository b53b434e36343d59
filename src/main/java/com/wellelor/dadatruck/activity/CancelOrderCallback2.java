/*
 * Handles the server reply to the CancelOrder request sent by CancelOrderClickListener2, and
 * reaches DetailActivity through that listener's activity field.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;

class CancelOrderCallback2 implements OnlineMusicAsyncTask.MusicCallback {
    //调用上一层类CancelOrderClickListener2
    final CancelOrderClickListener2 parent;

    CancelOrderCallback2(CancelOrderClickListener2 parent) {
        this.parent = parent;
    }

    /**
     * The detail screen is finished first, then the server message is shown and RecordListActivity
     * is opened.
     */
    public void onSuccess(String result, String message) {
        //调用上上一层的方法
        this.parent.activity.finish();
        ToastUtils.show(this.parent.activity.getActivity(), message);
        this.parent.activity.navigateTo(RecordListActivity.class, false);
    }

    /**
     * On failure the detail screen stays open and only the error text is shown.
     */
    public void onError(String error) {
        ToastUtils.show(this.parent.activity.getActivity(), error);
    }
}
