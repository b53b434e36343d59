/*
 * Callback for a title-bar menu long press; position receives the item's id, set to its index by
 * setMenus.
 */
package com.wellelor.dadatruck.views;

import android.view.View;

public interface OnMenuLongClickListener {
	void onMenuLongClick(View view, int position);
}
