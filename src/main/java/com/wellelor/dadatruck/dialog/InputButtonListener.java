/*
 * Bridges BaseDialog's button callbacks to InputDialog's InputListener, passing the dialog's
 * EditText along with the clicked view. The listener field is read on each click, and nothing
 * happens while it is null.
 */
package com.wellelor.dadatruck.dialog;

import android.view.View;

class InputButtonListener implements ButtonClickListener {
    final InputDialog dialog;

    InputButtonListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(View v) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm(v, dialog.input);
        }
    }

    @Override
    public void onCancel(View v) {
        if (dialog.listener != null) {
            dialog.listener.onCancel(v, dialog.input);
        }
    }
}
