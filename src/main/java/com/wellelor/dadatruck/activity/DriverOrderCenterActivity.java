/*
 * Driver home screen with a 16:9 advert banner and entry points to the profile check, the record
 * list, the customer-service dialer and the driver center. Adverts are first shown from the JSON
 * cached in cache_file, and then a fresh GetAdverList request is made. parseAdverts builds a
 * ContentBean for each AdvertBean, so a banner click can be resolved by position. Startup also
 * runs an update check when the stored check date differs from today. It uploads the push
 * registration id when that id differs from the saved one. onResume and onPause start and stop
 * banner scrolling, and onResume recreates the activity when the saved skin setting has changed.
 */
package com.wellelor.dadatruck.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.AdvertBean;
import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.beans.HomeFunctionBean;
import com.wellelor.dadatruck.listener.AdvertListener;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.utils.AppActivityStack;
import com.wellelor.dadatruck.utils.AppUpdater;
import com.wellelor.dadatruck.utils.DateUtils;
import com.wellelor.dadatruck.utils.IntentLauncher;
import com.wellelor.dadatruck.utils.PrefsUtil;
import com.wellelor.dadatruck.utils.ResourceIds;
import com.wellelor.dadatruck.utils.ScreenUtil;
import com.wellelor.dadatruck.views.ScrollBarView;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;

public class DriverOrderCenterActivity extends BaseActivity implements OnClickListener, AdvertListener, MusicCallback {

	int screenWidth;
	int itemPadding;
	private ScrollBarView scrollBar;
	private DisplayImageOptions imageOptions;

	private long lastPressTime = 0;

	private HomeFunctionAdapter bannerAdapter;

	private ArrayList<HomeFunctionBean> functions = new ArrayList<HomeFunctionBean>();
	
	/**
	 * adverts and contents are parallel lists, so index i in both refers to the same advert.
	 * displayAdvert and onAdvertClick both index them by banner position.
	 */
	private ArrayList<AdvertBean> adverts;
	private ArrayList<ContentBean> contents = new ArrayList<ContentBean>();

	AppUpdater helper;
	SharedPreferences cachePrefs;
	String cachedAdvert;

	private int skin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dada_driver_layout);
		// Both values must be set before findViews, which sizes the banner from screenWidth.
		screenWidth = ScreenUtil.getScreenWidth(getActivity());
		itemPadding = getActivity().getResources().getDimensionPixelOffset(R.dimen.item_padding_16);
		hideAllContainers();
		setDefaultBackClick();
		// findViews creates scrollBar and helper. initViews uses both (parseAdverts and
		// checkUpdate), so this order must hold.
		findViews();

		AppActivityStack.getInstance().addActivity(this);
		initViews();

		checkJPushKey();
	}

	// 推送注册ID有变化时上传
	private void checkJPushKey() {
		// The static registrationId is written here and read by uploadJPushKey. It must not be
		// null, because equals is called on it.
		registrationId = JPushInterface.getRegistrationID(this);
		String savedId = getRegistrationId();
		if (!registrationId.equals(savedId)) {
			uploadJPushKey();
		}
	}
		
	private void uploadJPushKey() {
		HashMap<String, Object> hashMap = new HashMap<>();
		hashMap.put("UserIdEncode", getUserIdEncode());
		hashMap.put("DriverId", getDriverId());
		hashMap.put("Key", registrationId);
		// The upload sends the encoded user id, the driver id and the new key, and
		// OrderCenterCallback receives the reply.
		new OnlineMusicAsyncTask(getActivity(), new OrderCenterCallback(this), true).execute("DriverJiGuangSetKey", ParserJson.toJson(hashMap));
	}
	
	private void initViews() {
		// The skin is kept so onResume can compare it with the current setting. ResourceIds.resId
		// is the default when no setting has been saved.
		skin = (Integer) PrefsUtil.getPref(PrefsUtil.getPrefs(getActivity(), "settings_file"), "settings_skin", ResourceIds.resId);
		cachePrefs = PrefsUtil.getPrefs(getActivity(), "cache_file");
		cachedAdvert = cachePrefs.getString("home_advert", "");
		// An advert string in the cache gives the banner content before the network reply arrives.
		if (!TextUtils.isEmpty(cachedAdvert)) {
			parseAdverts(cachedAdvert);
		}
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(0)).build();
		// AdvertCallback receives the advert list reply.
		new OnlineMusicAsyncTask(getActivity(), new AdvertCallback(this), false).execute("GetAdverList", "");
		// 当天未检查过时检查更新
		if (!DateUtils.formatTime(DateUtils.currentTimeClamped(), "yyyy-MM-dd").equals(getAppUpdateTime())) {
			helper.checkVersion(getUserIdEncode(), getDriverId(), false);
		}
	}

	final void parseAdverts(final String cachedAdvert) {
		// The cached text is wrapped in brackets before parsing, so it holds comma-separated
		// advert objects without an outer array. For example, "{…},{…}" becomes a two-element
		// list. A null result leaves the current banner and contents untouched.
		adverts = ParserJson.fromJson("[" + cachedAdvert + "]", new AdvertListTypeToken(this));
		if (adverts != null) {
			ArrayList<String> images = new ArrayList<String>();
			// contents is cleared before refilling so it stays index-aligned with adverts.
			contents.clear();
			for (int i = 0; i < adverts.size(); i++) {
				AdvertBean advert = adverts.get(i);
				images.add(advert.getImageUrl());
				ContentBean content = new ContentBean();
				content.setAudioUrl(advert.getAudioUrl());
				content.setMode(advert.getMode());
				content.setId(advert.getId());
				content.setTitle(advert.getTitle());
				content.setUrl(advert.getUrl());
				content.setCreateTime(advert.getCreateTime());
				content.setContents(advert.getContents());
				contents.add(content);
			}
			// The banner receives the image URLs in advert order, with this activity as its
			// AdvertListener.
			scrollBar.setPages(images, this);
		}
	}
	
	private void findViews() {
		findViewById(R.id.id_sixth).setOnClickListener(this);
		findViewById(R.id.id_second).setOnClickListener(this);
		findViewById(R.id.id_third).setOnClickListener(this);
		findViewById(R.id.id_driver_center).setOnClickListener(this);
		
		 scrollBar = (ScrollBarView) findViewById(R.id.scrollBarView);
		 
		 scrollBar.requestFocus();

		// 层比例为16:9
		 scrollBar.setLayoutGravity(Gravity.CENTER);
		
		 Log.i("DriverOrderCenter", "screenWidth = " + screenWidth);
		 
		 // The height is the width times 0.5625, which is 9/16. For example, 1080 × 0.5625 =
		 // 607.5, and the int cast gives 607 px.
		 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.5625));
		 
		 scrollBar.setLayoutParams(layoutParams);
		
		bannerAdapter = new HomeFunctionAdapter(this, getActivity(), functions);
		
		// helper is created here because initViews calls helper.checkVersion right after.
		helper = new AppUpdater(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_sixth:
			checkPersonalData();
			break;
		case R.id.id_second:
			startActivity(new Intent(DriverOrderCenterActivity.this, RecordListActivity.class));
			break;
		case R.id.id_third:
			Intent intent = new Intent(Intent.ACTION_DIAL);
			Uri data = Uri.parse("tel:" + getResources().getString(R.string.customer_service_phone));
			intent.setData(data);

			 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			 startActivity(intent);
			break;
		case R.id.id_driver_center:
			 startActivity(new Intent(DriverOrderCenterActivity.this, DriverCenterActivity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * If building or starting the request throws, the stack trace is printed and a toast is shown.
	 * ProfileCheckCallback handles the normal reply.
	 */
	private void checkPersonalData() {
		try {
			HashMap<String, Object> hashMap = new HashMap<>();
			hashMap.put("UserIdEncode", getUserIdEncode());
			hashMap.put("UserName", getUserName());
			new OnlineMusicAsyncTask(getActivity(), new ProfileCheckCallback(this), true).execute("IsDriverPersonalData", ParserJson.toJson(hashMap));
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showToast(getActivity(), "系统异常，获取数据失败");
		}
	}

	@Override
	public void onSuccess(String result, String message) {
	}

	@Override
	public void onError(String error) {
	}


	@Override
	protected void onDestroy() {
		AppActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}
	
	/**
	 * 滚动接口
	 */
	@Override
	public void displayAdvert(String url, ImageView imageView, int position) {
		// The content description is set only once adverts have been parsed, and it is taken from
		// the advert at the same position.
		if (adverts != null) {
			imageView.setContentDescription(adverts.get(position).getTitle());
		}
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage(url, imageView, imageOptions);
	}

	@Override
	public void onAdvertClick(int position, View v) {
		// position must be a valid index in contents, which holds one entry per banner page.
		ContentBean contentBean = contents.get(position);
		
		 Log.i("DriverOrderCenter", "contentBean = " + contentBean.getCreateTime());
		
		// Mode 1 opens the resource detail, mode 2 does nothing, and mode 3 opens the advert's
		// URL. Any other mode also does nothing.
		if (contentBean.getMode() == 1) {
			IntentLauncher.startResDetail(getActivity(), contentBean, true);
		} else if (contentBean.getMode() == 2) {
			// 模式2在此不处理
		} else if (contentBean.getMode() == 3) {
			
			 Log.i("DriverOrderCenter", "- --- -- " + adverts.get(position).getUrl());
			
			String url = contentBean.getUrl();
			if (!TextUtils.isEmpty(url)) {
				Uri originUrl = null;
				if (url.contains("http://") || url.contains("https://")) {
					originUrl = Uri.parse(url);
				} else {
					originUrl = Uri.parse("http://" + url);
				}

				Intent intent = new Intent(Intent.ACTION_VIEW, originUrl);
				getActivity().startActivity(intent);
			}
		}
	}

	@Override
	protected void onResume() {
		// The skin is re-read on each resume, and a change rebuilds the activity through recreate.
		scrollBar.startAutoScroll();
		int newSkin = (Integer) PrefsUtil.getPref(PrefsUtil.getPrefs(getActivity(), "settings_file"), "settings_skin", ResourceIds.resId);
		if (skin != newSkin) { // 主题
			recreate();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		scrollBar.stopAutoScroll();
		super.onPause();
	}

	/**
	 * This field is static, so it is shared by every instance and keeps the last id read in
	 * checkJPushKey.
	 */
	public static String registrationId;
}
