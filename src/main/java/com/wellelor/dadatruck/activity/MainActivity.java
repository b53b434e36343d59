/*
 * Main menu screen with eighteen buttons, each leading to a different section. onCreate sets the
 * layout, hides shared containers, looks up all buttons into numbered fields, and then gives each
 * button its own listener object built with this activity. That order matters because the fields
 * stay null until initViews has run. The activity's own onClick and both AdvertListener callbacks
 * have empty bodies, so every button click is handled by the separate listener objects.
 */
package com.wellelor.dadatruck.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.listener.AdvertListener;

public class MainActivity extends BaseActivity  implements View.OnClickListener,
AdvertListener {


	/**
	 * Assigned in initViews in the same order as their numbers; menuButton1 is the login button
	 * and menuButton18 the change-password button.
	 */
	Button menuButton1;
	Button menuButton2;
	Button menuButton3;
	Button menuButton4;
	Button menuButton5;
	Button menuButton6;
	Button menuButton7;
	Button menuButton8;
	Button menuButton9;
	Button menuButton10;
	Button menuButton11;
	Button menuButton12;
	Button menuButton13;
	Button menuButton14;
	Button menuButton15;
	Button menuButton16;
	Button menuButton17;
	Button menuButton18;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_main);
		hideAllContainers();
		// Must run before setButtonListeners, otherwise the button fields are still null and
		// setOnClickListener throws NullPointerException.
		initViews();
		setButtonListeners();
	}

	public void initViews() {
		// findViewById returns null for an id that is not in activity_main, and that null would
		// only fail later in setButtonListeners.
		menuButton1 = (Button) findViewById(R.id.main_login_area);
		menuButton2 = (Button) findViewById(R.id.main_register);
		menuButton3 = (Button) findViewById(R.id.main_taxi_detail);
		menuButton4 = (Button) findViewById(R.id.main_order_center);
		menuButton5 = (Button) findViewById(R.id.main_success_list);
		menuButton6 = (Button) findViewById(R.id.main_created_list);
		menuButton7 = (Button) findViewById(R.id.main_record_list);//完成和取消列表
		menuButton8 = (Button) findViewById(R.id.main_detail);//完成和取消列表内容项点击后 详情页面
		menuButton9 = (Button) findViewById(R.id.main_driver_center);
		menuButton10 = (Button) findViewById(R.id.main_draw_account);
		menuButton11 = (Button) findViewById(R.id.main_my_wallet);
		menuButton12 = (Button) findViewById(R.id.main_driver_detail);
		menuButton13 = (Button) findViewById(R.id.main_driver_regulation);
		menuButton14 = (Button) findViewById(R.id.main_menu_orders_course);
		menuButton15 = (Button) findViewById(R.id.main_menu_more);
		menuButton16 = (Button) findViewById(R.id.main_menu_standard);
		menuButton17 = (Button) findViewById(R.id.main_menu_about);
		menuButton18 = (Button) findViewById(R.id.main_menu_changepw);//修改密码
	}

	public void setButtonListeners() {
		// Each button gets its own listener built with this activity, instead of sharing the
		// activity's onClick; adding a button means adding both a field lookup here and a listener
		// there.
		menuButton1.setOnClickListener(new MainLoginClickListener(this));
		menuButton2.setOnClickListener(new MainRegisterClickListener(this));
		menuButton3.setOnClickListener(new MainCarInfoClickListener(this));
		menuButton4.setOnClickListener(new MainOrderCenterClickListener(this));
		menuButton5.setOnClickListener(new MainSuccessClickListener(this));
		menuButton6.setOnClickListener(new MainPendingListClickListener(this));
		menuButton7.setOnClickListener(new MainRecordListClickListener(this));
		menuButton8.setOnClickListener(new MainDetailClickListener(this));
		menuButton9.setOnClickListener(new MainDriverCenterClickListener(this));
		menuButton10.setOnClickListener(new MainWithdrawalsClickListener(this));
		menuButton11.setOnClickListener(new MainWalletClickListener(this));
		menuButton12.setOnClickListener(new MainDriverInfoClickListener(this));
		menuButton13.setOnClickListener(new MainDriverRulesClickListener(this));
		menuButton14.setOnClickListener(new MainOrdersCourseClickListener(this));
		menuButton15.setOnClickListener(new MainMenuMoreClickListener(this));
		menuButton16.setOnClickListener(new MainStandardClickListener(this));
		menuButton17.setOnClickListener(new MainAboutClickListener(this));
		menuButton18.setOnClickListener(new MainChangePwClickListener(this));
	}

	/**
	 * Left empty; no button here is given this activity as its listener.
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * The AdvertListener callbacks do nothing on this screen, so no advert is shown or handled.
	 */
	@Override
	public void displayAdvert(String addr, ImageView img, int dur) {

	}

	@Override
	public void onAdvertClick(int resId, View v) {

	}

}
