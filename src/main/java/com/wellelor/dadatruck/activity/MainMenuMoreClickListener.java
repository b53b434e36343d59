/*
 * Main-screen click listener that starts MenuMoreActivity on top of MainActivity, which stays
 * beneath it in the back stack.
 */
package com.wellelor.dadatruck.activity;

import android.content.Intent;
import android.view.View;

class MainMenuMoreClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainMenuMoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, MenuMoreActivity.class));
    }
}
