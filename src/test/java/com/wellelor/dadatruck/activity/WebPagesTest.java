/*
 * Opens each web screen and each simple info screen on its own, with no login and no server, and
 * checks only what the screen asked for: the URL handed to its WebView, or the title and the back
 * action.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.wellelor.dadatruck.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web pages load their URLs; car info and bill detail screens open and go back. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private static String loaded(Class<? extends Activity> screen, int webViewId) {
        Activity page = Robolectric.setupActivity(screen);
        // getLastLoadedUrl gives the URL passed to loadUrl, so this checks which page was
        // requested, not that anything was fetched.
        return shadowOf((WebView) page.findViewById(webViewId)).getLastLoadedUrl();
    }

    private static void opensAndGoesBack(Class<? extends Activity> screen, String title) {
        Activity page = Robolectric.setupActivity(screen);
        assertEquals(title, ((TextView) page.findViewById(R.id.title_bar_title)).getText().toString());
        // The title bar's action area must finish the screen; isFinishing turns true as soon as
        // finish() is called.
        page.findViewById(R.id.title_bar_action_layout).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void webPagesLoadTheirUrlsAndInfoScreensOpen() {
        assertEquals("http://carsupload.example/statics/driverService.html",
                loaded(DriverRulesActivity.class, R.id.id_event_table_webView));
        assertEquals("http://uploads.example/statics/drivergo.html",
                loaded(OrdersCourseActivity.class, R.id.course_webview));
        assertEquals("http://carsupload.example/statics/AboutUs.html", loaded(AboutActivity.class, R.id.webView1));
        opensAndGoesBack(CarInfoActivity.class, "车辆信息");
        opensAndGoesBack(BillDetailActivity.class, "账单详细");
    }
}
