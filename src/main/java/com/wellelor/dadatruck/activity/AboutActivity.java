/*
 * Shows a static About page: after the base shell's back button is set up, a WebView loads a fixed
 * remote page, and on destroy the activity is taken off the shared activity stack.
 */
package com.wellelor.dadatruck.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.utils.AppActivityStack;

public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_about);
		setDefaultBackClick();
		WebView view = (WebView) findViewById(R.id.webView1);
		String loadUrl = "http://carsupload.example/statics/AboutUs.html";
		view.loadUrl(loadUrl);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppActivityStack.getInstance().removeActivity(this);
	}

	
}
