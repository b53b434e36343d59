/*
 * Shows the driver service terms as a web page in a WebView and joins AppActivityStack while
 * alive.
 */
package com.wellelor.dadatruck.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.utils.AppActivityStack;

/**
 * 司机条约
 */
public class DriverRulesActivity extends BaseActivity {
	
	WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driver_rules_layout);
		setTitle(R.string.driver_rules);
		setDefaultBackClick();		
		AppActivityStack.getInstance().addActivity(this);
		initViews();
	}


	private void initViews() {
		webView = (WebView) findViewById(R.id.id_event_table_webView);
		
		WebSettings settings = webView.getSettings();
		
		// A wide viewport together with overview mode zooms the page out so its full width fits
		// the screen.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		
		webView.loadUrl("http://carsupload.example/statics/driverService.html");
	}
	
	@Override
	protected void onDestroy() {
		AppActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}
	

}
