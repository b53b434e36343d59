/*
 * Receives the clicked view and the dialog's EditText, so the caller can read the input.
 */
package com.wellelor.dadatruck.dialog;

import android.view.View;
import android.widget.EditText;

public interface InputListener {
    void onConfirm(View v, EditText input);

    void onCancel(View v, EditText input);
}
