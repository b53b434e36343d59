/*
 * Callback that ignores both success and error, so a request using it never changes
 * ResDetailActivity.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;

class ResDetailNoOpCallback implements OnlineMusicAsyncTask.MusicCallback {
    final ResDetailActivity activity;

    ResDetailNoOpCallback(ResDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String info, String s) {
    }

    @Override
    public void onError(String err) {
    }
}
