/*
 * Receives JPush broadcasts and dispatches on the intent action. Registration ids, custom
 * messages, received notifications, rich push callbacks and connection changes are only logged. An
 * opened notification launches PendingListActivity carrying all of the push extras. Every
 * broadcast first has its extras dumped into the log through buildExtrasString. Any exception
 * thrown while handling is caught and logged, so a malformed push does not escape onReceive.
 */
package com.wellelor.dadatruck.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.wellelor.dadatruck.activity.PendingListActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // The extras dump is built before the action is examined, so it runs for every action,
            // unhandled ones included.
            PushLogger.debug("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + MyReceiver.buildExtrasString(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                PushLogger.debug("JPush", "[MyReceiver] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                PushLogger.debug("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                PushLogger.debug("JPush", "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                PushLogger.debug("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                PushLogger.debug("JPush", "[MyReceiver] 用户点击打开了通知");
                //打开自定义的Activity
                Intent i = new Intent(context, PendingListActivity.class);
                // Copying the whole bundle hands every push extra, including the JSON extra, to
                // PendingListActivity.
                i.putExtras(bundle);
                // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP
                // makes an existing PendingListActivity in the task receive the intent after the
                // activities above it are cleared.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);


            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                PushLogger.debug("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                PushLogger.warn("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                PushLogger.debug("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // Catching every exception keeps a failure in one branch, such as a launch error, from
            // crashing the receiver; only the message is logged.
            PushLogger.error("JPush", "[MyReceiver] onReceive failed: " + e);

        }


    }

    // 汇总所有的 intent extra 数据，用于日志
    private static String buildExtrasString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each value is read with the getter matching its known type: the notification id as int,
        // the connection flag as boolean, the JSON extra expanded key by key, and everything else
        // as a string. Each entry starts on a new line.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty or missing JSON extra is logged and skipped, adding nothing to the
                // output.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    PushLogger.info("JPush", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    // Each top-level JSON key becomes its own line; for example {"a":1,"b":"x"}
                    // produces two lines ending in "value: [a - 1]" and "value: [b - x]".
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid JSON is logged without stopping the key loop, and lines already
                    // appended stay in the output.
                    PushLogger.error("JPush", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
