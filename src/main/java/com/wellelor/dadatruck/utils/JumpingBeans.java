/*
 * start captures the current text and posts run, which redraws the captured text plus a growing
 * run of dots and posts itself again every PERIOD while running is set. animate clears running,
 * removes the pending post and writes the captured text back. start and animate touch the TextView
 * directly, so they belong on the main thread, where run is posted too.
 */
package com.wellelor.dadatruck.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Loading-text animation: appends one, two, three dots in turn after the text.
 * of(view).animate().start() runs it; animate() on a running one stops it and restores the text.
 */
public class JumpingBeans implements Runnable {

    /**
     * Milliseconds between frames.
     */
    private static final long PERIOD = 400;

    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each frame is rebuilt from this text, so dots never pile up across frames.
     */
    private CharSequence text;
    private int dots;
    private boolean running;

    private JumpingBeans(TextView textView) {
        this.textView = textView;
    }

    public static JumpingBeans of(TextView textView) {
        return new JumpingBeans(textView);
    }

    public JumpingBeans animate() {
        if (running) {
            running = false;
            // Removing the pending post stops the cycle, and the running check in run covers a
            // frame that was already on its way.
            handler.removeCallbacks(this);
            textView.setText(text);
        }
        return this;
    }

    public JumpingBeans start() {
        if (!running) {
            running = true;
            text = textView.getText();
            dots = 0;
            handler.post(this);
        }
        return this;
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        StringBuilder sb = new StringBuilder(text);
        for (int i = 0; i < dots; i++) {
            sb.append('.');
        }
        textView.setText(sb);
        // The count cycles 0, 1, 2, 3, 0, showing "text", "text.", "text..", "text..." and then
        // plain text again.
        dots = (dots + 1) % 4;
        handler.postDelayed(this, PERIOD);
    }
}
