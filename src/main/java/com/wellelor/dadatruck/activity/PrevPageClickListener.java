/*
 * Moves the collection list back one page and loads it; on page 1 it only shows the first-page
 * toast and loads nothing.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

import com.wellelor.dadatruck.toast.ToastUtils;

class PrevPageClickListener implements View.OnClickListener {
    final CollectActivity activity;

    PrevPageClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentPage > 1) {
            activity.currentPage--;
            activity.loadPage(activity.currentPage);
        } else {
            ToastUtils.showLongToast(activity.getActivity(), "已经是第一页");
        }
    }
}
