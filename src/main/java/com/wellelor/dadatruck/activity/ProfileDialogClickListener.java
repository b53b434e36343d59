/*
 * Positive-button listener for ProfileCheckCallback's dialog; it opens EditInfoActivity, reaching
 * the order center activity through the callback's field.
 */
package com.wellelor.dadatruck.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ProfileDialogClickListener implements DialogInterface.OnClickListener {
    final ProfileCheckCallback callback;

    ProfileDialogClickListener(ProfileCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.activity.startActivity(new Intent(this.callback.activity.getActivity(), EditInfoActivity.class));
    }
}
