/*
 * Adds a second nesting level: after BaseActivity builds its shell, it inflates
 * activity_base_parents into the base content area and keeps that layout as its own container,
 * into which subclass content is then placed.
 */
package com.wellelor.dadatruck.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellelor.dadatruck.R;

/**
 *  父类Activity
 */
public class BaseParentActivity extends BaseActivity {

	private LinearLayout contentContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The base version is called directly because this class's override adds to
		// contentContainer, which is still null at this point.
		super.setContentView(contentContainer = (LinearLayout) layoutInflater.inflate(R.layout.activity_base_parents,
				null));
	}
	
	@Override
	public void setContentView(int resId) {
		setContentView(layoutInflater.inflate(resId, null));
	}

	@Override
	public void setContentView(View view) {
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		contentContainer.addView(view);
	}
}
