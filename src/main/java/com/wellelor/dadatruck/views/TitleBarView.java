/*
 * Builds an activity's title bar from a layout and exposes it through getView. Callers set the
 * title, an optional action area and a row of text menu items. Each item gets click and long-click
 * handlers that read the listener fields here at event time, so listeners set after setMenus still
 * take effect.
 */
package com.wellelor.dadatruck.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.MenuBean;

public class TitleBarView {
	private TextView titleView;

	private LinearLayout actionLayout;

	private LinearLayout menuContainer;

	private RelativeLayout root;

	private ImageView leftIcon, rightIcon;

	private LinearLayout moreLayout;

	private Activity activity;

	private View rootView;

	public TitleBarView(Activity activity) {
		this.activity = activity;
		initViews();
	}

	private void initViews() {
		rootView = LayoutInflater.from(activity).inflate(
				R.layout.titlebar_layout, null);
		// Inflated with no parent, so layout params are set by hand: -1 is MATCH_PARENT width, and
		// the height comes from a dimension resource.
		rootView.setLayoutParams(new ViewGroup.LayoutParams(-1, activity.getResources()
				.getDimensionPixelOffset(R.dimen.title_bar_height)));
		root = (RelativeLayout) rootView.findViewById(R.id.title_bar_root);
		titleView = (TextView) rootView.findViewById(R.id.title_bar_title);
		leftIcon = (ImageView) rootView.findViewById(R.id.title_bar_left_icon);
		rightIcon = (ImageView) rootView
				.findViewById(R.id.title_bar_right_icon);
		actionLayout = (LinearLayout) rootView
				.findViewById(R.id.title_bar_action_layout);
		menuContainer = (LinearLayout) rootView
				.findViewById(R.id.title_bar_menu_container);
		moreLayout = (LinearLayout) rootView
				.findViewById(R.id.title_bar_more_layout);
	}

	public View getView() {
		return rootView;
	}

	public void setTitle(CharSequence title) {
		// An empty or null title is ignored and the previous text stays.
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
	}

	public void showAction(View.OnClickListener listener) {
		actionLayout.setVisibility(View.VISIBLE);
		actionLayout.setOnClickListener(listener);
	}

	public void setMenus(MenuBean... menus) {
		// Old items are dropped, so each call replaces the whole menu row.
		menuContainer.removeAllViews();
		for (int i = 0; i < menus.length; i++) {
			// Overwrites each bean's id with its index, which the click handlers later pass as the
			// position; the caller's beans are changed.
			menus[i].setId(i);
			View menuView = createMenuItem(menus[i]);
			menuContainer.addView(menuView);
		}
	}

	private View createMenuItem(MenuBean menu) {
		View menuView = LayoutInflater.from(activity).inflate(
				R.layout.titlebar_menu_item, null);
		TextView textView = (TextView) menuView
				.findViewById(R.id.title_bar_menu_text);
		// A color id of 0 means none given, so the layout's default text color is kept.
		if (menu.getColorId() != 0) {
			textView.setTextColor(activity.getResources().getColor(
					menu.getColorId()));
		}
		// Without a title the text view keeps the visibility set in the item layout.
		if (!TextUtils.isEmpty(menu.getTitle())) {
			textView.setText(menu.getTitle());
			textView.setVisibility(View.VISIBLE);
		}
		menuView.setOnClickListener(new MenuClickListener(this, menu));
		menuView.setOnLongClickListener(new MenuLongClickListener(this, menu));
		return menuView;
	}

	/**
	 * Package-private so the menu click handlers can read them when an event arrives.
	 */
	OnMenuClickListener onMenuClickListener;

	OnMenuLongClickListener onMenuLongClickListener;

	public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
		// Setting a click listener also hides the more area.
		moreLayout.setVisibility(View.GONE);
		this.onMenuClickListener = onMenuClickListener;
	}
}
