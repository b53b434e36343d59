/*
 * Runs when a LoadingDialog is cancelled and calls animate() on the dialog's JumpingBeans loader,
 * skipping the call while loader is null.
 */
package com.wellelor.dadatruck.dialog;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final LoadingDialog dialog;

    DialogCancelListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.dialog.loader != null) {
            this.dialog.loader.animate();
        }
    }
}
