/*
 * Close-button listener that finishes the find-password activity, returning to the screen beneath
 * it.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

class FindPwCloseListener implements View.OnClickListener {
    final FindPwActivity activity;

    FindPwCloseListener(FindPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.getActivity().finish();
    }
}
