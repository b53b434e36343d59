/*
 * Runs when a LoadingDialog is dismissed and calls animate() on the dialog's JumpingBeans loader,
 * skipping the call while loader is null.
 */
package com.wellelor.dadatruck.dialog;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final LoadingDialog dialog;

    DialogDismissListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.dialog.loader != null) {
            this.dialog.loader.animate();
        }
    }
}
