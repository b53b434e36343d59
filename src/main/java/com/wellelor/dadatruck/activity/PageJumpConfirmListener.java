/*
 * Built by CollectPageJumpClickListener, which passes in the dialog to read.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

import com.wellelor.dadatruck.dialog.ButtonClickListener;
import com.wellelor.dadatruck.dialog.InputDialog;
import com.wellelor.dadatruck.toast.ToastUtils;

/**
 * Reads the typed page number and loads that page when it is from 1 to pageCount.
 */
class PageJumpConfirmListener implements ButtonClickListener {
    final CollectPageJumpClickListener pageJumpListener;
    final InputDialog dialog;
    PageJumpConfirmListener(CollectPageJumpClickListener pageJumpListener, InputDialog dialog) {
        this.pageJumpListener = pageJumpListener;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(View view) {
        try {
            // Integer.valueOf throws on empty text, non-digits or a value past int range, so "",
            // "abc" and "99999999999" all reach the catch.
            int page = Integer.valueOf(dialog.getInputText());
            // With pageCount 5, "0" and "6" get the not-found toast, while "3" sets currentPage to
            // 3 and loads it.
            if (page < 1 || page > pageJumpListener.activity.pageCount) {
                ToastUtils.showLongToast(pageJumpListener.activity.getActivity(), "找不到该页码");
            } else {
                pageJumpListener.activity.currentPage = page;
                pageJumpListener.activity.loadPage(pageJumpListener.activity.currentPage);
            }
        } catch (Exception e) {
            // The broad catch also covers anything thrown by loadPage, which then shows the same
            // bad-input toast.
            ToastUtils.showLongToast(pageJumpListener.activity.getActivity(), "请输入正确的页码");
        }
    }

    @Override
    public void onCancel(View view) {

    }
}
