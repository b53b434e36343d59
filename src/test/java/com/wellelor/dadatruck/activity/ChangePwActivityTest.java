/*
 * Covers the password change. A code is requested for a phone, the send button stays unclickable
 * while it counts down and then comes back, and the code the server recorded is submitted with a
 * new password. The screen then goes to login, where the new password works. A wrong code and a
 * phone with no account are each refused with a toast, and no screen is started.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.wellelor.dadatruck.AppTest;
import com.wellelor.dadatruck.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Change password with an SMS code, then back to login. */
public class ChangePwActivityTest extends AppTest {

    private ChangePwActivity requestCode(String phone) {
        ChangePwActivity cp = Robolectric.buildActivity(ChangePwActivity.class).setup().get();
        // A short countdown lets the test see the last tick and the reset without waiting out the
        // screen's normal count.
        cp.countdown = 2;
        ((TextView) cp.findViewById(R.id.et_cp_phone)).setText(phone);
        cp.sendCodeButton.performClick();
        // The code is sent in the background; waitUntil runs the looper until the success toast
        // shows up.
        waitUntil(() -> "验证码发送成功".equals(lastToast()));
        return cp;
    }

    private void submit(ChangePwActivity cp, String code, String password) {
        ((TextView) cp.findViewById(R.id.et_cp_yz)).setText(code);
        ((TextView) cp.findViewById(R.id.et_cp_password)).setText(password);
        cp.findViewById(R.id.login_bt_submit).performClick();
        settle();
    }

    @Test
    public void changePasswordThenLogInWithIt() {
        ChangePwActivity cp = requestCode(PHONE);
        assertFalse(cp.sendCodeButton.isClickable());
        waitUntil(() -> cp.sendCodeButton.getText().toString().equals("重新发送(1)"));
        waitUntil(() -> cp.sendCodeButton.getText().toString().equals("获取验证码"));
        assertTrue(cp.sendCodeButton.isClickable());
        // server.lastSms gives back the code the server sent to this phone.
        submit(cp, server.lastSms(PHONE), "654321");
        assertEquals("密码修改成功，请重新登录", lastToast());
        assertEquals(LoginActivity.class.getName(), lastScreen());
        logIn(PHONE, "654321");
        assertEquals(DriverOrderCenterActivity.class.getName(), lastScreen());
        // No request in the whole flow, login included, was made from the main thread.
        assertEquals(List.of(), fromMainThread);
    }

    @Test
    public void wrongCodeAndUnknownUserAreRefused() {
        // A phone with no account still gets a code; the refusal comes only when the change is
        // submitted.
        ChangePwActivity cp = requestCode("13900003333");
        submit(cp, "000000", "654321");
        assertEquals("验证码错误或已过期", lastToast());
        submit(cp, server.lastSms("13900003333"), "654321");
        assertEquals("用户不存在", lastToast());
        assertNull(lastScreen());
        // Waiting for the button to be clickable again lets the countdown finish inside this test.
        waitUntil(() -> cp.sendCodeButton.isClickable());
    }
}
