/*
 * Lists orders waiting to be taken by the driver. onCreate sends two requests: the driver's
 * details, handled by PendingDriverInfoCallback, and the list of open areas, handled by
 * PendingListCallback. The area picker shows areaNames in a dialog, and a choice goes to
 * PendingAreaClickListener. loadWaitingOrders sends the driver's three area fields with order
 * status 1 and a first page of 50, and the reply goes to PendingListLoadCallback.
 */
package com.wellelor.dadatruck.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.adapter.OrderAdapter;
import com.wellelor.dadatruck.beans.DriverDataBean;
import com.wellelor.dadatruck.beans.OrderBean;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.utils.AppActivityStack;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * 描述：待抢单列表主界面
 */
public class PendingListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * loadWaitingOrders reads area fields from driverData. It must run only after driverData is
     * given an area, by the driver info reply or the city picker.
     */
    DriverDataBean driverData = new DriverDataBean();
    ListView orderListView;
    OrderAdapter orderAdapter;
    TextView areaSelectView;
    TextView statusView3;

    JSONArray openAreas;
    /**
     * Used as the items of the area picker dialog.
     */
    String[] areaNames;

    /**
     * Orders shown in the list.
     */
    ArrayList<OrderBean> pendingOrders = new ArrayList<OrderBean>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pending_list);
        hideAllContainers();
        setDefaultBackClick();
        initViews();
        loadData();
        AppActivityStack.getInstance().addActivity(this);
    }

    private void initViews() {
        orderListView = (ListView) findViewById(R.id.pending_order_list);
        areaSelectView = (TextView) findViewById(R.id.pending_area_select);
        findViewById(R.id.pending_area_select).setOnClickListener(this);
        statusView3 = (TextView) findViewById(R.id.pending_status);
        findViewById(R.id.pending_back).setOnClickListener(this);
    }

    private void loadData() {
        // Both requests start here; neither waits for the other.
        loadDriverData();
        loadOpenAreas();
    }
    @Override
	protected void onDestroy() {
		AppActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}

    private void loadDriverData() {
        HashMap<String, Object> userAuth = new HashMap<String, Object>();
        userAuth.put("UserIdEncode", getUserIdEncode());
        userAuth.put("DriverId", getDriverId());

        OnlineMusicAsyncTask task = new OnlineMusicAsyncTask(getActivity(), new PendingDriverInfoCallback(this), true);
        task.execute(new String[]{"DriverDataDetail", ParserJson.toJson(userAuth)});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pending_area_select:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("选择已开通城市");
                // The chosen city is handled by PendingAreaClickListener, which receives this
                // activity.
                builder.setItems(areaNames, new PendingAreaClickListener(this));
                builder.show();
                break;
            case R.id.pending_back:
            	this.finish();
            	break;
        }
    }
    private void loadOpenAreas() {
        HashMap<String, Object> userAuth = new HashMap<String, Object>();
        // Sends an empty map, because the open area list does not depend on the user.
        OnlineMusicAsyncTask task = new OnlineMusicAsyncTask(getActivity(), new PendingListCallback(this), true);
        task.execute(new String[]{"GetAllOpenArea", ParserJson.toJson(userAuth)});
    }

    /**
     * Package-private and final, so the callback and listener classes in this package can trigger
     * the reload.
     */
    final void loadWaitingOrders() {
        HashMap<String, Object> userAuth = new HashMap<String, Object>();
        userAuth.put("UserIdEncode", getUserIdEncode());
        userAuth.put("DriverId", getDriverId());
        // Only page 0 with page size 50 is requested, so at most the first 50 matching orders are
        // fetched and nothing here loads later pages.
        userAuth.put("OrderStatus", 1);
        userAuth.put("Page", 0);
        userAuth.put("PageSize", 50);
        userAuth.put("OrderArea1", driverData.getArea1());
        userAuth.put("OrderArea2", driverData.getArea2());
        userAuth.put("OrderArea3", driverData.getArea3());

        OnlineMusicAsyncTask task = new OnlineMusicAsyncTask(getActivity(), new PendingListLoadCallback(this), true);
        task.execute(new String[]{"DriverWaitOrderListDeal", ParserJson.toJson(userAuth)});
    }
}
