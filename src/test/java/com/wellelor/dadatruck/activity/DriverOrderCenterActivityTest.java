/*
 * Exercises the order center screen: its advert banner, the push id upload and update check it
 * sends when opened, and its buttons for records, customer service, driver center and grabbing
 * orders. The banner helpers read the first child of the scrolling flow view and the content
 * description of its image, which carries the advert title. A count of every shown MessageDialog
 * tracks how many update prompts appeared across all screens opened in one test. Stub server state
 * is edited directly mid-test to tell cached data from data fetched again.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.wellelor.dadatruck.AppTest;
import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.dialog.MessageDialog;
import com.wellelor.dadatruck.utils.IntentKeys;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.State;

/** The order center. */
public class DriverOrderCenterActivityTest extends AppTest {

    /**
     * Only child 0 is read; after the timed advance that same child shows the next advert, so one
     * helper serves every position.
     */
    private static View banner(Activity center) {
        return ((ViewGroup) center.findViewById(R.id.scrollViewFlow)).getChildAt(0);
    }

    private static String bannerTitle(Activity center) {
        return String.valueOf(banner(center).findViewById(R.id.ad_img).getContentDescription());
    }

    /**
     * Counts every dialog shown during the test, not only open ones, so a second prompt would
     * raise the count even if the first had been dismissed.
     */
    private static long updateDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MessageDialog).count();
    }

    // Adverts shown and cached, the banner advances by itself, a tap opens the article or the link.
    @Test
    public void bannerShowsAdvertsAutoScrollsAndOpensThem() {
        logIn(PHONE, PASSWORD);
        DriverOrderCenterActivity center = open(DriverOrderCenterActivity.class);
        assertEquals("司机健康饮食", bannerTitle(center));
        // The first advert is an article, so a tap opens ResDetailActivity with the advert passed
        // as a ContentBean with id 25.
        banner(center).performClick();
        Intent article = nextStarted();
        assertEquals(ResDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(25, ((ContentBean) article.getSerializableExtra(IntentKeys.dataKey)).getId());
        // Advancing the main looper by 3000 ms lets the banner move on once, to the second advert,
        // which is a link and opens as an ACTION_VIEW intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("关于我们", bannerTitle(center));
        banner(center).performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://carsupload.example/statics/AboutUs.html", link.getDataString());

        // Renaming the first advert on the server lets the test tell the cached title from a
        // freshly fetched one.
        server.state().adverts.get(0).Title = "春运安全提示";
        DriverOrderCenterActivity again;
        // Inside the block synchronized on server, the new screen still shows the old title; the
        // edited title appears only after settle().
        synchronized (server) {
            again = Robolectric.buildActivity(DriverOrderCenterActivity.class).setup().get();
            assertEquals("司机健康饮食", bannerTitle(again));
        }
        settle();
        assertEquals("春运安全提示", bannerTitle(again));
    }

    // The push id is uploaded once and the update check asks once a day.
    @Test
    public void pushIdAndUpdateCheckAreSentOnce() {
        logIn(PHONE, PASSWORD);
        open(DriverOrderCenterActivity.class);
        State.Account driver = server.state().byPhone(PHONE);
        // Opening the center stores the device's push registration id on the account and shows
        // exactly one update prompt.
        assertEquals(JPushInterface.getRegistrationID(app()), driver.PushKey);
        assertEquals(1, updateDialogs());
        // With the stored id cleared, a second opening uploads nothing: the id stays null and no
        // further update prompt appears.
        driver.PushKey = null;
        open(DriverOrderCenterActivity.class);
        assertNull(driver.PushKey);
        assertEquals(1, updateDialogs());
    }

    // Records, dial service, driver center, and grab orders with a complete profile.
    @Test
    public void buttonsOpenTheirScreens() {
        logIn(PHONE, PASSWORD);
        DriverOrderCenterActivity center = open(DriverOrderCenterActivity.class);
        center.findViewById(R.id.id_second).performClick();
        assertEquals(RecordListActivity.class.getName(), nextStarted().getComponent().getClassName());
        center.findViewById(R.id.id_third).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        center.findViewById(R.id.id_driver_center).performClick();
        assertEquals(DriverCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Unlike the earlier buttons, this one needs settle() before its screen is started.
        center.findViewById(R.id.id_sixth).performClick();
        settle();
        assertEquals(PendingListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // An incomplete profile is offered the profile screen instead of the orders.
    @Test
    public void incompleteProfileIsSentToEditInfo() {
        // This account's profile is incomplete in the stub data, so the grab button starts nothing
        // and asks with a dialog instead.
        logIn("13800000002", PASSWORD);
        DriverOrderCenterActivity center = open(DriverOrderCenterActivity.class);
        // Drops the screens started while opening, so the null check covers only the button.
        clearStarted();
        center.findViewById(R.id.id_sixth).performClick();
        settle();
        assertNull(nextStarted());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("个人资料未完善，去完善？", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(EditInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
