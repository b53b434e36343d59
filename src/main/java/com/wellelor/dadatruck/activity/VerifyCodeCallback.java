package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;

class VerifyCodeCallback implements OnlineMusicAsyncTask.MusicCallback {
    final RegisterActivity activity;

    VerifyCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String info, String s1) {
        // The button stays unclickable until the handler's -8 message restores it.
        // The SMS is sent on its own thread; sendVerifyCode reports back on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                activity.sendVerifyCode();
            }
        }).start();
        activity.checkButton.setClickable(false);
        activity.checkButton.setText("重新发送(" + activity.countdownSeconds + ")");
        // The countdown runs on its own thread and updates the UI only through the handler.
        Thread t = new Thread(new VerifyCountdownTask(this));
        t.start();
    }

    @Override
    public void onError(String err) {
        ToastUtils.show(activity.getActivity(), err);
    }
}
