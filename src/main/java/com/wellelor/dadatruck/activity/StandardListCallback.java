/*
 * Turns the reply into the standards list: AppUtils.parseStandards parses it, and a new
 * StandardAdapter over the result is set on activity.listView.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.adapter.StandardAdapter;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.utils.AppUtils;

class StandardListCallback implements MusicCallback {
    final StandardActivity activity;

    StandardListCallback(StandardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String urls, String message) {
        activity.standards = AppUtils.parseStandards(urls);
        // A fresh adapter replaces the old one on every successful reply, built with the
        // application context and the activity's layoutInflater; onError only toasts.
        activity.standardAdapter = new StandardAdapter(activity.getApplication(), activity.layoutInflater, activity.standards);
        activity.listView.setAdapter(activity.standardAdapter);
        activity.standardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showLongToast(activity.getApplicationContext(), error);
    }
}
