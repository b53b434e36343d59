/*
 * Advert banner built on a ViewFlow with a circle indicator. setPages stores a list of image URLs,
 * decides whether to loop, installs a fresh adapter and starts the timed auto-scroll. The adapter
 * and page listener read pages and loop from this view and map positions through getRealPosition,
 * so in loop mode the flow's near-endless positions wrap onto the real list. Touching the flow
 * stops auto-scroll.
 */
package com.wellelor.dadatruck.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.listener.AdvertListener;
import com.wellelor.dadatruck.utils.AccessibilityUtils;
import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

/**
 * 
 * 说明<br>
 * 此控件功能与广告滚动条的功能类似
 */
public class ScrollBarView extends LinearLayout {

	ViewFlow viewFlow;

	CircleFlowIndicator indicator;

	ArrayList<String> pages = new ArrayList<String>();

	private RelativeLayout container;

	private LinearLayout innerLayout;

	private Context context;

	/**
	 * Shared with the adapter: while true, getCount reports Integer.MAX_VALUE and positions wrap
	 * by modulo.
	 */
	boolean loop = true;

	public ScrollBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public ScrollBarView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	private void initViews() {
		// Inflates into this view itself, so the child ids below are looked up in that layout.
		LayoutInflater.from(context).inflate(R.layout.sroll_page_view, this);
		viewFlow = (ViewFlow) findViewById(R.id.scrollViewFlow);
		AccessibilityUtils.silenceAccessibility(viewFlow);
		viewFlow.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				stopAutoScroll();
				// Returning false lets the ViewFlow still receive the touch for swiping.
				return false;
			}
		});
		indicator = (CircleFlowIndicator) findViewById(R.id.indicatorView);
		innerLayout=(LinearLayout) findViewById(R.id.innerLlayout);
		container = (RelativeLayout) findViewById(R.id.scrollBarcontainer);
		viewFlow.setFlowIndicator(indicator);
	}

	public void setPages(ArrayList<String> pages, AdvertListener listener) {
		// Looping is turned on only with two or more pages; one page, an empty list or null leave
		// it off.
		if (pages != null && pages.size() > 1) {
			setPagesWithLoop(pages, listener, true);
		} else {
			setPagesWithLoop(pages, listener, false);
		}
	}

	public void setPagesWithLoop(ArrayList<String> pages,
			AdvertListener listener, boolean loop) {
		// The caller's own list is not cleared when it is passed again.
		if (this.pages != pages) {
			// This clears the list held before, which after an earlier call is that caller's own
			// list object, because the reference is stored rather than copied.
			this.pages.clear();
		}
		this.pages = pages;
		// Set before the adapter is created so getCount and getRealPosition already use the new
		// mode.
		setLoop(loop);
		viewFlow.setAdapter(new ScrollBarAdapter(this, context, listener));
		viewFlow.setPageCount(pages.size());
		// 自动滚动的时间间隔（毫秒）
		viewFlow.setTimeSpan(3000L);
		// Starts at position 0, which maps to the first page in either mode.
		viewFlow.setSelection(0);
		startAutoScroll();
		viewFlow.setOnViewSwitchListener(new ScrollBarPageListener(this));
	}

	/**
	 * 设置是否循环滚动
	 * 
	 * @param loop
	 */
	public void setLoop(boolean loop) {
		this.loop = loop;
	}

	/**
	 * 设定对齐方式
	 * 
	 * @param gravity
	 *            Gravity.xxx
	 */
	public void setLayoutGravity(int gravity) {
		innerLayout.setGravity(gravity);

	}

	public void startAutoScroll() {
		// Auto-scroll only runs when looping over at least two pages; otherwise both start and
		// stop do nothing.
		if (pages != null && pages.size() > 1 && loop)
			viewFlow.startAutoFlowTimer();
	}

	public void stopAutoScroll() {
		if (pages != null && pages.size() > 1 && loop)
			viewFlow.stopAutoFlowTimer();
	}

	// 循环模式下把无限列表中的位置换算成实际数据的位置
	final int getRealPosition(int position) {
		// With 3 pages in loop mode, position 7 gives 7 % 3 = 1; without looping the position is
		// returned unchanged.
		return loop ? position % pages.size() : position;
	}

}
