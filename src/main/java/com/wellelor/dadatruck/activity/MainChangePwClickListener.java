/*
 * Main-screen click listener that starts ChangePwActivity on top of MainActivity, which stays
 * beneath it in the back stack.
 */
package com.wellelor.dadatruck.activity;

import android.content.Intent;
import android.view.View;

class MainChangePwClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainChangePwClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, ChangePwActivity.class));
    }
}
