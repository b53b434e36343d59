/*
 * Handles the buttons of the page-jump input dialog. A confirmed number becomes SearchActivity's
 * currentPage and the search reruns, while cancel does nothing. The allowed range depends on
 * totalPages from the last search result.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

import com.wellelor.dadatruck.dialog.ButtonClickListener;
import com.wellelor.dadatruck.dialog.InputDialog;
import com.wellelor.dadatruck.toast.ToastUtils;

class SearchPageJumpDialogListener implements ButtonClickListener {
    final SearchPageJumpListener parent;
    final InputDialog dialog;

    SearchPageJumpDialogListener(SearchPageJumpListener parent, InputDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    /**
     * Empty or non-numeric input throws and only shows a toast. Pages not in 1..totalPages are refused
     * and currentPage is kept.
     */
    @Override
    public void onConfirm(View v) {
        try {
            // For example, with totalPages 5, "3" jumps to page 3, "0" or "7" is refused, and
            // "abc" throws NumberFormatException and reaches the catch.
            int page = Integer.valueOf(dialog.getInputText());
            if (page < 1 || page > parent.activity.totalPages) {
                ToastUtils.show(parent.activity.getActivity(), "找不到该页码");
                return;
            }
            parent.activity.currentPage = page;
            parent.activity.searchContent();
        } catch (Exception e) {
            ToastUtils.show(parent.activity.getActivity(), "请输入正确的页码");
        }
    }

    @Override
    public void onCancel(View v) {
    }
}
