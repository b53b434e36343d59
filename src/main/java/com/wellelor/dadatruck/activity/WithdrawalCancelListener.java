/*
 * Cancel button handler for a withdrawal dialog; onClick is empty, so cancelling submits nothing.
 */
package com.wellelor.dadatruck.activity;

import android.content.DialogInterface;

class WithdrawalCancelListener implements DialogInterface.OnClickListener {
    final WithdrawalsActivity activity;

    WithdrawalCancelListener(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //取消
    }
}
