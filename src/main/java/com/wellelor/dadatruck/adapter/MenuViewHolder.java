/*
 * Caches the text view of a recycled MenuAdapter row.
 */
package com.wellelor.dadatruck.adapter;

import android.widget.TextView;

class MenuViewHolder {
	final MenuAdapter owner;
	TextView textView;

	MenuViewHolder(MenuAdapter owner) {
		this.owner = owner;
	}
}
