/*
 * Confirm button handler for a withdrawal dialog; a click goes straight to
 * activity.submitWithdrawal, with no further checks here.
 */
package com.wellelor.dadatruck.activity;

import android.content.DialogInterface;

class WithdrawalConfirmListener implements DialogInterface.OnClickListener {
    final WithdrawalsActivity activity;

    WithdrawalConfirmListener(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.submitWithdrawal();
    }
}
