/*
 * Handles the profile-completeness check from the order center. Success opens the pending list.
 * Failure shows a dialog asking whether to complete the profile, and its confirm button opens the
 * edit screen.
 */
package com.wellelor.dadatruck.activity;

import android.app.AlertDialog;
import android.content.Intent;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;

class ProfileCheckCallback implements MusicCallback {
    final DriverOrderCenterActivity activity;

    ProfileCheckCallback(DriverOrderCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String message) {
        this.activity.startActivity(new Intent(this.activity, PendingListActivity.class));
    }

    @Override
    public void onError(String message) {
        // The dialog has only a positive button; the server's error message is not shown.
        new AlertDialog.Builder(this.activity.getActivity()).setTitle("提示").setMessage("个人资料未完善，去完善？").setPositiveButton("确定", new ProfileDialogClickListener(this)).show();
    }
}
