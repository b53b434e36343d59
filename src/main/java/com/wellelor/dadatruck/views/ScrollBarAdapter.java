/*
 * Supplies the advert page views of a ScrollBarView. Each row reuses or inflates the advert
 * layout, maps its position to a URL through the scroll bar, and hands image loading and clicks to
 * the AdvertListener. Pages and the loop flag are read from the scroll bar on every call, so
 * changes there show up on the next bind.
 */
package com.wellelor.dadatruck.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.listener.AdvertListener;

public class ScrollBarAdapter extends BaseAdapter {
	final ScrollBarView scrollBar;

	public ScrollBarAdapter(ScrollBarView scrollBar, Context context,
			AdvertListener imageLoader) {
		this.scrollBar=scrollBar;
		this.imageLoader = imageLoader;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	private LayoutInflater inflater;
	AdvertListener imageLoader;

	// 循环模式下返回极大值，实现无限滚动
	@Override
	public int getCount() {
		return scrollBar.loop ? Integer.MAX_VALUE : scrollBar.pages.size();
	}

	@Override
	public Object getItem(int position) {
		// Item and id are just the position; the real data lives in the scroll bar's page list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent, so the layout's root parameters are not applied here.
			convertView = inflater.inflate(R.layout.a_ad, null);
		}
		ImageView iv = (ImageView) convertView.findViewById(R.id.ad_img);
		// A new listener is set on every bind because a recycled view may now stand for a
		// different position.
		convertView.setOnClickListener(new ImageClickListener(this,position,iv));
		// Guarded because in loop mode getRealPosition takes a modulo by the page count.
		if (scrollBar.pages.size() > 0) {
			int realPosition = scrollBar.getRealPosition(position);
			// In non-loop mode the position is not reduced, so out-of-range positions fall back to
			// the last URL.
			if (realPosition >= scrollBar.pages.size())
				realPosition = scrollBar.pages.size() - 1;
			String url = scrollBar.pages.get(realPosition);
			imageLoader.displayAdvert(url, iv, realPosition);
		}
		return convertView;
	}
}
