/*
 * Wallet-screen listener that opens the bank card screen through the activity's navigateAndFinish
 * helper.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

class MyWalletBankCardClickListener implements View.OnClickListener {
    final MyWalletActivity activity;

    MyWalletBankCardClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.navigateAndFinish(BankCardActivity.class);
    }
}
