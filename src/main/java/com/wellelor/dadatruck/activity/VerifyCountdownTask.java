/*
 * Background countdown for the verification-code button. It lowers countdownSeconds once a second
 * and posts -9 on each tick so RegisterHandler redraws the label on its own thread, then posts -8
 * to restore the button.
 */
package com.wellelor.dadatruck.activity;

class VerifyCountdownTask implements Runnable {
    final VerifyCodeCallback owner;

    VerifyCountdownTask(VerifyCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // -9 updates the countdown label once per second, -8 resets the button
        while (owner.activity.countdownSeconds > 0) {
            owner.activity.handler.sendEmptyMessage(-9);
            if (owner.activity.countdownSeconds <= 0) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Starting from 90, it posts 90 tick messages about a second apart, then sends -8 once
            // the count reaches 0. An interrupted sleep still decrements, so that tick is shorter.
            owner.activity.countdownSeconds--;
        }
        owner.activity.handler.sendEmptyMessage(-8);
    }
}
