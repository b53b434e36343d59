/*
 * Dialog button handler on the wallet screen that navigates to BankCardActivity with true passed
 * to navigateTo, whichever button index was pressed.
 */
package com.wellelor.dadatruck.activity;

import android.content.DialogInterface;

class WalletBankCardListener implements DialogInterface.OnClickListener {
    final MyWalletActivity activity;

    WalletBankCardListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.navigateTo(BankCardActivity.class, true);
    }
}
