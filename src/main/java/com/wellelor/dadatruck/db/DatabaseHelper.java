/*
 * Lazily creates one SQLiteOpenHelper for the "magazine_date" database at version 1 and hands out
 * its database. onCreate builds the history table that HistoryDao reads and writes.
 */
package com.wellelor.dadatruck.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static DatabaseHelper instance = null;

    public static SQLiteDatabase getDatabase(Context c) {
        if (instance == null) {
            // The context passed on the first call is the one the helper keeps; contexts from
            // later calls are not used.
            instance = new DatabaseHelper(c, "magazine_date", null, 1);
        }
        // getReadableDatabase normally returns a writable database and falls back to read-only
        // only when it cannot be opened for writing.
        return instance.getReadableDatabase();
    }

    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("create table history(history_pkey_id integer primary key autoincrement,Id integer,Mode integer,VisitQty integer,Score integer,Title varchar(400),Contents text,AudioUrl text,AudioProgress varchar(40),update_time integer,Source varchar(50),CreateTime varchar(40) );");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Empty: with only version 1 in use, there is no upgrade step.
     */
    public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
    }
}
