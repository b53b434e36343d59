/*
 * Checks external storage: mounted by the state string from Environment, writable by the
 * directory's own write check.
 */
package com.wellelor.dadatruck.utils;

import android.os.Environment;

public class StorageUtil {

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The update download is written under external storage. */
    public static boolean isExternalStorageWritable() {
        return Environment.getExternalStorageDirectory().canWrite();
    }
}
