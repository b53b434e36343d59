package com.wellelor.dadatruck.activity;

import android.content.DialogInterface;

/**
 * Switching account type clears all typed values and hints before applyAccountType sets up the form
 * for the new type.
 */
class BankCardTypeDialogListener implements DialogInterface.OnClickListener {
    final String[] options;
    final BankCardActivity activity;

    BankCardTypeDialogListener(BankCardActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.accountTypeView.setText(this.options[which]);
        this.activity.bankNameEdit.setText("");
        this.activity.cardNumberEdit.setText("");
        this.activity.accountNameEdit.setText("");
        this.activity.bankNameHint = "";
        this.activity.cardNumberHint = "";
        this.activity.accountNameHint = "";
        // which indexes the same options array that the dialog displays.
        String selectedType = this.options[which];
        this.activity.applyAccountType(selectedType);
    }
}
