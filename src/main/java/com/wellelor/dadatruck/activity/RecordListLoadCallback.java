/*
 * Fills RecordListActivity's list with order records. Each success replaces the shown list and
 * installs a new OrderStatusAdapter. pageIndex is used only on failure, to decide whether the
 * error layout should cover an empty first page.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.adapter.OrderStatusAdapter;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.utils.AppUtils;

class RecordListLoadCallback implements OnlineMusicAsyncTask.MusicCallback {
    final RecordListActivity activity;
    final String pageIndex;

    RecordListLoadCallback(RecordListActivity activity, String pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(String info, String s1) {
        // Arriving data hides any error layout left by an earlier failure.
        activity.findViewById(R.id.error_layout).setVisibility(View.GONE);
        activity.orders.clear();
        activity.orders = AppUtils.parseOrders(info);
        activity.orderAdapter = new OrderStatusAdapter(activity.getApplication(), activity.layoutInflater, activity.orders);
        activity.orderListView.setAdapter(activity.orderAdapter);
        activity.orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String err) {
        // The error layout appears only when page "0" failed and nothing is listed. A failure on a
        // later page, or while orders are already shown, gives just the toast.
        if (pageIndex.equals("0") && activity.orders.size() == 0) {
            activity.findViewById(R.id.error_layout).setVisibility(View.VISIBLE);
        }
        ToastUtils.show(activity.getApplicationContext(), err);
    }
}
