/*
 * Advances the search one page and reruns it, unless currentPage has reached totalPages; then it
 * only shows a toast. For example, on page 3 of 3 the page stays at 3.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

import com.wellelor.dadatruck.toast.ToastUtils;

class SearchNextPageListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchNextPageListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentPage < activity.totalPages) {
            activity.currentPage++;
            activity.searchContent();
        } else {
            ToastUtils.show(activity.getActivity(), "已经是最后一页");
        }
    }
}
