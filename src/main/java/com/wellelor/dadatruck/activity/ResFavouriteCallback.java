/*
 * Reports the outcome of an add-to-favourites request from ResFavouriteClickListener as a toast.
 * It shows the server's second string on success and the error text on failure, reaching the
 * activity through the parent listener.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;

class ResFavouriteCallback implements OnlineMusicAsyncTask.MusicCallback {
    final ResFavouriteClickListener parent;

    ResFavouriteCallback(ResFavouriteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String info, String s) {
        ToastUtils.show(parent.activity.getApplicationContext(), s);
    }

    @Override
    public void onError(String err) {
        ToastUtils.show(parent.activity.getApplicationContext(), err);
    }
}
