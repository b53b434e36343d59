/*
 * Handles the DriverCheckVersion reply requested by AppUpdater.checkVersion. On success it records
 * the update time and parses the reply into an AppMsgBean. It shows a download prompt when the
 * server's version number is higher than the installed one, wiring the prompt's confirm button to
 * UpdateDialogListener. Any request error just shows a toast.
 */
package com.wellelor.dadatruck.utils;

import android.text.TextUtils;

import com.wellelor.dadatruck.beans.AppMsgBean;
import com.wellelor.dadatruck.dialog.MessageDialog;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;

class VersionCheckCallback implements OnlineMusicAsyncTask.MusicCallback {
    final Boolean showLatestToast;
    final AppUpdater updater;

    VersionCheckCallback(AppUpdater updater, Boolean showLatestToast) {
        this.updater = updater;
        this.showLatestToast = showLatestToast;
    }

    @Override
    public void onSuccess(String response, String info) {
        // The check date is saved before the reply is inspected, so it is stored even if parsing
        // fails.
        updater.saveUpdateTime(DateUtils.formatTime(DateUtils.currentTimeClamped(), "yyyy-MM-dd"));
        AppMsgBean bean = ParserJson.fromJson(response, AppMsgBean.class);
        // A reply that cannot be parsed ends here with no message to the user.
        if (bean != null) {
            // A version code and a download URL are both required before any comparison.
            if (TextUtils.isEmpty(bean.getVersionCode()) || TextUtils.isEmpty(bean.getAppUrl())) {
                ToastUtils.show(updater.context.getApplicationContext(), "检查更新异常");
                return;
            }
            Double vs  = Double.valueOf(0.1);
            try {
                // The version name is compared as a double, and an unparsable value becomes 0.1.
                // Server 2.5 against installed 2.4 shows the prompt.
                vs = Double.parseDouble(bean.getVersionName());
            } catch (Exception ex) {
                vs = Double.valueOf(0.1);
            }
            double version = vs.doubleValue();
            if (version > AppUtils.getAppVersion(updater.context)) {
                showUpdateConfirm(bean.getAppUrl());
            } else if (showLatestToast){
                ToastUtils.show(updater.context.getApplicationContext(), "已经是最新版本");
            }
        }
    }

    private void showUpdateConfirm(final String url) {
        MessageDialog dialog = new MessageDialog(updater.context);
        dialog.setConfirmText("前往下载");
        dialog.setCancelText("下次再说");
        dialog.setMessage("发现新版本，是否前往安装");
        dialog.show();
        // The listener is attached after show(), and the url is passed on so the confirm path can
        // download it.
        dialog.setButtonListener(new UpdateDialogListener(this, url));
    }

    @Override
    public void onError(String message) {
        // Every request failure is shown to the user as "no update available".
        ToastUtils.show(updater.context.getApplicationContext(), "暂无更新");
    }
}
