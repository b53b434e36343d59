/*
 * Cancel-button handler for BaseDialog: it dismisses first when dismissOnClick is true, then calls
 * onCancel on the dialog's current buttonListener if one is set.
 */
package com.wellelor.dadatruck.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final BaseDialog dialog;

    CancelClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.dismissOnClick) {
            dialog.dismiss();
        }
        if (dialog.buttonListener != null) {
            dialog.buttonListener.onCancel(v);
        }
    }

}
