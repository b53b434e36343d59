/*
 * Cancel choice for the more-menu dialog; it does nothing beyond the dialog closing itself when
 * the button is tapped.
 */
package com.wellelor.dadatruck.activity;

import android.content.DialogInterface;

class MenuMoreCancelListener implements DialogInterface.OnClickListener {
    final MenuMoreActivity activity;

    MenuMoreCancelListener(MenuMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
