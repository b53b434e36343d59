/*
 * Opens a numeric input dialog for jumping to a search page, with a hint showing the current
 * totalPages. SearchPageJumpDialogListener handles the answer.
 */
package com.wellelor.dadatruck.activity;

import android.text.InputType;
import android.view.View;

import com.wellelor.dadatruck.dialog.InputDialog;

class SearchPageJumpListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchPageJumpListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputDialog dialog = new InputDialog(activity.getActivity());
        dialog.setTitleText("页码跳转");
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog.setHint("最大页码为" + activity.totalPages);
        dialog.show();
        // The listener is given the dialog itself, so that on confirm it can read the typed text.
        dialog.setButtonListener(new SearchPageJumpDialogListener(this, dialog));
    }
}
