/*
 * Runs VerifyManager on a fresh MainActivity under Robolectric, where the voiceback app is not
 * installed, and expects a refusal dialog each time. Its positive button should open the download
 * URL and finish the activity. A second check shows the refusal holds even with the screen reader
 * listed as enabled in secure settings.
 */
package com.wellelor.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.wellelor.dadatruck.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Without the voiceback app the licence check refuses with its "app not found" dialog. */
@RunWith(RobolectricTestRunner.class)
public class VerifyManagerTest {

    /**
     * Shared by both checks: verify() must return false and leave the titled refusal dialog
     * showing.
     */
    private static AlertDialog refusal(VerifyManager check) {
        assertFalse(check.verify());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("DaDaTruck", shadowOf(dialog).getTitle().toString());
        assertEquals("未找到所需的读屏应用，请先下载安装。", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void refusesWithoutTheVoicebackAppWhateverTheSettings() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = refusal(new VerifyManager(activity));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.example/voiceback.apk", download.getDataString());
        assertTrue(activity.isFinishing());
        // A new activity is needed because the first one is already finishing.
        Activity another = Robolectric.setupActivity(MainActivity.class);
        Settings.Secure.putString(another.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.wellelor.voiceback/com.wellelor.voiceback.service.ScreenReaderService");
        // Only the constructor arguments differ here; the expected dialog is the same.
        refusal(new VerifyManager(another, false, true));
    }
}
