/*
 * Prompts the driver to complete the personal profile. Its single button opens EditInfoActivity,
 * and the activity joins AppActivityStack in onCreate and leaves it in onDestroy.
 */
package com.wellelor.dadatruck.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.utils.AppActivityStack;

/**
 * 提示司机完善个人资料
 */

public class DriverInfoActivity extends BaseActivity implements OnClickListener {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driver_info_layout);
		setTitle(R.string.driver_self);
		setDefaultBackClick();
		AppActivityStack.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		findViewById(R.id.id_my_follow).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		AppActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// This is the only id handled here, and any other click falls through to default.
		case R.id.id_my_follow:
			navigateTo(EditInfoActivity.class, true);
			break;

		default:
			break;
		}
	}
}
