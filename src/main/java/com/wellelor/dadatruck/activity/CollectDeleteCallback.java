/*
 * Finishes a delete on the collection list: on success it toasts the server message and drops the
 * row at the stored index.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;

class CollectDeleteCallback implements MusicCallback {
    final CollectActivity activity;
    final int position;
    CollectDeleteCallback(CollectActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String result, String message) {
        ToastUtils.showLongToast(activity.getApplicationContext(), message);
        // notifyDataSetChanged must follow the removal so the adapter redraws without that row; on
        // error the list is left unchanged.
        activity.contents.remove(position);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showLongToast(activity.getApplicationContext(), error);
    }
}
