/*
 * Menu adapter that shows each MenuBean's title as a single-text row. getView hands off to
 * getMenuView, which is public and can be called directly. The row's root view is itself the
 * TextView, and that view is cached in a MenuViewHolder stored on the row's tag.
 */
package com.wellelor.dadatruck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.MenuBean;

import java.util.List;

/**
 * 菜单适配器
 */
public class MenuAdapter extends BaseAdapter {
	private List<MenuBean> menus;// 数据
	private Context context;// 上下文
	private int type = 0;

	public MenuAdapter(Context context, List<MenuBean> menus, int type) {
		this.menus = menus;
		this.context = context;
		this.type = type;
	}

	@Override
	public int getCount() {
		return menus.size();
	}

	@Override
	public Object getItem(int position) {
		return menus.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getMenuView(position, convertView);
	}

	public View getMenuView(int position, View convertView) {
		MenuViewHolder holder;
		if (convertView == null) {
			holder = new MenuViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_menu, null);
			// The root of list_item_menu is cast directly to TextView. If the layout's root is any
			// other view type, this cast throws ClassCastException.
			holder.textView = (TextView) convertView;
			convertView.setTag(holder);
		} else {
			holder = (MenuViewHolder) convertView.getTag();
		}
		// Goes through getItem rather than the list, so it relies on getItem returning a MenuBean.
		MenuBean menu = (MenuBean) getItem(position);
		holder.textView.setText(menu.getTitle());
		return convertView;
	}
}
