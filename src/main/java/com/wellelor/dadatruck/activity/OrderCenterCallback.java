/*
 * Handles the reply to a request from the order center. On success it stores the static
 * registrationId through the activity; on failure it shows the server message.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;

class OrderCenterCallback implements MusicCallback {
    final DriverOrderCenterActivity activity;

    OrderCenterCallback(DriverOrderCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String message) {
        this.activity.saveRegistrationId(DriverOrderCenterActivity.registrationId);
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(this.activity.getActivity(), message);
    }
}
