/*
 * Long-press counterpart of the menu click handler: forwards the item's id to the owner's
 * long-click listener, if one is set.
 */
package com.wellelor.dadatruck.views;

import android.view.View;

import com.wellelor.dadatruck.beans.MenuBean;

class MenuLongClickListener implements View.OnLongClickListener {
	final TitleBarView owner;
	final MenuBean menuBean;

	MenuLongClickListener(TitleBarView owner, MenuBean menu) {
		this.owner = owner;
		this.menuBean = menu;
	}

	@Override
	public boolean onLongClick(View v) {
		if (owner.onMenuLongClickListener != null)
			owner.onMenuLongClickListener.onMenuLongClick(v, menuBean.getId());
		// Returning false leaves the long press unconsumed, so the view's normal click handling
		// can still run.
		return false;
	}
}
