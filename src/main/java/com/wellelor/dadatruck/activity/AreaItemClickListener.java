/*
 * Writes the label of the chosen menu option onto the find-password screen's question button.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellelor.dadatruck.dialog.MenuItemClickListener;

class AreaItemClickListener implements MenuItemClickListener {
    final String[] options;
    final FindPwActivity activity;

    AreaItemClickListener(FindPwActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onMenuItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The menu position is used directly as an index into options, so the menu must list these
        // strings in the same order.
        this.activity.questionButton.setText(this.options[position]);
    }
}
