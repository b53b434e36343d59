/*
 * Base for the app's screens: it builds a shared shell with a title bar above a content area,
 * redirects setContentView into that area, and keeps the logged-in user's data in preferences.
 * Every subclass must call onCreate first, because it applies the saved skin theme, installs the
 * shell, and creates the title bar and the inflater that the setContentView overrides depend on.
 * Title-bar helpers, page-stats hooks, navigation shortcuts and one reusable progress dialog are
 * then available to subclasses. All user getters read the "user_file" preferences and return an
 * empty string when nothing is stored.
 */
package com.wellelor.dadatruck.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.analytics.PageStatsTracker;
import com.wellelor.dadatruck.utils.PrefsUtil;
import com.wellelor.dadatruck.utils.ResourceIds;
import com.wellelor.dadatruck.views.TitleBarView;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends FragmentActivity {

	protected Map<String, String[]> stringArrayMap = new HashMap<String, String[]>();
	protected Map<String, String[]> pendingArrayMap = new HashMap<String, String[]>();

	protected Map<String, String> stringMap = new HashMap<String, String>();

	private BaseActivity activity;
	private LinearLayout contentContainer;
	private LinearLayout titleBarContainer;
	private LinearLayout placeholderContainer;
	private RelativeLayout baseLayout;
	private TitleBarView titleBar;
	private View statusView;
	protected LayoutInflater layoutInflater;

	protected String titleText = "";
	protected String extraText = "";

	private ProgressDialog progressDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before any content is set, and setTheme must run
		// before super.onCreate, so the window has no native title and is drawn with the skin
		// theme.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The skin is a theme resource id saved under "settings_skin"; when none is saved,
		// ResourceIds.resId is used.
		int i = ((Integer) PrefsUtil.getPref(PrefsUtil.getPrefs(getActivity(), "settings_file"),
				"settings_skin", Integer.valueOf(ResourceIds.resId))).intValue();
		setTheme(i);
		super.onCreate(savedInstanceState);
		// 设置布局
		super.setContentView(R.layout.activity_base);
		// initViews must follow the shell layout because it looks up the shell's containers, and
		// must precede setupTitleBar, which attaches the title bar created there.
		initViews();
		setupTitleBar();
		// setStatusBarColor exists only from API 21, so older versions keep the default status
		// bar.
		if (Build.VERSION.SDK_INT >= 21) {
			applyStatusBarColor();
		}
	}

	public void applyStatusBarColor() {
		Window w = getActivity().getWindow();
		// The translucent flag is cleared and the draw-backgrounds flag set so the window paints
		// the status bar itself with the theme's colorPrimary.
		w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		w.setStatusBarColor(getResources().getColor(resolveThemeAttr(R.attr.colorPrimary).resourceId));
		// 只能在setContentView之后调用
		final View activityRoot = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
		if (null != activityRoot) {
			ViewCompat.setFitsSystemWindows(activityRoot, true);
		}
	}

	/**
	 * 初始化一些控件
	 */
	private void initViews() {
		contentContainer = (LinearLayout) findViewById(R.id.content_container);
		titleBarContainer = (LinearLayout) findViewById(R.id.titlebar_container);
		placeholderContainer = (LinearLayout) findViewById(R.id.placeholder_container);
		statusView = findViewById(R.id.status_place_holder);
		baseLayout = (RelativeLayout) findViewById(R.id.base_content_layout);
		activity = this;
		layoutInflater = LayoutInflater.from(this);
		// The title bar is only created here; showTitleBar attaches its view.
		titleBar = new TitleBarView(this);
	}

	/**
	 * 显示标题栏
	 */
	public void setupTitleBar() {
		showTitleBar();
	}

	/**
	 * 显示标题栏
	 */
	public void showTitleBar() {
		// Attaches the same title bar view on every call, so it should run once per activity, as
		// onCreate does.
		placeholderContainer.setVisibility(View.GONE);
		titleBarContainer.setVisibility(View.VISIBLE);
		statusView.setVisibility(View.GONE);
		findViewById(R.id.statusbar_color_placeholder).setVisibility(View.GONE);
		titleBarContainer.addView(titleBar.getView());
	}

	@Override
	public void setContentView(int resId) {
		// Inflating with no parent drops the XML root's layout params; setContentView(View)
		// replaces them with MATCH_PARENT in both directions.
		setContentView(layoutInflater.inflate(resId, null));
	}

	@Override
	public void setContentView(View view) {
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		// Subclass content is appended to the shell's content container instead of replacing the
		// window content, so the title bar stays above it.
		contentContainer.addView(view);
	}

	public void setContentViewScorll(View view) {
	}

	/**
	 * 返回标题栏
	 */
	public TitleBarView getTitleBar() {
		return titleBar;
	}

	/**
	 * 隐藏所有控件
	 */
	public void hideAllContainers() {
		// Only the title bar and status placeholders are hidden; the content container stays
		// visible.
		titleBarContainer.setVisibility(View.GONE);
		statusView.setVisibility(View.GONE);
		placeholderContainer.setVisibility(View.GONE);
		findViewById(R.id.statusbar_color_placeholder).setVisibility(View.GONE);
	}

	/**
	 * 设置标题文字
	 */
	@Override
	public void setTitle(CharSequence text) {
		titleBar.setTitle(text);
	}

	/**
	 * 设置标题文字
	 */
	@Override
	public void setTitle(int resId) {
		setTitle(getString(resId));
	}

	/**
	 * 设置标题文字
	 */
	public void setTitleWithBack(CharSequence text, boolean hasBack) {
		titleBar.setTitle(text);
		if (hasBack) {
			setDefaultBackClick();
		}
	}

	/**
	 * 设置默认返回键
	 */
	public void setDefaultBackClick() {
		titleBar.showAction(new BaseBackClickListener(this));
	}

	/**
	 * 设置标题带背景的点击事件
	 */
	public void setTitleBarListener(View.OnClickListener listener) {
		titleBar.showAction(listener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 开始统计Activity
		PageStatsTracker.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 结束统计该Activity
		PageStatsTracker.onPause(this);
	}

	public BaseActivity getActivity() {
		return this;
	}

	/**
	 * References are resolved, so for an attribute such as colorPrimary the resourceId field names
	 * the color resource itself, which applyStatusBarColor passes to getColor.
	 */
	public TypedValue resolveThemeAttr(final int attrRes) {
		TypedValue value = new TypedValue();
		getActivity().getTheme().resolveAttribute(attrRes, value, true);
		return value;
	}

	/**
	 * 获取用户名
	 */
	public String getUserName() {
		String userName = (String) PrefsUtil
				.getPref(PrefsUtil.getPrefs(getActivity(), "user_file"), "user_name_key", "");
		return userName;
	}
	
	/**
	 * Reads the value stored under user_id_key; requests send it as UserIdEncode.
	 */
	public String getUserIdEncode() {
		String userName = (String) PrefsUtil
				.getPref(PrefsUtil.getPrefs(getActivity(), "user_file"), "user_id_key", "");
		return userName;
	}

	/**
	 * 获取密码
	 */
	public String getUserPassword() {
		String userPw = (String) PrefsUtil
				.getPref(PrefsUtil.getPrefs(getActivity(), "user_file"), "user_pw_key", "");
		return userPw;
	}

	public String getLoginType() {
		String loginType = (String) PrefsUtil.getPref(PrefsUtil.getPrefs(getActivity(), "user_file"),
				"user_login_type", "");
		return loginType;
	}

	/**
	 * Each value is written only when non-empty, so passing null or "" keeps the stored value
	 * instead of clearing it.
	 */
	public void saveUserInfo(String id, String userName, String userPw, String driverID, String loginType) {
		SharedPreferences sp = PrefsUtil.getPrefs(getActivity(), "user_file");
		if (!TextUtils.isEmpty(id)) {
			saveUserId(sp, id);
		}
		if (!TextUtils.isEmpty(userName)) {
			saveUserName(sp, userName);
		}
		if (!TextUtils.isEmpty(userPw)) {
			saveUserPassword(sp, userPw);
		}
		if (!TextUtils.isEmpty(driverID)) {
			saveDriverId(sp, driverID);
		}
		if (!TextUtils.isEmpty(loginType)) {
			saveLoginType(sp, loginType);
		}
	}

	public void saveUserId(SharedPreferences sp, String userId) {
		PrefsUtil.putPref(sp, "user_id_key", userId);
	}

	public void saveUserName(SharedPreferences sp, String userName) {
		PrefsUtil.putPref(sp, "user_name_key", userName);
	}

	public void saveRealName(String realName) {
		PrefsUtil.putPref(PrefsUtil.getPrefs(getActivity(), "user_file"), "user_real_key",
				realName);
	}
	public void saveRegistrationId(String realName) {
		PrefsUtil.putPref(PrefsUtil.getPrefs(getActivity(), "user_file"), "registration_id",
				realName);
	}

	public String getRegistrationId() {
		String realName = (String) PrefsUtil.getPref(PrefsUtil.getPrefs(getActivity(), "user_file"), "registration_id", "");
		return realName;
	}

	public void saveIdCardImage1(String image) {
		PrefsUtil.putPref(PrefsUtil.getPrefs(getActivity(), "user_file"), "user_idcarimg1_key",
				image);
	}

	public void saveIdCardImage2(String image) {
		PrefsUtil.putPref(PrefsUtil.getPrefs(getActivity(), "user_file"), "user_idcarimg2_key",
				image);
	}

	public void saveDriverLicenseImage(String image) {
		PrefsUtil.putPref(PrefsUtil.getPrefs(getActivity(), "user_file"),
				"user_driverlicenseimg_key", image);
	}

	public void saveCarImage(String image) {
		PrefsUtil.putPref(PrefsUtil.getPrefs(getActivity(), "user_file"), "user_carimg_key",
				image);
	}

	public String getIdCardImage1() {
		String image = (String) PrefsUtil.getPref(PrefsUtil.getPrefs(getActivity(), "user_file"),
				"user_idcarimg1_key", "");
		return image;
	}

	public String getIdCardImage2() {
		String image = (String) PrefsUtil.getPref(PrefsUtil.getPrefs(getActivity(), "user_file"),
				"user_idcarimg2_key", "");
		return image;
	}

	public String getDriverLicenseImage() {
		String image = (String) PrefsUtil.getPref(PrefsUtil.getPrefs(getActivity(), "user_file"),
				"user_driverlicenseimg_key", "");
		return image;
	}

	public String getCarImage() {
		String image = (String) PrefsUtil.getPref(PrefsUtil.getPrefs(getActivity(), "user_file"),
				"user_carimg_key", "");
		return image;
	}

	public void saveUserPassword(SharedPreferences sp, String userPw) {
		PrefsUtil.putPref(sp, "user_pw_key", userPw);
	}

	private void saveDriverId(SharedPreferences sp, String driverId) {
		PrefsUtil.putPref(sp, "driver_id_key", driverId);
	}
	/**
	 * saveDriverId is private, so the driver id is only written through saveUserInfo.
	 */
	public String getDriverId() {
		String driverId = (String) PrefsUtil.getPref(PrefsUtil.getPrefs(getActivity(), "user_file"),
				"driver_id_key", "");
		return driverId;
	}

	public String getRealName() {
		String realName = (String) PrefsUtil.getPref(PrefsUtil.getPrefs(getActivity(), "user_file"),
				"user_real_key", "");
		return realName;
	}

	public String getAppUpdateTime() {
		String updateTime = (String) PrefsUtil
				.getPref(PrefsUtil.getPrefs(getActivity(), "user_file"), "app_update_time", "");
		return updateTime;
	}

	public void saveLoginType(SharedPreferences sp, String loginType) {
		Log.i("debuguser", "111111111 = " + loginType);
		PrefsUtil.putPref(sp, "user_login_type", loginType);
		Log.i("debuguser", "222222222 = " + getLoginType());
	}

	// 判断登录必要信息是否完整
	public boolean isLoginInfoComplete(String userNameStr, String userPwStr) {
		// The local flag is true when something is missing: an empty stored login type counts as
		// missing, type "account" needs both name and password, and any other type needs only the
		// name. Example: type "phone", name "abc" and an empty password return true; type
		// "account" with the same input returns false.
		String loginType = getLoginType();
		boolean isUserNameComplete = false;
		isUserNameComplete = TextUtils.isEmpty(loginType);
		if (!isUserNameComplete) {
			if (loginType.equals("account")) { // 通过账号和密码登录,验证账号和密码是否存在
				isUserNameComplete = TextUtils.isEmpty(userNameStr) || TextUtils.isEmpty(userPwStr);
			} else { // 通过手机和验证码登录,手机验证
				isUserNameComplete = TextUtils.isEmpty(userNameStr);
			}
		}
		if (isUserNameComplete) { // 账号密码或者手机号不全
			return false;
		} else { // 账号密码或者手机号全部存在
			return true;
		}
	}

	/**
	 * 普通Activity跳转接口 isBackFinish : 为 false 时跳转后结束当前Activity
	 */
	public void navigateTo(Class<?> clz, boolean isBackFinish) {
		Intent intent = new Intent();
		intent.setClass(this, clz);
		startActivity(intent);
		// With isBackFinish true the current activity stays on the back stack under the new one.
		if (!isBackFinish) {
			getActivity().finish();
		}
	}

	/**
	 * Activity跳转接口，跳转后结束当前Activity
	 */
	public void navigateAndFinish(Class<?> clz) {
		Intent intent = new Intent();
		intent.setClass(this, clz);
		startActivity(intent);
		getActivity().finish();
	}

	// 显示进度圈
	public void showProgress(String text) {
		// One dialog is created lazily and reused; it cannot be cancelled by the user, so it stays
		// until dismissProgress, and a repeat call only updates the message and shows it again.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(text);
		progressDialog.show();
	}

	// 消除进度圈
	public void dismissProgress() {
		// Does nothing if showProgress was never called.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	
}
