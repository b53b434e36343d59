/*
 * Handles the buttons of the new-version prompt that VersionCheckCallback builds. Confirm
 * downloads in-app when external storage is mounted and writable; otherwise it opens apkUrl in an
 * external viewer such as a browser and shows a toast. Cancel does nothing. Every confirm path
 * records today's date as the update time.
 */
package com.wellelor.dadatruck.utils;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.wellelor.dadatruck.dialog.ButtonClickListener;
import com.wellelor.dadatruck.toast.ToastUtils;

class UpdateDialogListener implements ButtonClickListener {
    final VersionCheckCallback parent;
    final String apkUrl;

    UpdateDialogListener(VersionCheckCallback callback, String url) {
        this.parent = callback;
        this.apkUrl = url;
    }

    @Override
    public void onConfirm(View v) {
        // Both checks must pass because DownloadRunnable writes the APK to external storage.
        if (StorageUtil.isExternalStorageMounted()) {
            if (StorageUtil.isExternalStorageWritable()) {
                // 写入app更新目录
                parent.updater.apkUrl = apkUrl;
                // showUpdateDialog passes apkUrl to the download, so the field is set just before
                // this call.
                parent.updater.showUpdateDialog();
            } else {
                final Uri uri = Uri.parse(apkUrl);
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // ACTION_VIEW on the URL hands the download to whichever app handles that link.
                parent.updater.context.startActivity(intent);
                ToastUtils.show(parent.updater.context.getApplicationContext(), "SDCard卡无读写权限！，跳转浏览器下载");
            }
        } else {
            final Uri uri = Uri.parse(apkUrl);
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            parent.updater.context.startActivity(intent);
            ToastUtils.show(parent.updater.context.getApplicationContext(), "无SDCard卡无内存读写权限！，跳转浏览器下载");
        }
        // 记录已经更新了
        final String nowTime = DateUtils.formatTime(DateUtils.currentTimeClamped(), "yyyy-MM-dd");
        // Saved even if the download later fails; the clamped clock gives a date such as
        // 2018-03-05.
        parent.updater.saveUpdateTime(nowTime);
    }

    @Override
    public void onCancel(View v) {
    }
}
