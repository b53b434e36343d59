/*
 * Covers the favourites screen for PHONE. Three seeded favourites load on a single page, and
 * clicking a row opens ResDetailActivity with that article's id. A long press asks for
 * confirmation: cancelling keeps the favourite, and confirming removes it from the list and from
 * the server. The third bottom button opens history. At the page limits the buttons toast, bad
 * page numbers toast, and after an article is favourited from its detail screen, jumping to page 1
 * reloads the list with it added. Without a login, or after the password has changed, the server
 * refuses and the list stays empty.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wellelor.dadatruck.AppTest;
import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.utils.IntentKeys;
import com.wellelor.dadatruck.utils.IntentLauncher;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Favourites, paged from GetFavourites; open, delete with confirmation, page buttons, history. */
public class CollectActivityTest extends AppTest {

    /**
     * Titles of the seeded articles with ids 1, 3 and 25, the ids the server's Favourites list
     * holds.
     */
    private static final String ARTICLE_1 = "【文章】货运知识：安全驾驶要点";
    private static final String ARTICLE_3 = "【音频】货运知识：夜间行车提醒";
    private static final String ARTICLE_25 = "【文章】司机健康饮食";

    private static List<String> rows(CollectActivity c) {
        ListView list = c.findViewById(R.id.id_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is inflated from the adapter with no convertView, so every row is read even
            // if it is not laid out.
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_title)).getText().toString());
        }
        return rows;
    }

    private static String pageLabel(CollectActivity c) {
        return ((TextView) c.findViewById(R.id.id_retry)).getText().toString();
    }

    /**
     * Clicking the page label opens the jump dialog; the test types the page, confirms it, and
     * settle lets any reload finish.
     */
    private static void jumpTo(CollectActivity c, String page) {
        c.findViewById(R.id.id_retry).performClick();
        ((TextView) lastDialog().findViewById(R.id.edit_input)).setText(page);
        lastDialog().findViewById(R.id.confirm_button).performClick();
        settle();
    }

    /** Holds a finger on the row past the long-press timeout, then lifts it, as a user does. */
    private static void longPress(View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The row's centre in window coordinates, the frame in which the root view dispatches
        // touches.
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moving the looper clock past twice the long-press timeout fires the pending long-press
        // check while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
        long up = SystemClock.uptimeMillis();
        // The UP event shares the DOWN's downTime, so it ends the same gesture; the null
        // nextStarted below checks that no click followed the long press.
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void favouritesOpenDeleteAndHistory() {
        logIn(PHONE, PASSWORD);
        CollectActivity c = open(CollectActivity.class);
        assertEquals(List.of(ARTICLE_1, ARTICLE_3, ARTICLE_25), rows(c));
        assertEquals("当前第1页,共1页", pageLabel(c));
        ListView list = c.findViewById(R.id.id_list);
        // With a null view, performItemClick calls the item click listener for position 0
        // directly.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(ResDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((ContentBean) next.getSerializableExtra(IntentKeys.dataKey)).getId());
        clearStarted();
        // Child 2 is the third row, since the list sits at its top with all three rows laid out.
        longPress(list.getChildAt(2));
        // The long press did not also open the detail screen.
        assertNull(nextStarted());
        lastDialog().findViewById(R.id.cancel_button).performClick();
        settle();
        assertEquals(List.of(1, 3, 25), server.state().byPhone(PHONE).Favourites);
        // This time the listener is called directly for position 2, without touch events.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        lastDialog().findViewById(R.id.confirm_button).performClick();
        settle();
        assertEquals("已取消收藏", lastToast());
        assertEquals(List.of(ARTICLE_1, ARTICLE_3), rows(c));
        assertEquals(List.of(1, 3), server.state().byPhone(PHONE).Favourites);
        c.findViewById(R.id.id_three).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageButtonsStayWithinThePagesAndJumpReloads() {
        logIn(PHONE, PASSWORD);
        CollectActivity c = open(CollectActivity.class);
        c.findViewById(R.id.collect_page_prev).performClick();
        assertEquals("已经是第一页", lastToast());
        c.findViewById(R.id.collect_page_next).performClick();
        assertEquals("已经是最后一页", lastToast());
        jumpTo(c, "2");
        // The list has just one page, so page 2 is out of range.
        assertEquals("找不到该页码", lastToast());
        jumpTo(c, "");
        assertEquals("请输入正确的页码", lastToast());
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passing article 2 through Gson turns the server's record into the ContentBean the detail
        // screen expects, opened with readOnly false.
        IntentLauncher.startResDetail(host, new Gson().fromJson(
                new Gson().toJson(server.state().article(2)), ContentBean.class), false);
        ResDetailActivity detail = Robolectric.buildActivity(ResDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((ViewGroup) detail.findViewById(R.id.title_bar_menu_container)).getChildAt(0).performClick();
        settle();
        jumpTo(c, "1");
        // The new favourite comes after the other three, and four rows still fit on one page.
        assertEquals(List.of(ARTICLE_1, ARTICLE_3, ARTICLE_25, "【文章】货运知识：装车注意事项"), rows(c));
        assertEquals("当前第1页,共1页", pageLabel(c));
    }

    @Test
    public void favouritesRefuseMissingOrStaleCredentials() {
        // With no login the screen still opens, but the server refuses the request.
        CollectActivity anonymous = open(CollectActivity.class);
        assertEquals("用户名或密码错误，请重新登录", lastToast());
        assertEquals(0, rows(anonymous).size());
        logIn(PHONE, PASSWORD);
        ChangePwActivity change = Robolectric.buildActivity(ChangePwActivity.class).setup().get();
        change.countdown = 0;
        change.findViewById(R.id.submitCode).performClick();
        waitUntil(() -> "验证码发送成功".equals(lastToast()));
        ((TextView) change.findViewById(R.id.et_cp_yz)).setText(server.lastSms(PHONE));
        ((TextView) change.findViewById(R.id.et_cp_password)).setText("654321");
        // The stored password before the change, to prove that the submit changed it.
        String before = server.state().byPhone(PHONE).Password;
        change.findViewById(R.id.login_bt_submit).performClick();
        settle();
        assertNotEquals(before, server.state().byPhone(PHONE).Password);
        // The login kept from before the change no longer matches, so the same refusal appears.
        CollectActivity stale = open(CollectActivity.class);
        assertEquals("用户名或密码错误，请重新登录", lastToast());
        assertEquals(0, rows(stale).size());
    }
}
