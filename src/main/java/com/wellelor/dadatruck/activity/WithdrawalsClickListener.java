/*
 * Click listener for the withdraw action that starts with activity.checkBankAccount, with no other
 * work done here.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

class WithdrawalsClickListener implements View.OnClickListener {
    final WithdrawalsActivity activity;

    WithdrawalsClickListener(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkBankAccount();
    }
}
