/*
 * Finishes the registration screen when its cancel view is clicked, with no other state change.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

class RegisterCancelListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterCancelListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getActivity().finish();
    }
}
