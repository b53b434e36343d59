/*
 * Receives the result of the deal request started by OrderDealClickListener. On success it shows
 * the server message and opens SuccessActivity for the same order. On error it shows the error
 * text. owner.owner reaches the adapter through the listener to get its context.
 */
package com.wellelor.dadatruck.adapter;

import com.wellelor.dadatruck.activity.SuccessActivity;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.utils.IntentLauncher;

class OrderDealCallback implements OnlineMusicAsyncTask.MusicCallback {
    final OrderDealClickListener owner;

    OrderDealCallback(OrderDealClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result, String message) {
        // The message is shown before the new screen is started, and both use the adapter's
        // context.
        ToastUtils.showMessage(owner.owner.context, message);
        IntentLauncher.startOrderActivity(owner.owner.context, owner.order,
                SuccessActivity.class);
    }

    @Override
    public void onError(String result) {
        ToastUtils.showMessage(owner.owner.context, result);
    }
}
