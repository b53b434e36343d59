/*
 * Checks the feedback screen against the stub server's feedback list: empty text shows a hint,
 * stores nothing and leaves the screen open, while filled text is stored with the sender's phone
 * as UserId and closes the screen.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.wellelor.dadatruck.AppTest;
import com.wellelor.dadatruck.R;

import org.junit.Test;

import stubserver.State;

/** Feedback text is sent and stored; empty text is refused with the hint. */
public class FeekBackActivityTest extends AppTest {

    @Test
    public void feedbackIsSentAndEmptyTextRefused() {
        logIn(PHONE, PASSWORD);
        FeekBackActivity screen = open(FeekBackActivity.class);
        // The size before sending is both the size expected after a refusal and the index of the
        // entry a successful send adds.
        int stored = server.state().feedback.size();
        screen.findViewById(R.id.id_feed).performClick();
        settle();
        assertEquals("请输入反馈内容", lastToast());
        assertEquals(stored, server.state().feedback.size());
        assertFalse(screen.isFinishing());
        ((TextView) screen.findViewById(R.id.id_feedback)).setText("订单列表加载有点慢");
        screen.findViewById(R.id.id_feed).performClick();
        settle();
        assertEquals("感谢您的反馈", lastToast());
        State.Feedback sent = server.state().feedback.get(stored);
        assertEquals(PHONE + ": 订单列表加载有点慢", sent.UserId + ": " + sent.Content);
        assertTrue(screen.isFinishing());
    }
}
