/*
 * Receives the countdown codes posted by CountdownRunnable and updates the send-code button for
 * each one.
 */
package com.wellelor.dadatruck.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class CountdownHandler extends Handler{
    final ChangePwActivity activity;
    CountdownHandler(ChangePwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // -9 shows the remaining seconds, read from countdown when the message is handled; -8
        // restores the button and resets countdown to 90 for the next run.
        if (msg.what == -9) {
            activity.sendCodeButton.setText("重新发送(" + activity.countdown + ")");
        } else if (msg.what == -8) {
            activity.sendCodeButton.setText("获取验证码");
            activity.sendCodeButton.setClickable(true);
            activity.countdown = 90;
        } else {
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            Log.e("event", "event=" + event);
        }
    }
}
