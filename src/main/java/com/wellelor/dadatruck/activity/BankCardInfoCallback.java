/*
 * Fills the bank-card screen from the saved account record in the server response: account type,
 * bank name, card number and account holder name.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

class BankCardInfoCallback implements MusicCallback {
    final BankCardActivity activity;

    BankCardInfoCallback(BankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String message) {
        // A null payload leaves the form unchanged, and no error is shown.
        if (data != null) {
            JSONTokener tokener = new JSONTokener(data);
            try {
                JSONObject json = (JSONObject) tokener.nextValue();
                this.activity.accountTypeView.setText(json.getString("BankCardType"));
                // For any type other than the bank-card value compared here, the bank-name field
                // and its divider are hidden (8 is View.GONE). The bank name is still written into
                // the hidden field.
                if (!"银行卡".equals(json.getString("BankCardType"))) {
                    this.activity.bankNameEdit.setVisibility(8);
                    this.activity.bankDividerView.setVisibility(8);
                }
                this.activity.bankNameEdit.setText(json.getString("BankName"));
                this.activity.cardNumberEdit.setText(json.getString("BankCardNo"));
                this.activity.accountNameEdit.setText(json.getString("AccountUserName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(this.activity.getActivity(), message);
    }
}
