/*
 * Covers the More screen: its version label, entries that open other screens, and the update
 * check. The update check either offers a download or reports that the app is current. Logout
 * returns to LoginActivity and forgets the user. Replies come from the shared stub server, and one
 * test overwrites its release data before opening the screen.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import com.wellelor.dadatruck.AppTest;
import com.wellelor.dadatruck.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** More: version label, update check, entries, and log out. */
public class MenuMoreActivityTest extends AppTest {

    @Test
    public void versionEntriesAndUpdateDownload() {
        // Storage is reported as mounted before the screen opens, so the later download attempt
        // runs with external storage available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MenuMoreActivity more = open(MenuMoreActivity.class);
        assertEquals("当前版本1.0", ((TextView) more.findViewById(R.id.menu_version)).getText().toString());
        int[] ids = {R.id.menu_standard, R.id.menu_about, R.id.menu_changepassword};
        Class<?>[] screens = {StandardActivity.class, AboutActivity.class, ChangePwActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // The entries are asserted right after their clicks with no settle(), as each one
            // starts its screen directly.
            more.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), lastScreen());
        }
        more.findViewById(R.id.menu_checkversion).performClick();
        // The update dialog appears only once the version reply is handled, so settle() runs
        // before the dialog's confirm button is read.
        settle();
        Button download = (Button) lastDialog().findViewById(R.id.confirm_button);
        assertEquals("前往下载", download.getText().toString());
        download.performClick();
        // The progress dialog is captured here so the wait below can tell when a different dialog
        // has replaced it.
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("App版本更新", shadowOf(progress).getTitle().toString());
        // The APK folder cannot be written here, so the download fails and says so.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != progress);
        // Once another dialog is the latest, the progress dialog must be closed and the new one
        // must carry the network error message.
        assertFalse(progress.isShowing());
        assertEquals("网络不畅或服务器繁忙！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    // No newer release
    @Test
    public void latestVersionOnlySaysSo() {
        // Setting the stub release's VersionName to 1.0, the same as the label checked in the
        // other test, means nothing newer is found: a toast appears and no dialog.
        server.state().release.VersionName = "1.0";
        open(MenuMoreActivity.class).findViewById(R.id.menu_checkversion).performClick();
        settle();
        assertEquals("已经是最新版本", lastToast());
        assertNull(lastDialog());
    }

    @Test
    public void logoutClearsUserAndShowsLogin() {
        logIn(PHONE, PASSWORD);
        MenuMoreActivity more = open(MenuMoreActivity.class);
        more.findViewById(R.id.menu_logout).performClick();
        ((AlertDialog) lastDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the logout dialog is confirmed, settle() lets the result land before the started
        // screen is checked.
        settle();
        assertEquals(LoginActivity.class.getName(), lastScreen());
        // A fresh LoginActivity that starts nothing shows the stored user was cleared. When a
        // login is remembered, setup alone forwards to the order center.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(lastScreen());
    }
}
