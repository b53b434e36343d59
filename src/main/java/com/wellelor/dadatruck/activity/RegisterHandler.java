/*
 * Handles messages on the looper of the thread that created it and updates RegisterActivity's
 * verification-code button. Message -9 shows the remaining seconds, and -8 restores the button and
 * resets the countdown. Any other message is only logged.
 */
package com.wellelor.dadatruck.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class RegisterHandler extends Handler {
    final RegisterActivity activity;

    RegisterHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == -9) {
            activity.checkButton.setText("重新发送(" + activity.countdownSeconds + ")");
        } else if (msg.what == -8) {
            activity.checkButton.setText("获取验证码");
            activity.checkButton.setClickable(true);
            // Resetting to 90 here makes the next send start a full countdown.
            activity.countdownSeconds = 90;
        } else {
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            Log.e("event", "event=" + event);
        }
    }
}
