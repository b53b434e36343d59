/*
 * Positive-button listener for the network error alert that UpdateHandler shows; a click just
 * dismisses that dialog.
 */
package com.wellelor.dadatruck.utils;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final UpdateHandler handler;

    DismissClickListener(UpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
