/*
 * Opens a numeric input dialog for jumping to a page, with a hint showing the page count, and
 * passes the dialog to PageJumpConfirmListener so it can read the typed value.
 */
package com.wellelor.dadatruck.activity;

import android.text.InputType;
import android.view.View;

import com.wellelor.dadatruck.dialog.InputDialog;

class CollectPageJumpClickListener implements View.OnClickListener {
    final CollectActivity activity;

    CollectPageJumpClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InputDialog dialog = new InputDialog(activity.getActivity());
        dialog.setTitleText("页码跳转");
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog.setHint("最大页码为" + activity.pageCount);
        dialog.show();
        dialog.setButtonListener(new PageJumpConfirmListener(this,dialog));
    }

}
