/*
 * Exercises the waiting-orders list: the driver's area label and its orders, switching area
 * through the picker dialog, picking a city while logged out, and accepting an order. orderIds
 * collects OrderBean ids in adapter order. row builds a fresh row view for a position, and orderOf
 * reads the OrderBean passed in an intent. Acceptance is checked on screen and in the stub
 * server's state, and that state is what makes the second accept fail.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/** Waiting orders in the driver's area. */
public class PendingListActivityTest extends AppTest {

    /**
     * Reads the adapter rather than the list's child views, so every order counts whether or not
     * its row is laid out.
     */
    private static List<String> orderIds(PendingListActivity pending) {
        ListView list = pending.findViewById(R.id.pending_order_list);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(((OrderBean) list.getAdapter().getItem(i)).getOrderId());
        }
        return ids;
    }

    private static View row(PendingListActivity pending, int position) {
        ListView list = pending.findViewById(R.id.pending_order_list);
        // Passing a null convertView makes the adapter build a new row bound to that position's
        // order; its buttons are then clicked directly.
        return list.getAdapter().getView(position, null, list);
    }

    private static String orderOf(Intent intent) {
        return ((OrderBean) intent.getSerializableExtra(IntentKeys.dataKey)).getOrderId();
    }

    // The driver's area is listed; the area picker lists another area's orders.
    @Test
    public void listsOrdersOfTheChosenArea() {
        logIn(PHONE, PASSWORD);
        PendingListActivity pending = open(PendingListActivity.class);
        TextView area = pending.findViewById(R.id.pending_area_select);
        // The label and list follow the logged-in driver's area; 1001 to 1003 are the stub orders
        // there.
        assertEquals("...市朝阳区", area.getText().toString());
        assertEquals(List.of("1001", "1002", "1003"), orderIds(pending));
        assertEquals("朝阳区望京SOHO", ((TextView) row(pending, 0).findViewById(R.id.tv_start_address)).getText().toString());
        assertEquals("价格：68.00", ((TextView) row(pending, 0).findViewById(R.id.tv_price)).getText().toString());
        area.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView areas = picker.getListView();
        // Item 1 of the picker is the second area, whose list holds only order 1004 once settled.
        areas.performItemClick(areas.getAdapter().getView(1, null, areas), 1, 1);
        settle();
        assertEquals("...浦东新区", area.getText().toString());
        assertEquals(List.of("1004"), orderIds(pending));
    }

    // The city can be picked when the driver info did not come (here: not logged in).
    @Test
    public void cityPickedWithoutDriverInfo() {
        // Opened without logIn, so there is no driver info. The area picker still works, but the
        // order request for the picked city gets the not-logged-in toast.
        PendingListActivity pending = open(PendingListActivity.class);
        TextView area = pending.findViewById(R.id.pending_area_select);
        area.performClick();
        ListView areas = ShadowAlertDialog.getLatestAlertDialog().getListView();
        areas.performItemClick(areas.getAdapter().getView(1, null, areas), 1, 1);
        settle();
        assertEquals("...浦东新区", area.getText().toString());
        assertEquals("用户不存在或未登录", lastToast());
    }

    // Accepting moves the order to 5 and opens the accepted-order screen; a taken order is refused.
    @Test
    public void acceptOrderAndOpenItsDetail() {
        logIn(PHONE, PASSWORD);
        PendingListActivity pending = open(PendingListActivity.class);
        // Earlier started intents are cleared so nextStarted returns the one opened by the accept.
        clearStarted();
        row(pending, 0).findViewById(R.id.bt_deal).performClick();
        settle();
        State.Order order = server.state().order("1001");
        // Status 5 and DriverId "1" are read from server state, proving the accept reached the
        // server and not just the screen.
        assertEquals(5, order.OrderStatus);
        assertEquals("1", order.DriverId);
        assertEquals("抢单成功", lastToast());
        Intent accepted = nextStarted();
        assertEquals(SuccessActivity.class.getName(), accepted.getComponent().getClassName());
        assertEquals("1001", orderOf(accepted));

        // Accepting from row 0 again targets an order the server already assigned. It is refused
        // with the already-taken toast, and no screen starts.
        row(pending, 0).findViewById(R.id.bt_deal).performClick();
        settle();
        assertEquals("该订单已被接走", lastToast());
        assertNull(nextStarted());

        row(pending, 1).findViewById(R.id.bt_detail).performClick();
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", orderOf(detail));
        // A click on the row itself, not its detail button, also passes that row's order, here
        // 1003.
        row(pending, 2).performClick();
        assertEquals("1003", orderOf(nextStarted()));
    }
}
