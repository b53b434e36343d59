/*
 * Worker-thread body that streams the APK at updater.apkUrl into a fixed file. It reports progress
 * through updater.progress and UpdateStatus messages to updater.handler. It checks the cancel flag
 * after each chunk and sends DownOver when the stream ends. On a bad URL or I/O failure it deletes
 * the partial file, closes the dialog and reports NetworkException. It must run after
 * showUpdateDialog has created that dialog.
 */
package com.wellelor.dadatruck.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadRunnable implements Runnable {
    final AppUpdater updater;

    DownloadRunnable(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        URL url = null;
        try {
            url = new URL(updater.apkUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // The total size, used as the denominator for the percentage.
            int length = conn.getContentLength();
            InputStream is = conn.getInputStream();

            // Creates the folder if it is missing; mkdir makes only that one level.
            File file = new File("/sdcard/APK/");

            if (!file.exists()) {
                file.mkdir();
            }
            // 文件名
            File ApkFile = new File("/sdcard/APK/DaDaTruck.apk");

            FileOutputStream fos = new FileOutputStream(ApkFile);
            int count = 0;
            byte[] buf = new byte[1024];

            do {
                // Reads up to 1024 bytes; a return of -1 marks the end of the stream.
                int numread = is.read(buf);
                count += numread;
                // Percentage of the total: 51200 of 204800 bytes gives 25. It is posted before the
                // end check, so the last read also sends an update.
                updater.progress = (int) (((float) count / length) * 100);
                // 下载进度
                updater.handler.sendEmptyMessage(UpdateStatus.DownUpdate.ordinal());
                // End of stream, after which the handler verifies and installs the file. A cancel
                // leaves the loop without sending DownOver.
                if (numread <= 0) {
                    updater.handler.sendEmptyMessage(UpdateStatus.DownOver.ordinal());
                    break;
                }
                fos.write(buf, 0, numread);
            } while (!updater.downloadCancelled);

            fos.close();
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            downloadFailed();
        } catch (IOException e) {
            e.printStackTrace();
            downloadFailed();
        }
    }

    /**
     * 下载失败：删除未下完的文件，关闭下载框并提示
     */
    private void downloadFailed() {
        // Removes the partial file so an incomplete APK is not left behind.
        new File("/sdcard/APK/DaDaTruck.apk").delete();
        // Needs the dialog created by showUpdateDialog.
        updater.dialog.cancel();
        updater.handler.sendEmptyMessage(UpdateStatus.NetworkException.ordinal());
    }
}
