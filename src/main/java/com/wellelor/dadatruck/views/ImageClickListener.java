/*
 * Handles a tap on one advert page by reporting its page index and image view to the adapter's
 * listener.
 */
package com.wellelor.dadatruck.views;

import android.view.View;
import android.widget.ImageView;

class ImageClickListener implements View.OnClickListener {
	final ScrollBarAdapter adapter;

	ImageClickListener(ScrollBarAdapter adapter, int position, ImageView image) {
		this.adapter = adapter;
		this.position = position;
		this.image = image;
	}

	final int position;
	final ImageView image;

	@Override
	public void onClick(View v) {
		// Empty lists are skipped, because looped positions are reduced by modulo of the page
		// count, which would then divide by zero.
		if (adapter.scrollBar.pages.size() > 0) {
			int realPosition = adapter.scrollBar.getRealPosition(position);
			// Clamps an index past the end, which non-loop mode leaves unreduced, to the last
			// page.
			if (realPosition >= adapter.scrollBar.pages.size())
				realPosition = adapter.scrollBar.pages.size() - 1;
			adapter.imageLoader.onAdvertClick(realPosition, image);
		}
	}
}
