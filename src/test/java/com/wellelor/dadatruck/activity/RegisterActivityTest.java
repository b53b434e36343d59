/*
 * Walks registration. requestCode opens RegisterActivity, shortens its countdown to two seconds,
 * enters a phone and requests an SMS code, then waits for the sent toast. submit fills code and
 * password and confirms. The success path takes the code the stub server recorded, registers, then
 * logs in with the new account. The refusal path covers a wrong code and an already registered
 * phone.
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

/** Register with phone, SMS code and password. */
public class RegisterActivityTest extends AppTest {

    private RegisterActivity requestCode(String phone) {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With two seconds the resend countdown ends within the test's waits, showing a remaining
        // count of 1 once before the normal label returns.
        reg.countdownSeconds = 2;
        ((TextView) reg.findViewById(R.id.register_phone)).setText(phone);
        reg.checkButton.performClick();
        settle();
        // The sent toast is waited for after settle(), so every caller starts with a code already
        // sent.
        waitUntil(() -> "验证码发送成功".equals(lastToast()));
        return reg;
    }

    private void submit(RegisterActivity reg, String code, String password) {
        ((TextView) reg.findViewById(R.id.register_code)).setText(code);
        ((TextView) reg.findViewById(R.id.register_password)).setText(password);
        reg.findViewById(R.id.register_confirm).performClick();
        settle();
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        RegisterActivity reg = requestCode("13900001111");
        // The button is unclickable while the countdown runs and becomes clickable again only when
        // its label is restored.
        assertFalse(reg.checkButton.isClickable());
        waitUntil(() -> reg.checkButton.getText().toString().equals("重新发送(1)"));
        waitUntil(() -> reg.checkButton.getText().toString().equals("获取验证码"));
        assertTrue(reg.checkButton.isClickable());
        // server.lastSms returns the code sent to that phone, so the submitted code is the valid
        // one.
        submit(reg, server.lastSms("13900001111"), "abc123");
        assertEquals("注册成功，请登录", lastToast());
        assertEquals(LoginActivity.class.getName(), lastScreen());
        logIn("13900001111", "abc123");
        assertEquals(DriverOrderCenterActivity.class.getName(), lastScreen());
        // The fromMainThread list from AppTest must still be empty after the whole flow.
        assertEquals(List.of(), fromMainThread);
    }

    @Test
    public void wrongCodeAndRegisteredPhoneAreRefused() {
        RegisterActivity reg = requestCode("13900002222");
        submit(reg, "000000", "abc123");
        assertEquals("验证码错误或已过期", lastToast());
        // The failed submit leaves no account for that phone in server state.
        assertNull(server.state().byPhone("13900002222"));
        // The countdown from the first request must end before the button accepts another click.
        waitUntil(() -> reg.checkButton.isClickable());
        ((TextView) reg.findViewById(R.id.register_phone)).setText(PHONE);
        reg.checkButton.performClick();
        settle();
        assertEquals("该手机号已注册", lastToast());
        // No SMS was recorded for the registered phone, so the refusal comes before any code is
        // sent. The label shows no countdown started.
        assertNull(server.lastSms(PHONE));
        assertEquals("获取验证码", reg.checkButton.getText().toString());
        assertNull(lastScreen());
    }
}
