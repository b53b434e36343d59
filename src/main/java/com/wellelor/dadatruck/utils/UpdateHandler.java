/*
 * Receives UpdateStatus codes posted by DownloadRunnable and AppUpdater and acts on them on its
 * looper's thread. It moves the progress bar, then checks the finished APK's signature. It either
 * launches the installer or deletes the file and raises NetworkException, which shows an error
 * alert. All state lives on the wrapped AppUpdater, so progressBar, dialog and context must be set
 * before the matching messages arrive.
 */
package com.wellelor.dadatruck.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;
import java.util.Arrays;

class UpdateHandler extends Handler {
    final AppUpdater updater;

    UpdateHandler(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void handleMessage(Message msg) {
        // Senders put the enum ordinal in msg.what and it is resolved here by code, so each
        // constant's code must equal its ordinal.
        switch (UpdateStatus.fromCode(msg.what)) {
            case DownUpdate:
                updater.progressBar.setProgress(updater.progress);
                break;
            case DownOver:
                File file = new File("/sdcard/APK/DaDaTruck.apk");
                // Installs only when the downloaded archive carries exactly the same signing
                // certificates as the installed app.
                if (hasSameSignature(updater.context, file)) {
                    AppUtils.installApk(updater.context, file);
                    updater.dialog.cancel();
                } else {
                    file.delete();
                    updater.dialog.cancel();
                    // A signature mismatch reuses the network error alert by posting
                    // NetworkException back to this handler.
                    sendEmptyMessage(UpdateStatus.NetworkException.ordinal());
                }
                break;
            case UpdateByBrowser:
                break;
            case NetworkException:
                new AlertDialog.Builder(
                        updater.context)
                        .setTitle("提示")
                        .setMessage("网络不畅或服务器繁忙！")
                        .setPositiveButton("确定",
                                new DismissClickListener(this))
                        .create().show();
                break;
            default:
                Toast.makeText(updater.context, "欢迎使用哒哒司机端！", Toast.LENGTH_LONG).show();
                break;
        }
    }

    private static boolean hasSameSignature(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        // GET_SIGNATURES makes the package manager read the archive's certificates; a null result
        // means the archive could not be parsed.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element, so both the certificates and their order
            // must match. Missing installed signatures count as a mismatch.
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the app's own package is treated as a mismatch.
            return false;
        }
    }
}
