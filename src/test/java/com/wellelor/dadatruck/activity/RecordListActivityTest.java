/*
 * Checks the order records screen, which shows only the logged-in driver's orders, split into an
 * ongoing tab and a finished tab. rows renders each adapter position and pairs the order id with
 * its time line. That way the checks see both which orders are listed and which time label each
 * status gets. Other tests cover the error layout after a failed first load, and a second driver
 * who owns none of the stub orders.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellelor.dadatruck.AppTest;
import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.OrderBean;
import com.wellelor.dadatruck.utils.IntentKeys;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Order records, ongoing and finished. */
public class RecordListActivityTest extends AppTest {

    private static List<String> rows(RecordListActivity records) {
        ListView list = records.findViewById(R.id.order_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // The time line depends on status: 1005 shows its accept time and 1006 its delivery
            // time. A wrong status-to-label choice therefore changes the compared string.
            rows.add(((OrderBean) list.getAdapter().getItem(i)).getOrderId() + " "
                    + ((TextView) row.findViewById(R.id.tv_create_on)).getText());
        }
        return rows;
    }

    // The two tabs list this driver's ongoing (5, 10) and finished (15, 100) orders; a row opens its detail.
    @Test
    public void tabsListOngoingAndFinishedOrders() {
        logIn(PHONE, PASSWORD);
        RecordListActivity records = open(RecordListActivity.class);
        List<String> ongoing = List.of("1005 接单时间:2024-06-01 09:10:00", "1006 送达时间:2024-05-30 10:00:00");
        assertEquals(ongoing, rows(records));
        records.findViewById(R.id.tab_completed).performClick();
        settle();
        assertEquals(List.of("1007 完成时间:2024-05-28 16:30:00", "1008 关闭时间:2024-05-27 11:20:00"), rows(records));
        // The all tab stays visible. Clicking it brings back exactly the rows of the first load,
        // the ongoing orders.
        assertEquals(View.VISIBLE, records.findViewById(R.id.tab_all).getVisibility());
        records.findViewById(R.id.tab_all).performClick();
        settle();
        assertEquals(ongoing, rows(records));
        ListView list = records.findViewById(R.id.order_list);
        list.getAdapter().getView(1, null, list).performClick();
        // The detail intent is read from the application's shadow, not the activity's, because
        // that is where the row click's start is recorded.
        Intent detail = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1006", ((OrderBean) detail.getSerializableExtra(IntentKeys.dataKey)).getOrderId());
    }

    // A list that loads after a failed first load is no longer covered by the error layout.
    @Test
    public void errorLayoutGoesOnceAListLoads() {
        RecordListActivity records = open(RecordListActivity.class);
        // Opened before logIn, so the first load fails and the error layout is shown.
        assertEquals(View.VISIBLE, records.findViewById(R.id.error_layout).getVisibility());
        logIn(PHONE, PASSWORD);
        // Logging in after the screen opened, then switching tab, runs a new load that succeeds
        // and must hide the error layout.
        records.findViewById(R.id.tab_completed).performClick();
        settle();
        assertEquals(View.GONE, records.findViewById(R.id.error_layout).getVisibility());
        assertEquals(2, rows(records).size());
    }

    // Server rule: records hold only the driver's own orders.
    @Test
    public void anotherDriverSeesNoneOfThem() {
        logIn("13800000002", PASSWORD);
        RecordListActivity records = open(RecordListActivity.class);
        // Both tabs stay empty for the second driver even though the stub holds four orders for
        // the first.
        assertEquals(List.of(), rows(records));
        records.findViewById(R.id.tab_completed).performClick();
        settle();
        assertEquals(List.of(), rows(records));
    }
}
