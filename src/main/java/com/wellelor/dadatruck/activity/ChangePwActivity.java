/*
 * Resets the driver's password after an SMS code check. Requesting a code validates the phone,
 * sends a random code on a worker thread, disables the button and starts a countdown thread; after
 * a successful send the code and phone are kept in static fields of DaDaTruckApplication.
 * Submitting compares the typed code and the captured phone with those fields, clears them on a
 * match, and sends the twice-encrypted new password through DriverChangePassword with this
 * activity as the callback. onSuccess opens the login screen, and onError shows any non-empty
 * message.
 */
package com.wellelor.dadatruck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.wellelor.dadatruck.DaDaTruckApplication;
import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.UserInfoBean;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.utils.AppActivityStack;
import com.wellelor.dadatruck.utils.CryptoUtils;
import com.wellelor.dadatruck.utils.HttpPostClient;
import com.wellelor.dadatruck.utils.Logger;
import com.wellelor.dadatruck.utils.PhoneValidator;
import com.wellelor.dadatruck.utils.SmsConfig;
import com.wellelor.dadatruck.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePwActivity extends BaseActivity implements View.OnClickListener, OnlineMusicAsyncTask.MusicCallback {

	private EditText etPhone;
	private EditText verificationCode,password;
	Button sendCodeButton;

	private Button mSubmit;
	private UserInfoBean userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changepw);
		initTitleBar();
		AppActivityStack.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		etPhone = (EditText) findViewById(R.id.et_cp_phone);
		verificationCode = (EditText) findViewById(R.id.et_cp_yz);
		password = (EditText) findViewById(R.id.et_cp_password);
		sendCodeButton = (Button) findViewById(R.id.submitCode);
		mSubmit = (Button) findViewById(R.id.login_bt_submit);
		sendCodeButton.setOnClickListener(this);
		mSubmit.setOnClickListener(this);
		userInfo = new UserInfoBean();
		String userName = getUserName();
		// The phone field is prefilled with the stored user name.
		etPhone.setText(userName);
	}

	private void initTitleBar() {
		setTitle("修改密码");
		setTitleBarListener(new ChangePwBackClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 获取验证码
		case R.id.submitCode:
			// phoneNumber is captured only when a code is requested, and that value is what submit
			// compares and sends, so later edits to the field do not reach the request.
			phoneNumber=etPhone.getText().toString();
			if (PhoneValidator.validatePhone(ChangePwActivity.this,
					phoneNumber)) {
				// 短信在子线程中发送
				new Thread(new Runnable() {
					@Override
					public void run() {
						sendVerificationCode();
					}
				}).start();
				// The button is disabled before the send result arrives and shows the countdown's
				// current value, 90 on first use.
				sendCodeButton.setClickable(false);
				sendCodeButton.setText("重新发送(" + countdown + ")");
				new Thread(new CountdownRunnable(this)).start();
			}
			break;
		case R.id.login_bt_submit:
			String userYzStr = verificationCode.getText().toString();
			if (TextUtils.isEmpty(userYzStr)) {
				ToastUtils.show(getActivity(),"请获取并输入验证码!");
			} else {
				// Code and phone must both match what was sent, so a code sent to one number
				// cannot be used for another; clearing both on a match makes each code usable
				// once.
				if (TextUtils.equals(DaDaTruckApplication.sentCode,userYzStr) && TextUtils.equals(DaDaTruckApplication.sentPhone, phoneNumber)) {
					DaDaTruckApplication.sentCode = "";
					DaDaTruckApplication.sentPhone = "";
					Toast.makeText(getApplicationContext(), "验证码成功",
							Toast.LENGTH_SHORT).show();
				} else {
					ToastUtils.show(getActivity(), "验证码错误或已过期");
					// A mismatch leaves the switch, so the password is never read or sent.
					break;
				}
				newPassword = password.getText().toString();
				if (TextUtils.isEmpty(newPassword)) { // 密码为空，提示
					ToastUtils.show(getActivity(),"请输入密码!");
				} else {
					try {
						userInfo.setUserName(phoneNumber);
						// The password is encrypted twice in a row; if encryption throws, the
						// exception is printed and the request is still sent.
						userInfo.setPassword(CryptoUtils.encrypt(CryptoUtils.encrypt(newPassword)));
					} catch (Exception e) {
						e.printStackTrace();
					}
					OnlineMusicAsyncTask task = new OnlineMusicAsyncTask(
							getActivity(), ChangePwActivity.this, true); // 调用服务，异步进行
					task.execute(new String[] {
							"DriverChangePassword",
							ParserJson.toJson(userInfo) });
				}
			}
		}
	}

	/** 刷新验证码按钮的倒计时 */
	Handler handler = new CountdownHandler(this);

	/**
	 * These fields are shared by the click handler, the SMS worker thread and its UI-thread
	 * callback.
	 */
	String phoneNumber, newPassword;
	int countdown = 90;

	/**
	 * Runs on a worker thread: it builds a random code, posts it with the account id and signed
	 * query, then moves result handling to the UI thread. The code and phone are stored only when
	 * the response parses and its respCode equals "00000"; a parse error or any other code shows
	 * the failure toast and leaves an earlier stored code in place.
	 */
	private void sendVerificationCode() {
		int intResult = SmsConfig.randomCode();
		String param = intResult + ",10";
		String args = "accountSid=" + SmsConfig.accountId
				+ "&templateid=70133639&to=" + phoneNumber + "&param=" + param
				+ SmsConfig.buildSignedQuery();
		// This is a blocking network call, which is why the method must not run on the main
		// thread.
		String result = HttpPostClient.post(SmsConfig.url, args);
		// 结果回到主线程处理
		runOnUiThread(new Runnable() {
		@Override
		public void run() {
		try {
			JSONObject object = new JSONObject(result);
			String code = object.getString("respCode");
			if (TextUtils.equals("00000", code)) {
				ToastUtils.show(ChangePwActivity.this, "验证码发送成功");
				DaDaTruckApplication.sentCode = "" + intResult;
				DaDaTruckApplication.sentPhone = phoneNumber;
			} else {
				ToastUtils.show(ChangePwActivity.this, "验证码发送失败，请稍后重试");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.show(ChangePwActivity.this, "验证码发送失败，请稍后重试");
		}
		}
		});
		Logger.i("验证码：：：：" + result);
	}

	@Override
	protected void onDestroy() {
		AppActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onSuccess(String from, String result) {
		// Opens the login screen and shows the server's result text.
		startActivity(new Intent(getActivity(), LoginActivity.class));
		ToastUtils.show(getApplication(), result);
	}

	@Override
	public void onError(String result) {
		if (!TextUtils.isEmpty(result)) {
			ToastUtils.show(getActivity(), result);
		}
	}

}
