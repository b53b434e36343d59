/*
 * Drives the push receiver as the push SDK would, by broadcasting JPushInterface's action strings
 * to this app, then reading the log lines written under tag "JPush" and the activity started. Only
 * an opened notification is expected to start anything; the other actions should log and stop.
 */
package com.wellelor.dadatruck.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.wellelor.dadatruck.activity.PendingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The push receiver, sent its broadcasts by hand as the push SDK would. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void push(Intent intent) {
        // setPackage limits the broadcast to this app's receivers, and idling the main looper runs
        // onReceive before the assertions.
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String text) {
        // Matches substrings, so a check passes if any JPush log line contains the text.
        return ShadowLog.getLogsForTag("JPush").stream().anyMatch(l -> l.msg.contains(text));
    }

    // An opened notification starts the waiting orders, with the push's extras.
    @Test
    public void openedNotificationStartsWaitingOrders() {
        push(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"OrderId\":\"1001\"}"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PendingListActivity.class.getName(), started.getComponent().getClassName());
        // The receiver starts the activity from a non-activity context, where Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("{\"OrderId\":\"1001\"}", started.getStringExtra(JPushInterface.EXTRA_EXTRA));
        assertTrue(logged("用户点击打开了通知"));
        // The receiver is expected to parse the EXTRA_EXTRA JSON and log each key with its value,
        // not just echo the raw string.
        assertTrue(logged("value: [OrderId - 1001]"));
    }

    // Other pushes are logged and open nothing.
    @Test
    public void otherPushesAreLoggedOnly() {
        push(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "新订单"));
        push(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
        push(new Intent(JPushInterface.ACTION_CONNECTION_CHANGE).putExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, true));
        assertTrue(logged("自定义消息: 新订单"));
        assertTrue(logged("通知的ID: 7"));
        assertTrue(logged("connected state change to true"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
