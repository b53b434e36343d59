/*
 * Opens DetailActivity for the order bound to a row's detail button, using the adapter's context.
 */
package com.wellelor.dadatruck.adapter;

import android.view.View;

import com.wellelor.dadatruck.activity.DetailActivity;
import com.wellelor.dadatruck.beans.OrderBean;
import com.wellelor.dadatruck.utils.IntentLauncher;

class OrderDetailClickListener implements View.OnClickListener {
    final OrderAdapter owner;
    final OrderBean order;

    OrderDetailClickListener(OrderAdapter owner, OrderBean order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        IntentLauncher.startOrderActivity(owner.context, order, DetailActivity.class);
    }
}
