package com.wellelor.dadatruck.activity;

import android.view.View;

import com.wellelor.dadatruck.utils.IntentLauncher;

/**
 * Confirming opens this order's detail screen and closes the success screen.
 */
class ConfirmOrderClickListener implements View.OnClickListener {
    final SuccessActivity activity;

    ConfirmOrderClickListener(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentLauncher.startOrderActivity(activity.getActivity(), activity.order, DetailActivity.class);
        activity.finish();
    }
}
