/*
 * Closes the password-change screen by finishing the activity returned by getActivity(), rather
 * than going through onBackPressed.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

class ChangePwBackClickListener implements View.OnClickListener {
    final ChangePwActivity activity;
    ChangePwBackClickListener(ChangePwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getActivity().finish();
    }
}
