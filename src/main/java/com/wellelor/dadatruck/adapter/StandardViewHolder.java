/*
 * Caches the car type, fare and per-kilometre fee views of a recycled StandardAdapter row.
 */
package com.wellelor.dadatruck.adapter;

import android.widget.TextView;

class StandardViewHolder {
    final StandardAdapter owner;
    TextView carTypeView;
    TextView fareView;
    TextView superFeeView;

    StandardViewHolder(StandardAdapter owner) {
        this.owner = owner;
    }
}
