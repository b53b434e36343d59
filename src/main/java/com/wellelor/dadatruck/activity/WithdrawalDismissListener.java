/*
 * Close button handler for a withdrawal dialog; its onClick is empty and leaves the screen as it
 * was.
 */
package com.wellelor.dadatruck.activity;

import android.content.DialogInterface;

class WithdrawalDismissListener implements DialogInterface.OnClickListener {
    final WithdrawalsActivity activity;

    WithdrawalDismissListener(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //关闭
    }
}
