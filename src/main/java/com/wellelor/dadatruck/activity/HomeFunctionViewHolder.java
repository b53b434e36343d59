/*
 * Holds the cached label view for one function-grid cell; HomeFunctionAdapter stores it in the
 * cell's tag.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.views.MarqueeTextView;

class HomeFunctionViewHolder {
    MarqueeTextView label;
    final HomeFunctionAdapter adapter;

    HomeFunctionViewHolder(HomeFunctionAdapter adapter) {
        this.adapter = adapter;
    }
}
