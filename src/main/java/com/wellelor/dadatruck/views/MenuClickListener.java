/*
 * Forwards a click on one title-bar menu item to the owner's menu click listener, if one is set,
 * passing the item's id.
 */
package com.wellelor.dadatruck.views;

import android.view.View;

import com.wellelor.dadatruck.beans.MenuBean;

class MenuClickListener implements View.OnClickListener {
	final TitleBarView owner;
	final MenuBean menuBean;

	MenuClickListener(TitleBarView owner, MenuBean menu) {
		this.menuBean = menu;
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.onMenuClickListener != null)
			owner.onMenuClickListener.onMenuClick(v, menuBean.getId());

	}
}
