/*
 * Drives the in-app upgrade. checkVersion posts the user and driver ids to the DriverCheckVersion
 * service and hands the reply to VersionCheckCallback, which may ask the user to download. On
 * confirm, apkUrl is set and showUpdateDialog shows a progress dialog and starts DownloadRunnable
 * on a new thread. That thread writes progress and posts UpdateStatus codes to UpdateHandler,
 * which moves progressBar, installs the file or shows an error. These classes share the fields
 * here, so showUpdateDialog must run first to create the progressBar and dialog that the handler
 * and the download thread use.
 */
package com.wellelor.dadatruck.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;

import java.util.HashMap;

public class AppUpdater {
    public Context context;
    private AlertDialog.Builder dialogBuilder;
    public ProgressBar progressBar;
    Dialog dialog;

    String apkUrl;
    /**
     * Read by DownloadRunnable after each chunk; setting it true ends the loop after the current
     * write.
     */
    public boolean downloadCancelled = false;

    /**
     * Created without a looper argument, so it binds to the constructing thread's looper;
     * AppUpdater must be built on a thread that has one, normally the UI thread.
     */
    Handler handler = new UpdateHandler(this);
    private Thread downloadThread;
    /**
     * Download percentage, written by the worker thread and shown by UpdateHandler on DownUpdate.
     */
    int progress;
    public AppUpdater(Context context) {
        this.context = context;
    }

    /**
     * showLatestToast decides whether VersionCheckCallback tells the user when no newer version
     * exists.
     */
    public void checkVersion(String uid, String did, final Boolean showLatestToast) {
        HashMap<String, String> itemMap = new HashMap<String, String>();
        itemMap.put("UserIdEncode", uid);
        itemMap.put("DriverId", did);
        itemMap.put("VersionName", "");
        String content = ParserJson.toJson(itemMap);
        new OnlineMusicAsyncTask(context, new VersionCheckCallback(this, showLatestToast), false)
                .execute(new String[] { "DriverCheckVersion", content });
    }

    /**
     * Stores the given date string under app_update_time in the user_file preferences; it is
     * called after a successful check and again after the user confirms an update.
     */
    final void saveUpdateTime(final String time) {
        final SharedPreferences prefs = PrefsUtil.getPrefs(context
                .getApplicationContext(), "user_file");
        PrefsUtil.putPref(prefs, "app_update_time", time);
    }

    /**
     * downloadTask reads apkUrl, so the field is set before the thread starts.
     */
    public void startDownload(String url) {
        this.apkUrl = url;
        downloadThread = new Thread(downloadTask);
        downloadThread.start();
    }

    public  Runnable downloadTask = new DownloadRunnable(this);

    public void showUpdateDialog() {
        try {
            dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setTitle("App版本更新");
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_app_update, null);
            dialogBuilder.setView(view);
            progressBar = (ProgressBar) view.findViewById(R.id.seekbar_app_update);
            progressBar.setMax(100);
            dialog = dialogBuilder.create();
            dialog.show();
            // apkUrl must already be set by the caller, since this passes the field to
            // startDownload.
            startDownload(apkUrl);
        }catch(Exception ex) {
            // Any failure while building the dialog is reported as NetworkException, which shows
            // the generic network error alert.
            handler.sendEmptyMessage(UpdateStatus.NetworkException.ordinal());
        }
    }
}
