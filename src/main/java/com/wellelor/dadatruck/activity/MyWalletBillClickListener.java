/*
 * Wallet-screen listener that opens the bill screen through the activity's navigateAndFinish
 * helper.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

class MyWalletBillClickListener implements View.OnClickListener {
    final MyWalletActivity activity;

    MyWalletBillClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.navigateAndFinish(BillActivity.class);
    }
}
