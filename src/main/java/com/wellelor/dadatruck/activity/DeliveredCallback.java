/*
 * Updates DetailActivity after a delivered request succeeds. It hides the complete and
 * notify-arrival buttons, sets the delivered-awaiting-payment status and shows the server message.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;

class DeliveredCallback implements OnlineMusicAsyncTask.MusicCallback {
    final DetailActivity activity;

    DeliveredCallback(DetailActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(String result, String message) {
        // 8 is View.GONE, so the hidden buttons also give up their layout space.
        this.activity.completeButton.setVisibility(8);
        this.activity.statusView2.setText("订单状态：货物已送达，运费待付");
        ToastUtils.show(this.activity.getActivity(), message);
        this.activity.findViewById(R.id.btn_notice_client_arrive).setVisibility(8);
    }

    public void onError(String error) {
        ToastUtils.show(this.activity.getActivity(), error);
    }
}
