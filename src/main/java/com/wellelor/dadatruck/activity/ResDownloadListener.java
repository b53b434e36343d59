/*
 * Queues a download of the detail screen's audio URL through the system DownloadManager. The file
 * is saved in the public Music directory, named from the content title plus ".mp3". The manager
 * and the returned download id are stored on ResDetailActivity.
 */
package com.wellelor.dadatruck.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

class ResDownloadListener implements View.OnClickListener {
    final ResDetailActivity activity;

    ResDownloadListener(ResDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse(activity.content.getAudioUrl());
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Only Wi-Fi is allowed and roaming is refused, so without Wi-Fi the download waits in the
        // queue.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("下载");
        request.setDescription(activity.content.getTitle() + "下载");
        request.setAllowedOverRoaming(false);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, activity.content.getTitle() + ".mp3");

        activity.downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once; the transfer runs in the system download service, not in this
        // click handler.
        activity.downloadId = activity.downloadManager.enqueue(request);
    }
}
