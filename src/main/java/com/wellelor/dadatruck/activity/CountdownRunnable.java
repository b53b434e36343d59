/*
 * Countdown loop for the code button: each second it posts -9 and decrements the shared countdown,
 * then posts -8 once it reaches zero.
 */
package com.wellelor.dadatruck.activity;

class CountdownRunnable implements Runnable {
    final ChangePwActivity activity;
    CountdownRunnable(ChangePwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.countdown > 0) {
            activity.handler.sendEmptyMessage(-9);
            if (activity.countdown <= 0) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.countdown--;
        }
        activity.handler.sendEmptyMessage(-8);
    }
}
