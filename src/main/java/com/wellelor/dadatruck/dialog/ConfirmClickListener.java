/*
 * Confirm-button handler for BaseDialog: it dismisses first when dismissOnClick is true, then
 * calls onConfirm on the dialog's current buttonListener if one is set.
 */
package com.wellelor.dadatruck.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final BaseDialog dialog;

    ConfirmClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.dismissOnClick) {
            dialog.dismiss();
        }
        if (dialog.buttonListener != null) {
            dialog.buttonListener.onConfirm(v);
        }
    }
}
