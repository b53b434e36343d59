/*
 * Checks the bill list for PHONE: the summary is hidden and two rows load, a withdrawal shown with
 * a minus sign and its bank title, and another entry shown with a plus sign and a time line that
 * starts with 时间：.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellelor.dadatruck.AppTest;
import com.wellelor.dadatruck.R;

import org.junit.Test;

/** Bills, withdrawals negative, other entries positive. */
public class BillActivityTest extends AppTest {

    @Test
    public void billsShowSignedAmounts() {
        logIn(PHONE, PASSWORD);
        BillActivity screen = open(BillActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.summaryView).getVisibility());
        ListView list = (ListView) screen.findViewById(R.id.billListView);
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        // getView with a null convertView inflates a fresh row each time, so rows are read
        // straight from the adapter without any layout pass.
        assertEquals("-100.00", text(adapter.getView(0, null, list), R.id.bill_JE_id));
        assertEquals("申请提现到中国工商银行", text(adapter.getView(0, null, list), R.id.bill_title_id));
        assertEquals("+120.00", text(adapter.getView(1, null, list), R.id.bill_JE_id));
        assertEquals("时间：2024-05-28 16:30:00", text(adapter.getView(1, null, list), R.id.bill_time_id));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
