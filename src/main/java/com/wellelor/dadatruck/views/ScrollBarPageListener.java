/*
 * Keeps the circle indicator in step with the flow by setting it to the real page index on each
 * switch.
 */
package com.wellelor.dadatruck.views;

import android.view.View;

class ScrollBarPageListener implements org.taptwo.android.widget.ViewSwitchListener {
	final ScrollBarView scrollBar;
	ScrollBarPageListener(ScrollBarView scrollBar) {
		this.scrollBar=scrollBar;
	}

	@Override
	public void onSwitched(View view, int position) {
		scrollBar.indicator.setCurrentPage(scrollBar.getRealPosition(position));
	}
}
