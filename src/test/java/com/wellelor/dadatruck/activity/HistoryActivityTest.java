/*
 * Tests the local reading history: articles are recorded by opening their detail screen, and the
 * history screen lists, opens and deletes them. read() launches ResDetailActivity through
 * IntentLauncher from a MainActivity host, using a ContentBean made by round-tripping the stub
 * server's article through Gson. The list shows the latest read first, a tap on the first row (an
 * audio item) starts nothing, and a long press asks before deleting from the database. While the
 * screen lives it keeps a content observer on the history provider URI, and it removes that
 * observer on destroy.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wellelor.dadatruck.AppTest;
import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.db.DatabaseHelper;
import com.wellelor.dadatruck.db.HistoryDao;
import com.wellelor.dadatruck.utils.IntentKeys;
import com.wellelor.dadatruck.utils.IntentLauncher;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The local history lists the articles read, opens one, deletes after confirmation. */
public class HistoryActivityTest extends AppTest {

    private static void read(int id) {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The JSON round trip turns the server's article object into the app's ContentBean type.
        IntentLauncher.startResDetail(host, new Gson().fromJson(
                new Gson().toJson(server.state().article(id)), ContentBean.class), false);
        // Setting up the detail screen from the host's started intent records the article, and
        // settle() lets the write finish before the history is read.
        Robolectric.buildActivity(ResDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        settle();
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // Rows are built through the adapter, so titles can be read even for rows that were never
        // laid out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_title)).getText().toString());
        }
        return rows;
    }

    private static void longPress(ListView list, int position) {
        // Calls the long-click listener directly with a null view, so the listener has to work
        // from the position alone.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
    }

    // Each row keeps the time it was saved, and a closed list stops watching the history.
    @Test
    public void rowsKeepTheirTimeAndClosedListStopsWatching() {
        long before = System.currentTimeMillis();
        read(1);
        ActivityController<HistoryActivity> screen = Robolectric.buildActivity(HistoryActivity.class).setup();
        // The saved time cannot be earlier than the clock read before the article was opened.
        assertTrue(screen.get().historyItems.get(0).getUpdate_time() >= before);
        Uri uri = Uri.parse("content://com.wellelor.dadauser.provider.HistoryProvider/history");
        // One observer is registered while the screen lives and none remain after destroy.
        assertEquals(1, shadowOf(app().getContentResolver()).getContentObservers(uri).size());
        screen.destroy();
        assertEquals(0, shadowOf(app().getContentResolver()).getContentObservers(uri).size());
    }

    @Test
    public void historyListsOpensAndDeletesWithConfirmation() {
        read(1);
        read(3);
        HistoryActivity history = open(HistoryActivity.class);
        ListView list = history.findViewById(R.id.listView_cl);
        // Article 3 was read last and comes first, so row 1 holds article 1.
        assertEquals(List.of("【音频】货运知识：夜间行车提醒", "【文章】货运知识：安全驾驶要点"), rows(list));
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(ResDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((ContentBean) next.getSerializableExtra(IntentKeys.dataKey)).getId());
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(history).getNextStartedActivity());
        longPress(list, 1);
        lastDialog().findViewById(R.id.cancel_button).performClick();
        // Cancelling the delete dialog keeps both rows.
        assertEquals(2, rows(list).size());
        longPress(list, 1);
        lastDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(List.of("【音频】货运知识：夜间行车提醒"), rows(list));
        // Deleting row 1, article 1, leaves only article 3, in the database as well as on screen.
        assertEquals(3, new HistoryDao(app()).getAll().get(0).getId());
        assertEquals(1, new HistoryDao(app()).getAll().size());
    }
}
