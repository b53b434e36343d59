/*
 * Resets a driver's password through the security question screen and then logs in with the new
 * password. Each attempt builds a fresh FindPwActivity, fills in phone, new password, confirmation
 * and answer, optionally picks the first question from the dialog list, and presses reset.
 * Refusals are told apart only by toast text. lastScreen() staying null shows that no refused
 * attempt went on to the login screen.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.wellelor.dadatruck.AppTest;
import com.wellelor.dadatruck.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Recover the password with the security question, then log in with the new one. */
public class FindPwActivityTest extends AppTest {

    private FindPwActivity recover(String password, String again, boolean pickQuestion, String answer) {
        FindPwActivity find = Robolectric.buildActivity(FindPwActivity.class).setup().get();
        ((TextView) find.findViewById(R.id.id_find_user_Id)).setText(PHONE);
        ((TextView) find.findViewById(R.id.id_new_password)).setText(password);
        ((TextView) find.findViewById(R.id.id_confirm)).setText(again);
        if (pickQuestion) {
            // Without this pick no question is selected, and the reset is refused with the
            // choose-a-question toast.
            find.questionButton.performClick();
            ((ListView) lastDialog().findViewById(R.id.list_menu)).performItemClick(null, 0, 0);
        }
        ((TextView) find.findViewById(R.id.id_answer)).setText(answer);
        find.findViewById(R.id.id_confirm_reset).performClick();
        settle();
        return find;
    }

    @Test
    public void recoverPasswordThenLogInWithIt() {
        // Row 0 of the question list is the birthplace question, and this answer matches the stub
        // account while a different city is refused.
        FindPwActivity find = recover("abcdef", "abcdef", true, "北京");
        assertEquals("你的出生地是？", find.questionButton.getText().toString());
        assertEquals("密码已重置，请登录", lastToast());
        assertTrue(find.isFinishing());
        // A successful reset finishes this screen and leads to login, and logging in with the new
        // password then reaches the order center.
        assertEquals(LoginActivity.class.getName(), lastScreen());
        logIn(PHONE, "abcdef");
        assertEquals(DriverOrderCenterActivity.class.getName(), lastScreen());
    }

    @Test
    public void mismatchNoQuestionAndWrongAnswerAreRefused() {
        recover("abcdef", "abcdeg", true, "北京");
        assertEquals("密码不一致，请仔细检查", lastToast());
        recover("abcdef", "abcdef", false, "北京");
        assertEquals("请选择安全问题", lastToast());
        recover("abcdef", "abcdef", true, "上海");
        assertEquals("安全问题或答案不正确", lastToast());
        assertNull(lastScreen());
    }
}
