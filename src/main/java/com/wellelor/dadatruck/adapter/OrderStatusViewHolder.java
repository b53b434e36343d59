/*
 * Caches the views of a recycled OrderStatusAdapter row so that getView skips repeated
 * findViewById lookups.
 */
package com.wellelor.dadatruck.adapter;

import android.widget.Button;
import android.widget.TextView;

class OrderStatusViewHolder {
    final OrderStatusAdapter owner;
    TextView carTypeView;
    TextView startAddressView;
    TextView timeView;
    TextView endAddressView;
    TextView userView;
    TextView priceView;
    Button actionButton;

    OrderStatusViewHolder(OrderStatusAdapter owner) {
        this.owner = owner;
    }
}
