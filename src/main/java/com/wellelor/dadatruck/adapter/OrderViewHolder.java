/*
 * Caches the views and both buttons of a recycled OrderAdapter row so that getView skips repeated
 * findViewById lookups.
 */
package com.wellelor.dadatruck.adapter;

import android.widget.Button;
import android.widget.TextView;

class OrderViewHolder {
    final OrderAdapter owner;
    TextView createTimeView;
    TextView carTypeView;
    TextView startAddressView;
    TextView endAddressView;
    TextView userView;
    TextView priceView;
    Button dealButton;
    Button detailButton;

    OrderViewHolder(OrderAdapter owner) {
        this.owner = owner;
    }
}
