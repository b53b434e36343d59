/*
 * Covers the article detail screen: title, type and score text, the local history table, and the
 * server visit count. It also covers the audio download request and the favourite and score
 * actions, which need a login. openArticle starts the screen the way the app does, through
 * IntentLauncher from a MainActivity host, then builds ResDetailActivity with the captured intent.
 * favourite clicks the first title-bar menu item. score clicks a row in the score dialog. Checks
 * read both the screen and the stub server state.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wellelor.dadatruck.AppTest;
import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.db.DatabaseHelper;
import com.wellelor.dadatruck.db.HistoryDao;
import com.wellelor.dadatruck.utils.IntentLauncher;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/** Article detail, history, visit count, login-gated favourite and score, audio download button. */
public class ResDetailActivityTest extends AppTest {

    private static ResDetailActivity openArticle(int id) {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The server's article is turned into a ContentBean by a Gson round trip through JSON, so
        // the bean holds the same field values as the server data.
        ContentBean bean = new Gson().fromJson(new Gson().toJson(server.state().article(id)), ContentBean.class);
        IntentLauncher.startResDetail(host, bean, false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Building from the captured intent hands the activity whatever extras IntentLauncher put
        // in.
        ResDetailActivity detail = Robolectric.buildActivity(ResDetailActivity.class, intent).setup().get();
        settle();
        return detail;
    }

    private static String text(ResDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<Integer> historyIds() {
        List<Integer> ids = new ArrayList<>();
        // The local history table is read through the application context.
        for (ContentBean c : new HistoryDao(app()).getAll()) {
            ids.add(c.getId());
        }
        return ids;
    }

    private static void favourite(ResDetailActivity a) {
        ((ViewGroup) a.findViewById(R.id.title_bar_menu_container)).getChildAt(0).performClick();
        settle();
    }

    private static void score(ResDetailActivity a, int stars) {
        a.findViewById(R.id.res_detail_counchi).performClick();
        ((ListView) lastDialog().findViewById(R.id.list_menu)).performItemClick(null, stars - 1, stars - 1);
        settle();
    }

    @Test
    public void articleIsShownSavedToHistoryAndVisitCounted() {
        ResDetailActivity detail = openArticle(1);
        assertEquals("货运知识：安全驾驶要点\n 来源：货运学堂   发布时间：2024年05月01日", text(detail, R.id.res_detail_title));
        assertEquals("类型：文章", text(detail, R.id.res_detail_type));
        assertEquals("评分：4", text(detail, R.id.res_detail_score));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.res_detail_content).getVisibility());
        // After the first open, history holds article 1 and VisitQty is 12. A second open raises
        // it to 13 while history still lists 1 once, so reopening adds a visit but not a history
        // entry.
        assertEquals(List.of(1), historyIds());
        assertEquals(12, server.state().article(1).VisitQty);
        openArticle(1);
        assertEquals(List.of(1), historyIds());
        assertEquals(13, server.state().article(1).VisitQty);
    }

    @Test
    public void audioItemIsDownloaded() {
        ResDetailActivity detail = openArticle(3);
        assertEquals("类型：音频", text(detail, R.id.res_detail_type));
        assertEquals(View.GONE, detail.findViewById(R.id.res_detail_content).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.res_detail_play).getVisibility());
        detail.findViewById(R.id.res_detail_play).performClick();
        // The play click queues a DownloadManager request, read back through the activity's
        // downloadManager and downloadId, whose URI must be the article's AudioUrl.
        assertEquals(server.state().article(3).AudioUrl, shadowOf(shadowOf(detail.downloadManager)
                .getRequest(detail.downloadId)).getUri().toString());
        // Article 1 is not audio, so its play button stays hidden.
        assertEquals(View.GONE, openArticle(1).findViewById(R.id.res_detail_play).getVisibility());
    }

    @Test
    public void favouriteAndScoreSendALoggedOutUserToLogin() {
        ResDetailActivity detail = openArticle(2);
        favourite(detail);
        assertEquals("您尚未登录,无法执行收藏操作", lastToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        score(detail, 3);
        assertEquals("您尚未登录,无法执行评分操作", lastToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The logged-out attempts leave the stub driver's favourites at 1, 3 and 25, and record no
        // score.
        assertEquals(List.of(1, 3, 25), server.state().byPhone(PHONE).Favourites);
        assertTrue(server.state().scores.isEmpty());
    }

    @Test
    public void loggedInDriverFavouritesAndScores() {
        logIn(PHONE, PASSWORD);
        ResDetailActivity detail = openArticle(2);
        favourite(detail);
        assertEquals("收藏成功", lastToast());
        // The new favourite is appended after the existing ones. A second favourite of the same
        // article is refused with its own toast.
        assertEquals(List.of(1, 3, 25, 2), server.state().byPhone(PHONE).Favourites);
        favourite(detail);
        assertEquals("已经收藏过了", lastToast());
        score(detail, 3);
        assertEquals("评分：3", text(detail, R.id.res_detail_score));
        State.Score recorded = server.state().scores.get(0);
        // The score label updates to the chosen 3, and the server records user PHONE, article 2
        // and score 3 in that order.
        assertEquals(PHONE + " 2 3", recorded.UserId + " " + recorded.ListId + " " + recorded.Scores);
    }
}
