/*
 * Confirm button of the delete dialog: looks up the row bean at the stored position and passes it,
 * with that position, to activity.requestFavourite.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.dialog.ButtonClickListener;

class DeleteConfirmListener implements ButtonClickListener {
    final CollectItemLongClickListener collectListener;
    final int position;
    DeleteConfirmListener(CollectItemLongClickListener collectListener, int position) {
        this.collectListener = collectListener;
        this.position = position;
    }

    @Override
    public void onConfirm(View view) {
        ContentBean bean = (ContentBean) collectListener.activity.adapter.getItem(position);
        collectListener.activity.requestFavourite(bean, position);
    }

    /**
     * Cancelling sends no request and leaves the row in place.
     */
    @Override
    public void onCancel(View view) {

    }
}
