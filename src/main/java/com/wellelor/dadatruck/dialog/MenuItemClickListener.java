/*
 * Receives a MenuDialog row tap with the same arguments as AdapterView.OnItemClickListener.
 */
package com.wellelor.dadatruck.dialog;

import android.view.View;
import android.widget.AdapterView;

public interface MenuItemClickListener {
    void onMenuItemClick(AdapterView<?> parent, View convertView, int position, long id);
}
