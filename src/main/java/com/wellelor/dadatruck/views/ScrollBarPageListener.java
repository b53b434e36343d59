package com.wellelor.dadatruck.views;

import android.view.View;

/**
 * Maps each position it receives to a real page index for the indicator.
 */
class ScrollBarPageListener implements org.taptwo.android.widget.g {
	final ScrollBarView scrollBar;
	ScrollBarPageListener(ScrollBarView scrollBar) {
		this.scrollBar=scrollBar;
	}

	@Override
	public void a(View view, int position) {
		scrollBar.indicator.a(scrollBar.getRealPosition(position));
	}
}
