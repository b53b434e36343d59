/*
 * Dialog button handler that sends the user from the withdrawal screen to BankCardActivity through
 * navigateTo.
 */
package com.wellelor.dadatruck.activity;

import android.content.DialogInterface;

class GoToBankCardListener implements DialogInterface.OnClickListener {
    final WithdrawalsActivity activity;

    GoToBankCardListener(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.navigateTo(BankCardActivity.class, true);
    }
}
