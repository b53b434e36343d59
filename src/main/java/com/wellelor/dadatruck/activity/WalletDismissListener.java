/*
 * Dialog button handler on the wallet screen whose click changes nothing beyond what the dialog
 * itself does.
 */
package com.wellelor.dadatruck.activity;

import android.content.DialogInterface;

class WalletDismissListener implements DialogInterface.OnClickListener {
    final MyWalletActivity activity;

    WalletDismissListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
