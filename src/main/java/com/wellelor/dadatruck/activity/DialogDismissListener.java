/*
 * Dialog click handler with an empty body, so a press has no effect beyond the dialog's own
 * handling.
 */
package com.wellelor.dadatruck.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final DetailActivity activity;

    DialogDismissListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
