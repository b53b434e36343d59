/*
 * Builds an intent for the given screen with the bean under IntentKeys.dataKey and starts it
 * through launch. The typed start methods all delegate to start and differ only in the bean type
 * they accept; startResDetail alone adds IntentKeys.typeKey. The opened screen reads the bean back
 * with getSerializableExtra(IntentKeys.dataKey).
 */
package com.wellelor.dadatruck.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellelor.dadatruck.activity.ResDetailActivity;
import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.beans.InfoSkipCarTypeBean;
import com.wellelor.dadatruck.beans.OrderBean;
import com.wellelor.dadatruck.beans.UserInfoBean;

import java.io.Serializable;

/**
 * Opens a screen with its bean under IntentKeys.dataKey.
 */
public class IntentLauncher {

    public static void start(Context context, Serializable data, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(IntentKeys.dataKey, data);
        launch(context, intent);
    }

    public static void startOrderActivity(Context context, OrderBean order, Class<?> cls) {
        start(context, order, cls);
    }

    public static void startCarTypeActivity(Context context, InfoSkipCarTypeBean info, Class<?> cls) {
        start(context, info, cls);
    }

    public static void startUserInfoActivity(Context context, UserInfoBean user, Class<?> cls) {
        start(context, user, cls);
    }

    /**
     * readOnly is handed to ResDetailActivity under IntentKeys.typeKey.
     */
    public static void startResDetail(Context context, ContentBean content, boolean readOnly) {
        Intent intent = new Intent(context, ResDetailActivity.class);
        intent.putExtra(IntentKeys.dataKey, content);
        intent.putExtra(IntentKeys.typeKey, readOnly);
        launch(context, intent);
    }

    /**
     * Sets no typeKey, so ResDetailActivity gets whatever default it uses when that boolean is
     * missing.
     */
    public static void startResDetailDefault(Context context, ContentBean content) {
        start(context, content, ResDetailActivity.class);
    }

    private static void launch(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity, such as the Application,
        // needs FLAG_ACTIVITY_NEW_TASK; an Activity context starts it in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
