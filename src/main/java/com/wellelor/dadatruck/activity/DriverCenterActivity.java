/*
 * Driver hub that shows the driver's real name and user name and sends each menu entry to another
 * screen or to the dialer. onCreate registers with AppActivityStack and then calls findViews
 * before initViews, because findViews assigns nameView and phoneView, which initViews fills. The
 * order center and record list entries leave this screen through navigateAndFinish. The other
 * screen entries use navigateTo with true. The help entry opens the phone dialer.
 */
package com.wellelor.dadatruck.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.utils.AppActivityStack;

/**
 * 司机中心
 */

public class DriverCenterActivity extends BaseActivity implements OnClickListener {
	private TextView nameView;
	private TextView phoneView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driver_center_layout);
		setTitle(R.string.driver_center);
		setDefaultBackClick();
		AppActivityStack.getInstance().addActivity(this);
		findViews();
		initViews();
	}
	
	
	
	private void initViews() {
		// getRealName must not be null. An empty name leaves the layout text.
		if (!getRealName().isEmpty()) {
			nameView.setText(getRealName());
		}
		// The phone field shows getUserName, the same value CollectActivity sends as UserId.
		phoneView.setText(getUserName());
	}
	
	private void findViews() {
		// This view is made visible in code, whatever its visibility in the layout.
		findViewById(R.id.id_privacy_permission).setVisibility(View.VISIBLE);
		findViewById(R.id.id_follow_list_theme).setOnClickListener(this);
		findViewById(R.id.id_client_services).setOnClickListener(this);
		findViewById(R.id.id_help).setOnClickListener(this);
		findViewById(R.id.id_install).setOnClickListener(this);
		findViewById(R.id.id_remote_control).setOnClickListener(this);
		findViewById(R.id.id_remote_player).setOnClickListener(this);
		findViewById(R.id.id_refresh).setOnClickListener(this);
		findViewById(R.id.id_font_adjust).setOnClickListener(this);
		findViewById(R.id.id_contrast).setOnClickListener(this);
		nameView = (TextView) findViewById(R.id.id_record_course);
		phoneView = (TextView) findViewById(R.id.id_record);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_follow_list_theme: // 订单中心
			// This entry and the record list entry below both use navigateAndFinish, unlike the
			// navigateTo(…, true) entries.
			navigateAndFinish(DriverOrderCenterActivity.class);
			break;
			
		case R.id.id_client_services:
			navigateAndFinish(RecordListActivity.class);
			break;

		case R.id.id_help: // 电话客服
			// ACTION_DIAL only fills in the number from R.string.customer_service_phone, and the
			// user still starts the call. The intent also carries FLAG_ACTIVITY_NEW_TASK.
			Intent intent = new Intent(Intent.ACTION_DIAL);
			Uri data = Uri.parse("tel:" + getResources().getString(R.string.customer_service_phone));
			intent.setData(data);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
			
		case R.id.id_install: // 我的钱包
			navigateTo(MyWalletActivity.class, true);
			break;
			
		case R.id.id_remote_control:
			navigateTo(BillActivity.class, true);
			break;
			
		case R.id.id_remote_player:
			navigateTo(DriverRulesActivity.class, true);
			break;
			
		case R.id.id_refresh:
			navigateTo(OrdersCourseActivity.class, true);
			break;	
			
		case R.id.id_font_adjust:
			navigateTo(MenuMoreActivity.class, true);
			break;	
			
		case R.id.id_contrast:
			navigateTo(EditInfoActivity.class, true);
			break;	
			
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		AppActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
