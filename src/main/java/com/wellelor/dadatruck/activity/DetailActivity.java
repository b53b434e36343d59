/*
 * Shows one order passed in the starting Intent and lets the driver act on it. onCreate registers
 * with AppActivityStack, finds the views, and then calls bindOrder. bindOrder fills the views from
 * the OrderBean and requests the server's detail for the same order. onDestroy removes the
 * activity from the stack again. The delivered button sends DriverCompleteOrder and the deal
 * button sends DriverOrderDeal. The cancel button first shows a confirmation dialog. Every request
 * carries the encoded user id, the driver id and the order id, and each reply goes to its own
 * callback built with this activity.
 */
package com.wellelor.dadatruck.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.OrderBean;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.utils.AppActivityStack;
import com.wellelor.dadatruck.utils.IntentKeys;

import java.util.HashMap;

/**
 * 订单详情
 */
public class DetailActivity extends BaseActivity implements OnClickListener {

	TextView startAddressView;
	TextView endAddressView;
	TextView ownerView;
	TextView phoneView;
	TextView carClaimView;
	TextView createTimeView;
	TextView priceView;
	TextView orderSnView;
	OrderBean order;
	TextView contactView;
	private TextView remarkView;
	Button completeButton; // 送达确认
	Button dealButton;// 处理

	TextView distanceView;// 距离
	TextView statusView2;// 订单状态

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail_layout);
		setTitle(R.string.order_detail);
		setDefaultBackClick();
		AppActivityStack.getInstance().addActivity(this);
		initViews();
		bindOrder();
	}

	private void initViews() {
		// The OrderBean must be present under IntentKeys.dataKey, because bindOrder and every
		// request read from it.
		order = (OrderBean) getIntent().getSerializableExtra(IntentKeys.dataKey);
		startAddressView = (TextView) findViewById(R.id.id_min_cost_layout_text);
		endAddressView = (TextView) findViewById(R.id.id_centralize_all);
		ownerView = (TextView) findViewById(R.id.id_from_owner);
		phoneView = (TextView) findViewById(R.id.id_record);
		carClaimView = (TextView) findViewById(R.id.id_vip);
		createTimeView = (TextView) findViewById(R.id.id_reservation_price);
		priceView = (TextView) findViewById(R.id.id_forecast_price);
		remarkView = (TextView) findViewById(R.id.id_remark);// 备注

		contactView = (TextView) findViewById(R.id.id_contact); // 收货人
		
		distanceView = (TextView) findViewById(R.id.id_start_grab_order);

		// The same view is both the click target and completeButton, and onClick routes its id to
		// completeOrder.
		findViewById(R.id.id_my_follow).setOnClickListener(this);
		completeButton = (Button) findViewById(R.id.id_my_follow); // 送达确认
		dealButton = (Button) findViewById(R.id.id_settlement_request); // 处理
		findViewById(R.id.id_settlement_request).setOnClickListener(this);
		findViewById(R.id.id_oder_informaion).setOnClickListener(this); // 取消
		
		orderSnView = (TextView) findViewById(R.id.id_dada_start_focus_text);
		statusView2 = (TextView) findViewById(R.id.tv_order_status);
		
	}
	
	private void bindOrder() {
		startAddressView.setText(order.getStart_address());
		endAddressView.setText(order.getEnd_address());
		ownerView.setText("货主：" + order.getDada_user());
		phoneView.setText("电话：" + order.getUser_phone());
		carClaimView.setText(order.getCar_claim());
		createTimeView.setText(order.getCreateOn());
		priceView.setText("运费价格：" + order.getPrice());
		// getRemark must not return null. An empty remark leaves the layout's own text in
		// remarkView.
		if (!order.getRemark().isEmpty()) {
			remarkView.setText(order.getRemark());
		}
		
		// The distance is shown through Double.toString, so 12.5 shows as "12.5" and 3 shows as
		// "3.0".
		distanceView.setText(Double.toString(order.getOrderDistance()));
		
		orderSnView.setText("订单号：" + order.getOrderSn());
		
		// 获得订单详情
		loadOrderDetail();
	}
	
	/**
	 * This runs after the views are filled, so the Intent's data is shown until
	 * OrderStatusCallback handles the reply.
	 */
	private void loadOrderDetail() {
		HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put("OrderId", order.getOrderId());
		hashMap.put("UserIdEncode", getUserIdEncode());
		hashMap.put("DriverId", getDriverId());
		new OnlineMusicAsyncTask(getActivity(), new OrderStatusCallback(this), true).execute("DriverOrderDetail", ParserJson.toJson(hashMap));
	}
	
	private void completeOrder() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("UserIdEncode", getUserIdEncode());
		params.put("DriverId", getDriverId());
		params.put("OrderId", order.getOrderId());
		new OnlineMusicAsyncTask(getActivity(), new DeliveredCallback(this), true).execute("DriverCompleteOrder", ParserJson.toJson(params));
	}

	@Override
	protected void onDestroy() {
		AppActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_my_follow: // 送达确认
			completeOrder();
			break;
			
		case R.id.id_settlement_request: // 处理
			dealOrder();
			break;
			
		// No request is sent here. confirmCancel only opens the dialog, and
		// CancelOrderClickListener2 handles its positive button.
		case R.id.id_oder_informaion: // 取消订单
			confirmCancel();
			break;

		default:
			break;
		}
	}

	private void dealOrder() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("UserIdEncode", getUserIdEncode());
		params.put("OrderId", order.getOrderId());
		params.put("DriverId", getDriverId());
		new OnlineMusicAsyncTask(getActivity(), new FinishOrderCallback(this), true).execute("DriverOrderDeal", ParserJson.toJson(params));
	}

	
	private void confirmCancel() {
		// The positive button goes to CancelOrderClickListener2 and the negative button goes to
		// DialogDismissListener, both built with this activity.
		new AlertDialog.Builder(this).setTitle("确认取消？").setPositiveButton("确定", new CancelOrderClickListener2(this)).setNegativeButton("取消", new DialogDismissListener(this)).show();
	}
}
