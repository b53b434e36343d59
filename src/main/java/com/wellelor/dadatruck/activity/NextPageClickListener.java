/*
 * Advances the collection list one page and loads it, stopping at pageCount, so at page 3 of 3 it
 * only shows the last-page toast.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

import com.wellelor.dadatruck.toast.ToastUtils;

class NextPageClickListener implements View.OnClickListener {
    final CollectActivity activity;

    NextPageClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentPage < activity.pageCount) {
            activity.currentPage++;
            activity.loadPage(activity.currentPage);
        } else {
            ToastUtils.showLongToast(activity.getActivity(), "已经是最后一页");
        }
    }
}
