/*
 * On a long press, asks the user to confirm deleting the row and hands the row index to
 * DeleteConfirmListener.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellelor.dadatruck.dialog.MessageDialog;

class CollectItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CollectActivity activity;

    CollectItemLongClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        MessageDialog messageDialog = new MessageDialog(activity.getActivity(), "提示", "是否删除该条记录");
        messageDialog.show();
        messageDialog.setButtonListener(new DeleteConfirmListener(this,position));
        // Returning true consumes the long press, so the row's ordinary click handler is not also
        // triggered.
        return true;
    }

}
