/*
 * Confirm-dialog handler that deletes one history entry from storage and from the list behind the
 * adapter, then refreshes the list.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;

import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.dialog.ButtonClickListener;

class HistoryDeleteListener implements ButtonClickListener {
    final int position;
    final HistoryActivity activity;

    HistoryDeleteListener(HistoryActivity activity, int position) {
        this.activity = activity;
        // The position is fixed when the listener is built, so the list must not change between
        // opening the dialog and confirming it.
        this.position = position;
    }

    @Override
    public void onConfirm(View v) {
        ContentBean item = (ContentBean) this.activity.adapter.getItem(this.position);
        this.activity.historyDataLoader.deleteById(item.getId());
        this.activity.historyItems.remove(this.position);
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel(View v) {
    }
}
