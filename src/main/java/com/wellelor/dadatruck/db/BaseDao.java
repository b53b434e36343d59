/*
 * Base for data-access classes. It gives subclasses the shared database from DatabaseHelper and
 * keeps the application context rather than the caller's.
 */
package com.wellelor.dadatruck.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class BaseDao {
    protected SQLiteDatabase database;
    protected Context context;

    public BaseDao(Context c) {
        this.database = DatabaseHelper.getDatabase(c);
        this.context = c.getApplicationContext();
    }
}
