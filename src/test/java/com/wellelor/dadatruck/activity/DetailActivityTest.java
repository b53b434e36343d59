/*
 * Drives the order detail screen against the stub server's order state: it clicks the deal,
 * confirm-delivery and cancel controls, then checks both the screen and the server-side
 * OrderStatus. Each test logs in, opens a DetailActivity on an order id through openWithOrder, and
 * reads results back through three helpers: the status label text, a view's visibility, and the
 * server's stored status. Every click is followed by settle() before anything is asserted, and the
 * status change, toast and next started screen are only checked after it. The third test opens two
 * screens on one order, so the second one acts on a status the first has already changed.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wellelor.dadatruck.AppTest;
import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.OrderBean;
import com.wellelor.dadatruck.utils.AppUtils;
import com.wellelor.dadatruck.utils.IntentKeys;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;

/** The order detail screen. */
public class DetailActivityTest extends AppTest {

    /**
     * Returns the whole label text, which carries a fixed prefix before the status name, so
     * assertions compare the full string.
     */
    private static String status(DetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.tv_order_status)).getText().toString();
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
     */
    private static boolean shown(DetailActivity detail, int id) {
        return detail.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Reads the stub server's stored status rather than the screen, so it shows what the request
     * actually changed.
     */
    private static int statusOf(String orderId) {
        return server.state().order(orderId).OrderStatus;
    }

    // A waiting order offers deal (1 -> 5, accepted-order screen); then confirm delivery (5 -> 10).
    @Test
    public void dealThenConfirmDelivery() {
        logIn(PHONE, PASSWORD);
        DetailActivity waiting = openWithOrder(DetailActivity.class, "1001");
        assertEquals("订单状态：已下单", status(waiting));
        // At status 1 only the deal button is visible and the confirm-delivery button is hidden;
        // this pair flips once the order is taken.
        assertTrue(shown(waiting, R.id.id_settlement_request));
        assertFalse(shown(waiting, R.id.id_my_follow));
        // The customer phone on the order is masked, keeping its first three and last three
        // digits.
        assertEquals("139****011", ((TextView) waiting.findViewById(R.id.id_record)).getText().toString());
        waiting.findViewById(R.id.id_settlement_request).performClick();
        settle();
        assertEquals(5, statusOf("1001"));
        assertEquals("抢单成功", lastToast());
        // A successful deal starts the success screen with the order as a serialized OrderBean and
        // finishes this detail screen, so the order must be reopened to see its new state.
        Intent accepted = nextStarted();
        assertEquals(SuccessActivity.class.getName(), accepted.getComponent().getClassName());
        assertEquals("1001", ((OrderBean) accepted.getSerializableExtra(IntentKeys.dataKey)).getOrderId());
        assertTrue(waiting.isFinishing());

        DetailActivity taken = openWithOrder(DetailActivity.class, "1001");
        assertEquals("订单状态：已接单", status(taken));
        assertFalse(shown(taken, R.id.id_settlement_request));
        assertTrue(shown(taken, R.id.id_my_follow));
        assertTrue(shown(taken, R.id.btn_notice_client_arrive));
        taken.findViewById(R.id.id_my_follow).performClick();
        settle();
        // Confirming delivery updates the screen that is already open: the label moves to the
        // delivered status, and both the confirm and notify-arrival buttons disappear.
        assertEquals(10, statusOf("1001"));
        assertEquals("订单状态：货物已送达，运费待付", status(taken));
        assertFalse(shown(taken, R.id.id_my_follow));
        assertFalse(shown(taken, R.id.btn_notice_client_arrive));
    }

    // Cancel asks first; "取消" sends nothing, "确定" closes the order (100) and opens the records.
    @Test
    public void cancelThroughItsDialog() {
        logIn(PHONE, PASSWORD);
        DetailActivity detail = openWithOrder(DetailActivity.class, "1005");
        // Drops the screens started while opening, so nextStarted() below sees only the one
        // launched by confirming the cancel.
        clearStarted();
        detail.findViewById(R.id.id_oder_informaion).performClick();
        // The negative button dismisses the dialog without sending a request, which the unchanged
        // status 5 below confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(5, statusOf("1005"));
        detail.findViewById(R.id.id_oder_informaion).performClick();
        // Confirming sets status 100 on the server, opens the record list and finishes the detail
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(100, statusOf("1005"));
        assertEquals(RecordListActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    // Server rules: only a waiting order can be dealt, only an order at 5 completed, a closed one not cancelled.
    @Test
    public void staleScreensAreRefused() {
        logIn(PHONE, PASSWORD);
        DetailActivity first = openWithOrder(DetailActivity.class, "1002");
        // Both screens load order 1002 while it is still waiting, so the second still offers the
        // deal button after the first has taken the order.
        DetailActivity second = openWithOrder(DetailActivity.class, "1002");
        first.findViewById(R.id.id_settlement_request).performClick();
        settle();
        // Discards the success screen started by the first deal, so the null check below covers
        // only the second click.
        clearStarted();
        second.findViewById(R.id.id_settlement_request).performClick();
        settle();
        assertEquals("该订单已被接走", lastToast());
        // A refused deal shows the server's message, starts nothing and leaves the screen open.
        assertNull(nextStarted());
        assertFalse(second.isFinishing());

        DetailActivity once = openWithOrder(DetailActivity.class, "1005");
        DetailActivity twice = openWithOrder(DetailActivity.class, "1005");
        once.findViewById(R.id.id_my_follow).performClick();
        settle();
        // This screen still shows status 5, but the earlier click has already moved the order to
        // 10, so the server refuses and the stale label stays as it was.
        twice.findViewById(R.id.id_my_follow).performClick();
        settle();
        assertEquals("该订单不能确认送达", lastToast());
        assertEquals("订单状态：已接单", status(twice));
        assertEquals(10, statusOf("1005"));

        // Order 1008 is already closed in the stub data; the cancel dialog still opens, and the
        // refusal comes only from the server.
        DetailActivity closed = openWithOrder(DetailActivity.class, "1008");
        assertEquals("订单状态：订单已关闭", status(closed));
        closed.findViewById(R.id.id_oder_informaion).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("订单已完成或已关闭", lastToast());
        assertNull(nextStarted());
    }
}
