/*
 * Wallet-screen listener that passes the withdraw tap entirely to
 * MyWalletActivity.checkBankAccount.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

class MyWalletWithdrawClickListener implements View.OnClickListener {
    final MyWalletActivity activity;

    MyWalletWithdrawClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.checkBankAccount();
    }
}
