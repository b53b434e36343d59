/*
 * Opens DetailActivity for the order bound to an OrderStatusAdapter row when that row is tapped.
 */
package com.wellelor.dadatruck.adapter;

import android.view.View;

import com.wellelor.dadatruck.activity.DetailActivity;
import com.wellelor.dadatruck.beans.OrderBean;
import com.wellelor.dadatruck.utils.IntentLauncher;

class OrderStatusClickListener implements View.OnClickListener {
    final OrderStatusAdapter owner;
    final OrderBean order;

    OrderStatusClickListener(OrderStatusAdapter owner, OrderBean order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        IntentLauncher.startOrderActivity(owner.context, order, DetailActivity.class);
    }
}
