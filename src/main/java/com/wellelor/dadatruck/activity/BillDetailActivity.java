/*
 * Shows the bill detail layout under a titled back bar and registers itself on the shared activity
 * stack.
 */
package com.wellelor.dadatruck.activity;

import android.os.Bundle;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.utils.AppActivityStack;

public class BillDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill_detail);
		setTitleWithBack("账单详细", true);
		AppActivityStack.getInstance().addActivity(this);
	}
	
}
