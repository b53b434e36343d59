/*
 * Ignores taps until a MenuItemClickListener is set. Once one is set, each tap closes the dialog
 * with cancel() and dismiss() and then passes the same arguments on to it.
 */
package com.wellelor.dadatruck.dialog;

import android.view.View;
import android.widget.AdapterView;

class MenuDialogItemClickListener implements AdapterView.OnItemClickListener {
    final MenuDialog dialog;

    MenuDialogItemClickListener(MenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (dialog.listener != null) {
            dialog.cancel();
            dialog.dismiss();
            dialog.listener.onMenuItemClick(parent, view, position, id);
        }
    }
}
