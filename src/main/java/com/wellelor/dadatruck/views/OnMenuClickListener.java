/*
 * Callback for a title-bar menu click; position receives the menu item's id, which setMenus sets
 * to its index.
 */
package com.wellelor.dadatruck.views;

import android.view.View;

public interface OnMenuClickListener {
	void onMenuClick(View view, int position);

}
