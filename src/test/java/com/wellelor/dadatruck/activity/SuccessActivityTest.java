/*
 * Drives the accepted-order screen for order 1005 after logIn, and reads the result back from
 * server.state() rather than from the screen. The first test checks the fields filled from that
 * order and that confirming hands the order to DetailActivity. The second test checks the two-step
 * cancel: whether a cancel request reached the server is judged only by the order's OrderStatus
 * there.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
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

/** The accepted-order screen. */
public class SuccessActivityTest extends AppTest {

    /**
     * Throws NullPointerException if the id is not in the layout and ClassCastException if the
     * view is not a TextView, so a layout change fails here rather than at an assertion.
     */
    private static String text(SuccessActivity success, int id) {
        return ((TextView) success.findViewById(id)).getText().toString();
    }

    // The order is shown; confirming opens its detail and closes this screen.
    @Test
    public void showsOrderAndConfirmOpensDetail() {
        logIn(PHONE, PASSWORD);
        SuccessActivity success = openWithOrder(SuccessActivity.class, "1005");
        assertEquals("朝阳区三里屯", text(success, R.id.id_address_start_item_one_order));
        assertEquals("丰台区丽泽桥", text(success, R.id.id_address_end_item_one_order));
        assertEquals("货主：孙先生", text(success, R.id.id_dada_user_item_one_order));
        assertEquals("13900000015", text(success, R.id.id_user_phone_item_one_order));
        assertEquals("运费价格：88.00", text(success, R.id.id_price_item_one_order));
        assertEquals("行李四件", text(success, R.id.id_remark_text_item));
        success.findViewById(R.id.id_btn_confirm_order_item).performClick();
        Intent detail = nextStarted();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the whole order as a Serializable OrderBean under
        // IntentKeys.dataKey, not just its id.
        assertEquals("1005", ((OrderBean) detail.getSerializableExtra(IntentKeys.dataKey)).getOrderId());
        assertTrue(success.isFinishing());
    }

    // Cancel asks first; "取消" sends nothing, "确定" closes the order and opens the records.
    @Test
    public void cancelNeedsConfirmation() {
        logIn(PHONE, PASSWORD);
        SuccessActivity success = openWithOrder(SuccessActivity.class, "1005");
        // Clearing here means the null check after the negative button sees only what the dialog
        // itself started.
        clearStarted();
        success.findViewById(R.id.id_cancel_item_one_order).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // 5 is the status the stub server's DriverOrderDeal sets when a driver takes an order, so
        // an unchanged 5 shows the negative button sent no CancelOrder.
        assertEquals(5, server.state().order("1005").OrderStatus);
        assertNull(nextStarted());
        success.findViewById(R.id.id_cancel_item_one_order).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认取消？", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // 100 is what the stub server's CancelOrder sets; it refuses orders already at 15 or 100,
        // and, when the request names a driver, an order held by someone else.
        assertEquals(100, server.state().order("1005").OrderStatus);
        assertEquals("订单已取消", lastToast());
        assertEquals(RecordListActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(success.isFinishing());
    }
}
