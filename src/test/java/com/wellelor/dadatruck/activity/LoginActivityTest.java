/*
 * Drives LoginActivity through the AppTest helpers against the stub server. A correct phone and
 * password start DriverOrderCenterActivity, and a LoginActivity built afterwards forwards there as
 * well, so the login outlives the first activity instance. A wrong password, or a reply without
 * the driver's fields, starts nothing. A malformed phone or an empty password is refused with a
 * toast before sending.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.wellelor.dadatruck.AppTest;
import com.wellelor.dadatruck.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Log in with phone and password; a logged-in driver goes straight to the order center. */
public class LoginActivityTest extends AppTest {

    @Test
    public void loginOpensOrderCenterAndIsRemembered() {
        LoginActivity login = logIn(PHONE, PASSWORD);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DriverOrderCenterActivity.class.getName(), next.getComponent().getClassName());
        // This second LoginActivity is only set up, with no credentials typed, so forwarding to
        // the order center can only come from the login stored by the first.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(DriverOrderCenterActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = logIn(PHONE, "654321");
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    // A reply without the driver's fields logs nobody in.
    @Test
    public void malformedReplyLogsNobodyIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Calls the reply callback directly with an empty JSON object, skipping the server, so
        // only the parsing of a reply lacking driver fields is exercised.
        login.onSuccess("{}", "登录成功");
        assertEquals("获取服务器数据失败，请稍后再试", lastToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        // The login screen stays open after the failure instead of finishing.
        assertFalse(login.isFinishing());
    }

    @Test
    public void badPhoneAndEmptyPasswordAreRefusedBeforeSending() {
        // The seven-digit number fails the phone format check, so its toast is the one shown.
        LoginActivity login = logIn("1380000", PASSWORD);
        assertEquals("手机号码格式不正确", lastToast());
        // The result of this second logIn is discarded and only its toast is checked; the final
        // assertion looks at the first activity only.
        logIn(PHONE, "");
        assertEquals("请输入密码!", lastToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
