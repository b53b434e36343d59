/*
 * Shows the pending orders returned by the server. The response is parsed into a new list, wrapped
 * in a fresh OrderAdapter together with the driver's encoded user id and driver id, and set on the
 * order list view. statusView3 is shown for a null response or a failed request and hidden
 * otherwise.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

import com.wellelor.dadatruck.adapter.OrderAdapter;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.utils.AppUtils;

class PendingListLoadCallback implements OnlineMusicAsyncTask.MusicCallback {
    final PendingListActivity activity;

    PendingListLoadCallback(PendingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String info, String s1) {
        activity.pendingOrders.clear();
        activity.statusView3.setVisibility(View.GONE);
        // A null response makes statusView3 visible, yet it is still passed to parseOrders below.
        if (info == null) {
            activity.statusView3.setVisibility(View.VISIBLE);
        }
        activity.pendingOrders = AppUtils.parseOrders(info);
        // A new adapter is built on every load instead of updating the old one.
        activity.orderAdapter = new OrderAdapter(activity.getApplication(), activity.layoutInflater, activity.pendingOrders, activity.getUserIdEncode(), activity.getDriverId());
        activity.orderListView.setAdapter(activity.orderAdapter);
        activity.orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String err) {
        ToastUtils.show(activity.getApplicationContext(), err);
        activity.statusView3.setVisibility(View.VISIBLE);
    }
}
