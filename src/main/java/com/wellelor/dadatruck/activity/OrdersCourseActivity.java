/*
 * Shows the order guide page in a WebView with zoom controls and JavaScript enabled, loaded once
 * in onCreate.
 */
package com.wellelor.dadatruck.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.utils.AppActivityStack;

//订单指南
public class OrdersCourseActivity extends BaseActivity {
    WebView courseWebView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orders_course);
        setTitle(R.string.menu_main_orders_course);
        setDefaultBackClick();
        AppActivityStack.getInstance().addActivity(this);
        initViews();
    }
    private void initViews() {
    	 courseWebView = (WebView) findViewById(R.id.course_webview); 
    	 WebSettings webSettings = courseWebView.getSettings();  
    	 // Wide viewport together with overview mode opens the page zoomed out to fit the screen
    	 // width.
    	 webSettings.setUseWideViewPort(true);
    	 webSettings.setLoadWithOverviewMode(true);
    	 // Form input typed into the page is not saved by the WebView.
    	 webSettings.setSaveFormData(false);
    	 webSettings.setSupportZoom(true);  // 支持缩放  
    	 webSettings.setJavaScriptEnabled(true); // 启用JS脚本  
    	 webSettings.setBuiltInZoomControls(true); // 启用内置缩放装置
    	 // The page is fetched only here; nothing in this screen reloads it.
    	 courseWebView.loadUrl("http://uploads.example/statics/drivergo.html");
	}
    @Override
	protected void onDestroy() {
		AppActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}

  
}
