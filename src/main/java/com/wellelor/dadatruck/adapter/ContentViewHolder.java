/*
 * Caches the title view of a recycled ContentAdapter row.
 */
package com.wellelor.dadatruck.adapter;

import android.widget.TextView;

class ContentViewHolder {
	final ContentAdapter owner;
	TextView titleView;		//标题

	ContentViewHolder(ContentAdapter owner) {
		this.owner = owner;
	}
}
