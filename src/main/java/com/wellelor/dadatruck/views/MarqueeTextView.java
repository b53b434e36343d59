/*
 * TextView that reports itself as focused at all times, so marquee scrolling keeps running even
 * when another view holds focus; the constructors only forward to TextView.
 */
package com.wellelor.dadatruck.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context) {
		super(context);
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 始终返回true，使控件一直处于获取焦点状态，跑马灯效果持续滚动
	@Override
	public boolean isFocused() {
		return true;
	}
}
