/*
 * Order record screen with tab-like text views that switch between status groups. loadOrders
 * clears the order list and sends "DriverOrderListDeal" with a status string, the user id, the
 * driver id and a first page of 50. The status string is also given to RecordListLoadCallback. The
 * screen starts on "0"; tab_all reloads "0", tab_completed loads "1", and tab_cancel opens
 * PendingListActivity instead. In each state the tabs that lead elsewhere stay visible and the
 * others are hidden.
 */
package com.wellelor.dadatruck.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.adapter.OrderStatusAdapter;
import com.wellelor.dadatruck.beans.OrderBean;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.utils.AppActivityStack;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordListActivity extends BaseActivity implements View.OnClickListener {
    ListView orderListView;
    OrderStatusAdapter orderAdapter;

    /**
     * In state "0" tabPending and tabCompleted are visible and the other two hidden; in state "1"
     * it is the other way round.
     */
    private TextView tabAll=null,tabCompleted=null, tabPending=null, tabCancelled=null;

    ArrayList<OrderBean> orders = new ArrayList<OrderBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_list);
        setTitle(R.string.menu_main_record_list);
        setDefaultBackClick();
        initViews();
        // The first load uses "0", which matches the tab visibility set in initViews.
        loadOrders("0");
        AppActivityStack.getInstance().addActivity(this);
    }

    private void initViews() {
        orderListView = (ListView) findViewById(R.id.order_list);
        findViewById(R.id.btn_record_add).setVisibility(View.GONE);
        tabAll = (TextView) findViewById(R.id.tab_all);
        tabPending = (TextView) findViewById(R.id.tab_pending);
        tabCompleted = (TextView) findViewById(R.id.tab_completed);
        tabCancelled = (TextView) findViewById(R.id.tab_cancelled);

        tabAll.setVisibility(View.GONE);
        tabPending.setVisibility(View.VISIBLE);
        tabCompleted.setVisibility(View.VISIBLE);
        tabCancelled.setVisibility(View.GONE);

        // Clicks are handled for three ids only: tab_all, tab_completed and tab_cancel.
        findViewById(R.id.tab_all).setOnClickListener(this);
        findViewById(R.id.tab_completed).setOnClickListener(this);
        findViewById(R.id.tab_cancel).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_all:
                loadOrders("0");

                tabAll.setVisibility(View.GONE);
                tabPending.setVisibility(View.VISIBLE);
                tabCompleted.setVisibility(View.VISIBLE);
                tabCancelled.setVisibility(View.GONE);
                break;
            case R.id.tab_completed:
                loadOrders("1");

                findViewById(R.id.btn_record_add).setVisibility(View.GONE);

                tabAll.setVisibility(View.VISIBLE);
                tabPending.setVisibility(View.GONE);
                tabCompleted.setVisibility(View.GONE);
                tabCancelled.setVisibility(View.VISIBLE);
                break;
            case R.id.tab_cancel:

                // This tab opens PendingListActivity instead of reloading this list.
                navigateAndFinish(PendingListActivity.class);
                break;
        }
    }
    private void loadOrders(String str) {
        // Clearing first drops the previous status's orders even if the new request fails.
        orders.clear();

        HashMap<String, Object> userAuth = new HashMap<String, Object>();
        userAuth.put("AppOrderStatus", str);
        userAuth.put("UserIdEncode", getUserIdEncode());
        userAuth.put("DriverId", getDriverId());
        userAuth.put("Page", 0);
        userAuth.put("PageSize", 50);

        // The callback gets the same status string that was sent, so it knows which tab the reply
        // belongs to.
        OnlineMusicAsyncTask task = new OnlineMusicAsyncTask(getActivity(), new RecordListLoadCallback(this, str), true);
        task.execute(new String[] {"DriverOrderListDeal", ParserJson.toJson(userAuth)});
    }
    @Override
	protected void onDestroy() {
		AppActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}

}
