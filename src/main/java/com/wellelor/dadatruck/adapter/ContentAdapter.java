/*
 * Feeds a list view with one row per ContentBean. Each row shows the item's title, prefixed by a
 * tag chosen from the item's mode. Rows are recycled: a ContentViewHolder stored in the row's tag
 * caches the title TextView, so each row is inflated only once.
 */
package com.wellelor.dadatruck.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.ContentBean;

import java.util.ArrayList;

public class ContentAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private String label;
	/**
	 * The constructor replaces this empty list with the caller's list itself, so later changes to
	 * that list show up after the list view refreshes.
	 */
	private ArrayList<ContentBean> contents = new ArrayList<ContentBean>();
	

	public ContentAdapter(Context context, LayoutInflater inflater, ArrayList<ContentBean> contents, String label) {
		this.context = context;
		this.inflater = inflater;
		this.contents = contents;
		this.label = label;
	}

	@Override
	public int getCount() {
		return contents.size();
	}

	@Override
	public Object getItem(int position) {
		return contents.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContentViewHolder holder;
		// A null convertView means there is no recycled row to reuse, so a row is inflated and its
		// holder is attached as the tag.
		if(convertView == null) {
			holder = new ContentViewHolder(this);
			convertView = inflater.inflate(R.layout.list_item_content, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(holder);
		} else {
			holder = (ContentViewHolder) convertView.getTag();
		}
		ContentBean content = contents.get(position);
		String title = content.getTitle();
		// A null or empty title clears the row's text, prefix included.
		if(!TextUtils.isEmpty(title)) {
			// Mode 1 gets the article prefix. Every other mode value gets the audio prefix.
			if(content.getMode() == 1) {
				holder.titleView.setText("【文章】" + title);
			} else {
				holder.titleView.setText("【音频】" + title);
			}
		} else {
			holder.titleView.setText("");
		}
		return convertView;
	}
	
}
