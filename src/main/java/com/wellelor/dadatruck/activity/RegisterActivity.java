/*
 * Handles driver sign-up: the user asks for an SMS verification code for a phone number, then
 * submits that code with a password to create the account. Requesting a code first checks the
 * number with the server through VerifyCodeCallback. sendVerifyCode posts to the SMS service and,
 * on a success reply, records the code and phone in static fields of DaDaTruckApplication.
 * Submitting compares the entered code and the captured phone against those fields, clears them,
 * and sends DriverRegister with this activity as the callback, whose onSuccess opens
 * LoginActivity. The activity is added to AppActivityStack on create and removed on destroy.
 */
package com.wellelor.dadatruck.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.wellelor.dadatruck.DaDaTruckApplication;
import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.UserInfoBean;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.utils.AppActivityStack;
import com.wellelor.dadatruck.utils.CryptoUtils;
import com.wellelor.dadatruck.utils.HttpPostClient;
import com.wellelor.dadatruck.utils.Logger;
import com.wellelor.dadatruck.utils.SmsConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, OnlineMusicAsyncTask.MusicCallback {
    
    private ProgressBar progressBar;
    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText passwordEdit;
    Button checkButton;
    int countdownSeconds = 90;
    String phone;
    String password;
    private UserInfoBean userInfo;
    
    Handler handler = new RegisterHandler(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTitle(R.string.login_register);
        setTitleBarListener(new RegisterCancelListener(this));
        initViews();
        AppActivityStack.getInstance().addActivity(this);
    }
    
    private void initViews() {
        phoneEdit = (EditText)findViewById(R.id.register_phone);
        codeEdit = (EditText)findViewById(R.id.register_code);
        passwordEdit = (EditText)findViewById(R.id.register_password);
        checkButton = (Button)findViewById(R.id.register_code_get);
        findViewById(R.id.register_confirm).setOnClickListener(this);
        findViewById(R.id.register_back_login).setOnClickListener(this);
        checkButton.setOnClickListener(this);
        userInfo = new UserInfoBean();
        progressBar = new ProgressBar(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_code_get: {
                // The number is captured into the field only here. The confirm branch and
                // sendVerifyCode both read this field, so registration uses the number captured
                // when the code was requested, not whatever the box holds at submit time.
                phone = phoneEdit.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(getActivity(), "请输入手机号码");
                } else {
                    // Checks the number against existing accounts before any SMS is sent;
                    // VerifyCodeCallback decides what happens next.
                    new OnlineMusicAsyncTask(this, new VerifyCodeCallback(this), true)
                        .execute("isExistDriverAccont", ParserJson.toJson(phone));
                }
                break;
            }
            case R.id.register_confirm: {
                String code = codeEdit.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(getActivity(), "请获取并输入验证码!");
                } else {
                    password = passwordEdit.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showToast(getActivity(), "请输入密码!");
                    } else {
                        // Both values must match what sendVerifyCode stored after the SMS service
                        // accepted the request, so a code sent to a different number is rejected
                        // even when the digits match.
                        if (TextUtils.equals(DaDaTruckApplication.verifyCode, code) 
                            && TextUtils.equals(DaDaTruckApplication.verifyPhone, phone)) {
                            // Cleared before the request is sent, so the same code cannot be
                            // accepted for a second submit.
                            DaDaTruckApplication.verifyCode = "";
                            DaDaTruckApplication.verifyPhone = "";
                            try {
                                userInfo.setUserName(phone);
                                // The password is passed through CryptoUtils.encrypt twice, with
                                // the second call taking the output of the first.
                                userInfo.setPassword(CryptoUtils.encrypt(CryptoUtils.encrypt(password)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // This activity is the callback, so the server reply arrives in
                            // onSuccess or onError.
                            new OnlineMusicAsyncTask(getActivity(), this, true)
                                .execute("DriverRegister", ParserJson.toJson(userInfo));
                        } else {
                            ToastUtils.showToast(getActivity(), "验证码错误或已过期");
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            }
            case R.id.register_back_login:
                navigateAndFinish(LoginActivity.class);
                break;
        }
    }
    
    /**
     * Posts synchronously with HttpPostClient, so it has to run off the main thread; only the JSON
     * parsing and the toasts are handed to the UI thread. The template parameter is the random
     * code followed by ",10", and the phone is URL-encoded into the query.
     */
    final void sendVerifyCode() {
        int code = SmsConfig.randomCode();
        String param = code + ",10";
        String queryContent = "accountSid=" + SmsConfig.accountId
            + "&templateid=70133639&to=" + Uri.encode(phone)
            + "&param=" + param
            + SmsConfig.buildSignedQuery();
        
        String result = HttpPostClient.post(SmsConfig.url, queryContent);
        
        // 结果回到主线程处理
        runOnUiThread(new Runnable() {
        @Override
        public void run() {
        try {
            JSONObject object = new JSONObject(result);
            // A respCode of 00000 counts as success. Any other code, or a reply that is not valid
            // JSON, shows the failure toast and leaves the stored code and phone unchanged.
            if (TextUtils.equals("00000", object.getString("respCode"))) {
                ToastUtils.showToast(RegisterActivity.this, "验证码发送成功");
                // remembered so the code entered on submit can be checked against it
                DaDaTruckApplication.verifyCode = code + "";
                DaDaTruckApplication.verifyPhone = phone;
            } else {
                ToastUtils.showToast(RegisterActivity.this, "验证码发送失败，请稍后重试");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showToast(RegisterActivity.this, "验证码发送失败，请稍后重试");
        }
        }
        });
        
        // Runs as soon as the post returns, possibly before the Runnable above has executed.
        Logger.i("验证码：：：：" + result);
    }
    
    @Override
    protected void onDestroy() {
        AppActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

	/**
	 * Reached when the DriverRegister request succeeds. It opens the login screen without
	 * finishing this one and shows the server's result text as the toast.
	 */
	@Override
	public void onSuccess(String methodName, String result) {
		startActivity(new Intent(getActivity(), LoginActivity.class));
		ToastUtils.showToast(getApplication(), result);
	}

	@Override
	public void onError(String error) {
		// Empty error text produces no toast.
		if(!TextUtils.isEmpty(error)){
			ToastUtils.showToast(getActivity(), error);
		}
	}
}
