/*
 * Stores ContentBean history records. Reads go straight to the local history table through the
 * shared database, while inserts and updates go through a content provider URI, and deleteById
 * writes to the table directly. save works as an upsert keyed on Id: it queries findById, inserts
 * when no row matches, otherwise updates, and then closes the cursor. getAll returns rows newest
 * first by update_time, which toContentValues sets to the current time on every write.
 */
package com.wellelor.dadatruck.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.wellelor.dadatruck.beans.ContentBean;

import java.util.ArrayList;

public class HistoryDao extends BaseDao {
    /**
     * Target of every insert and update; the provider behind this URI decides where those rows are
     * stored.
     */
    private Uri historyUri = Uri.parse("content://com.wellelor.dadauser.provider.HistoryProvider/history");

    public HistoryDao(Context c) {
        super(c);
    }

    public void save(ContentBean cb) {
        // Id is not the primary key, so the cursor can hold several rows. Any count above zero
        // leads to update, which rewrites all of them.
        Cursor history = findById(cb.getId());
        if (history == null || history.getCount() <= 0) {
            this.context.getContentResolver().insert(this.historyUri, toContentValues(cb));
        } else {
            update(cb);
        }
        if (history != null) {
            history.close();
        }
    }

    /**
     * The caller owns the returned cursor and must close it; the Id is bound as a string
     * parameter.
     */
    public Cursor findById(int id) {
        return this.database.rawQuery("select * from history where Id = ? ", new String[]{String.valueOf(id)});
    }

    public ArrayList<ContentBean> getAll() {
        ArrayList<ContentBean> list = new ArrayList();
        Cursor cursor = this.database.rawQuery("select * from history ORDER BY update_time desc", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContentBean cb = new ContentBean();
                // Each column name here matches one created in DatabaseHelper; getColumnIndex
                // returns -1 for a name that does not exist.
                cb.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                cb.setMode(cursor.getInt(cursor.getColumnIndex("Mode")));
                cb.setScore(cursor.getInt(cursor.getColumnIndex("Score")));
                cb.setVisitQty(cursor.getInt(cursor.getColumnIndex("VisitQty")));
                // Read as a long because it holds epoch milliseconds written by toContentValues.
                cb.setUpdate_time(cursor.getLong(cursor.getColumnIndex("update_time")));
                cb.setAudioProgress(cursor.getString(cursor.getColumnIndex("AudioProgress")));
                cb.setAudioUrl(cursor.getString(cursor.getColumnIndex("AudioUrl")));
                cb.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
                cb.setContents(cursor.getString(cursor.getColumnIndex("Contents")));
                cb.SetSource(cursor.getString(cursor.getColumnIndex("Source")));
                cb.setCreateTime(cursor.getString(cursor.getColumnIndex("CreateTime")));
                list.add(cb);
            }
            cursor.close();
        }
        return list;
    }

    public void update(ContentBean cb) {
        // Matches every row with this Id. The fresh update_time moves those rows to the top of
        // getAll.
        this.context.getContentResolver().update(this.historyUri, toContentValues(cb), "Id = ? ", new String[]{String.valueOf(cb.getId())});
    }

    public void deleteById(int id) {
        // Unlike insert and update, delete bypasses the provider and removes rows from the local
        // table directly.
        this.database.delete("history", "Id = ? ", new String[]{String.valueOf(id)});
    }

    /**
     * Maps the bean fields onto the history columns; the autoincrement history_pkey_id is left
     * out, so SQLite assigns it.
     */
    public ContentValues toContentValues(ContentBean cb) {
        ContentValues cv = new ContentValues();
        cv.put("Id", Integer.valueOf(cb.getId()));
        cv.put("Mode", Integer.valueOf(cb.getMode()));
        cv.put("VisitQty", Integer.valueOf(cb.getVisitQty()));
        cv.put("AudioUrl", cb.getAudioUrl());
        cv.put("Contents", cb.getContents());
        // The write time is used here, not a bean value, so each save refreshes the order. For
        // example, saving item 7 after item 3 lists item 7 first.
        cv.put("update_time", Long.valueOf(System.currentTimeMillis()));
        cv.put("Title", cb.getTitle());
        cv.put("Score", Integer.valueOf(cb.getScore()));
        cv.put("AudioProgress", cb.getAudioProgress());
        cv.put("Source", cb.getSource());
        cv.put("CreateTime", cb.getCreateTime());
        return cv;
    }
}
