/*
 * Forwards a click on its view to the activity's showCancelDialog, with no other work done here.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

class SuccessClickListener implements View.OnClickListener {
    final SuccessActivity activity;

    SuccessClickListener(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showCancelDialog();
    }
}
