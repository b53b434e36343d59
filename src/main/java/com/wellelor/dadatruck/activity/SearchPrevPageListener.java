/*
 * Steps the search back one page and reruns it. On page 1 it only shows a toast, so currentPage
 * never drops below 1.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

import com.wellelor.dadatruck.toast.ToastUtils;

class SearchPrevPageListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchPrevPageListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentPage > 1) {
            activity.currentPage--;
            activity.searchContent();
        } else {
            ToastUtils.show(activity.getActivity(), "已经是第一页");
        }
    }
}
