/*
 * Callbacks that BaseDialog's confirm and cancel buttons invoke with the clicked view, after any
 * dismiss.
 */
package com.wellelor.dadatruck.dialog;

import android.view.View;

/**
 * 按钮点击事件监听器
 */
public interface ButtonClickListener {
    void onConfirm(View v);

    void onCancel(View v);
}
