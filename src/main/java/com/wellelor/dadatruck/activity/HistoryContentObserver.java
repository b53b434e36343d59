/*
 * Content observer for the history screen that passes each change notification on to the base
 * ContentObserver.
 */
package com.wellelor.dadatruck.activity;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

public class HistoryContentObserver extends ContentObserver {
    final HistoryActivity activity;

    /**
     * The handler decides which thread receives onChange; a null handler means delivery on an
     * arbitrary thread.
     */
    public HistoryContentObserver(HistoryActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
        }
    }
}
