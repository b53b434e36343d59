/*
 * Opens DetailActivity for the order bound to a whole row when the row itself is tapped.
 */
package com.wellelor.dadatruck.adapter;

import android.view.View;

import com.wellelor.dadatruck.activity.DetailActivity;
import com.wellelor.dadatruck.beans.OrderBean;
import com.wellelor.dadatruck.utils.IntentLauncher;

class OrderItemClickListener implements View.OnClickListener {
    final OrderAdapter owner;
    final OrderBean order;

    OrderItemClickListener(OrderAdapter owner, OrderBean order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        IntentLauncher.startOrderActivity(owner.context, order, DetailActivity.class);
    }
}
