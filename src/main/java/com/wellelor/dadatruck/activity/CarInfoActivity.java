/*
 * Shows the car information layout under a titled back bar and keeps itself on the shared activity
 * stack from creation until destruction; no data is loaded here.
 */
package com.wellelor.dadatruck.activity;

import android.os.Bundle;
import android.view.View;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.utils.AppActivityStack;

public class CarInfoActivity extends BaseActivity implements View.OnClickListener {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carinfo);
		setTitle(R.string.car_info);
		AppActivityStack.getInstance().addActivity(this);
		setDefaultBackClick();
	}
	
	 
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
			default:
				break;
		}
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppActivityStack.getInstance().removeActivity(this);
	}
}
