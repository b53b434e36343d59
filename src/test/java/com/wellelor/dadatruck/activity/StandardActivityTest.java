/*
 * Logs in and checks the fee standards list: three car types. The row at position 2 shows its type
 * name, a starting fare of 80.0 for 5.0 km, and 4.0 per km beyond.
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

/** Fee standards list. */
public class StandardActivityTest extends AppTest {

    @Test
    public void listsEachCarTypeWithItsFees() {
        logIn(PHONE, PASSWORD);
        StandardActivity screen = open(StandardActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.standard_list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(3, adapter.getCount());
        // Position 2 is the third and last row; the fare text joins the starting fare and its
        // distance with a slash.
        View row = adapter.getView(2, null, list);
        assertEquals("小货车", ((TextView) row.findViewById(R.id.tv_car_type)).getText().toString());
        assertEquals("80.0元/5.0公里", ((TextView) row.findViewById(R.id.tv_fare)).getText().toString());
        assertEquals("4.0元/公里", ((TextView) row.findViewById(R.id.tv_super_fee)).getText().toString());
    }
}
