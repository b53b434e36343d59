/*
 * Close button handler for a SuccessActivity dialog; its onClick does nothing, so pressing it
 * sends no cancel request.
 */
package com.wellelor.dadatruck.activity;

import android.content.DialogInterface;

class SuccessDialogCancelListener implements DialogInterface.OnClickListener {
    final SuccessActivity activity;

    SuccessDialogCancelListener(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //关闭
    }
}
