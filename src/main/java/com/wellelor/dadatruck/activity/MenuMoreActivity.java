/*
 * Menu screen for settings and account actions. findViews wires six rows to one onClick and shows
 * the app version in one of them. onClick opens the standard, about and change-password pages,
 * runs a version check through AppUpdater with the stored user id and driver id, or asks for
 * confirmation before logging out. The activity is kept in AppActivityStack from onCreate until
 * onDestroy.
 */
package com.wellelor.dadatruck.activity;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.utils.AppActivityStack;
import com.wellelor.dadatruck.utils.AppUpdater;

/**
 * 描述：“我”菜单 界面
 */
public class MenuMoreActivity extends BaseActivity implements View.OnClickListener {

	private TextView versionText;
	AppUpdater menuActionHelper;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_more);
		setTitle(R.string.menu_more);
		setDefaultBackClick();
		findViews();
		AppActivityStack.getInstance().addActivity(this);
	}
	private void findViews() {
		// Built before any row can be clicked, since both version rows in onClick use it.
		menuActionHelper = new AppUpdater(this);
		this.findViewById(R.id.menu_standard).setOnClickListener(this);
		this.findViewById(R.id.menu_about).setOnClickListener(this);
		this.findViewById(R.id.menu_changepassword).setOnClickListener(this);
		this.findViewById(R.id.menu_checkversion).setOnClickListener(this);
		this.findViewById(R.id.menu_version).setOnClickListener(this);
		this.findViewById(R.id.menu_logout).setOnClickListener(this);
		versionText = (TextView) this.findViewById(R.id.menu_version);
		// initViews here builds no views; it only returns the version label text.
		versionText.setText(initViews());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_standard:
			navigateTo(StandardActivity.class, true);
			break;
		case R.id.menu_about:
			navigateTo(AboutActivity.class, true);
			break;
		case R.id.menu_changepassword:
			navigateTo(ChangePwActivity.class, true);
			break;
		// The version label row and the check-version row run the same check.
		case R.id.menu_version:
			menuActionHelper.checkVersion(getUserIdEncode(), getDriverId(), true);
			break;
		case R.id.menu_checkversion:
			menuActionHelper.checkVersion(getUserIdEncode(), getDriverId(), true);
			break;
		case R.id.menu_logout:
			// Logout happens only in MenuMoreLogoutListener when the positive button is pressed;
			// cancel goes to MenuMoreCancelListener.
			AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
			builder2.setTitle("确认退出登录？").setPositiveButton("确定", new MenuMoreLogoutListener(this))
					.setNegativeButton("取消", new MenuMoreCancelListener(this)).show();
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
	
	/**
	 * 获取版本号字符串
	 */
	public String initViews() {
		String text = "";
		try {
			// Flag 0 asks for no extra package details; only versionName is read.
			PackageInfo packInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
			text = "当前版本" + packInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			text = "获取版本号异常";
		}
		return text;
	}
}
