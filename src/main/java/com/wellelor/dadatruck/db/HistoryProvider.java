/*
 * Exposes the SQLite table named history through the ContentProvider interface, so screens read
 * and change it through a ContentResolver. Each entry point first runs checkUri, which throws for
 * any URI whose last path segment is not "history", and then calls the shared database that
 * DatabaseHelper.getDatabase returns. Queries register their cursor on the request URI, and a
 * write that changes at least one row notifies that URI, so cursors opened here see changes made
 * here.
 */
package com.wellelor.dadatruck.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The history table of DatabaseHelper's database, under
 * content://com.wellelor.dadauser.provider.HistoryProvider/history.
 */
public class HistoryProvider extends ContentProvider {

    private static final String TABLE = "history";

    @Override
    public boolean onCreate() {
        // Nothing is opened here; each call fetches the database from DatabaseHelper when it needs
        // it.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        checkUri(uri);
        // groupBy and having are null, so rows come back ungrouped.
        Cursor cursor = DatabaseHelper.getDatabase(getContext()).query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        checkUri(uri);
        return "vnd.android.cursor.dir/vnd.com.wellelor.history";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        checkUri(uri);
        long rowId = DatabaseHelper.getDatabase(getContext()).insert(TABLE, null, values);
        // SQLiteDatabase.insert returns -1 on failure; the caller then gets null and no change is
        // notified.
        if (rowId < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // A new row 7 inserted on .../history comes back as .../history/7.
        return ContentUris.withAppendedId(uri, rowId);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        checkUri(uri);
        int count = DatabaseHelper.getDatabase(getContext()).delete(TABLE, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        checkUri(uri);
        int count = DatabaseHelper.getDatabase(getContext()).update(TABLE, values, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    private static void checkUri(Uri uri) {
        // Only the last segment is compared, so a row URI such as .../history/7 is refused; rows
        // are picked through selection instead.
        if (!TABLE.equals(uri.getLastPathSegment())) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }
}
