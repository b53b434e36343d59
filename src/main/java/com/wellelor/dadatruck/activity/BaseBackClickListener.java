/*
 * Routes a click on its view to the activity's onBackPressed, so the view acts like the system
 * Back key.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

class BaseBackClickListener implements View.OnClickListener {
    final BaseActivity activity;
    BaseBackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
