package com.wellelor.dadatruck.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps infoBean's driving licence number in step with the input, for submit to read.
 */
class LicenseNoWatcher implements TextWatcher {
    final EditInfoActivity activity;

    LicenseNoWatcher(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.infoBean.getDriverData().setDriverLicenseNo(s.toString());
    }
}
