/*
 * Login screen for a driver account. If a user name is already stored, onCreate closes the login
 * screen and opens the order center directly. Otherwise, submitting checks the phone number and
 * password, puts the user name and the twice-encrypted password into the userInfo field, and
 * starts an asynchronous "DriverLogin" request that calls back onSuccess or onError. onSuccess
 * parses the user id, driver id and name from the reply, saves them with the encrypted password
 * kept in the field, then finishes and opens the order center. The activity is added to
 * AppActivityStack in onCreate and removed again on redirect and in onDestroy.
 */
package com.wellelor.dadatruck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.UserInfoBean;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.utils.AppActivityStack;
import com.wellelor.dadatruck.utils.CryptoUtils;
import com.wellelor.dadatruck.utils.IntentLauncher;
import com.wellelor.dadatruck.utils.PhoneValidator;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 描述：登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, OnlineMusicAsyncTask.MusicCallback {
    private EditText userNameInput;
    private EditText passwordInput;
    /**
     * Holds the request data built on submit; onSuccess reads only the encrypted password back
     * from it, because its other values come from the server reply.
     */
    private UserInfoBean userInfo;

    /**
     * Two back presses within 2000 ms exit the process.
     */
    private final int exitIntervalMs = 2000; // 键盘返回键退出间隔时间
    /**
     * Starting at 0 means the first back press is always more than 2000 ms after it and only shows
     * the prompt.
     */
    private long lastBackPressTime = 0;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle(R.string.login);
        setDefaultBackClick();
        AppActivityStack.getInstance().addActivity(this);
    	findViews();
        initViews();
        // Runs after the views are wired, so in the redirect case the screen is finished right
        // after being built.
        redirectIfLoggedIn();
    }
    private void redirectIfLoggedIn() {
        String userName = getUserName();
        // A non-empty stored user name counts as an existing login.
        if (!userName.isEmpty() && !"".equals(getUserName())){
        	finish();
        	AppActivityStack.getInstance().removeActivity(this);
        	startActivity(new Intent(getActivity(), DriverOrderCenterActivity.class));
        } 
            
    }
    private void findViews() {
    	userNameInput =  (EditText) this.findViewById(R.id.editText_login_userName);
    	passwordInput = (EditText) this.findViewById(R.id.editText_login_password);
    	this.findViewById(R.id.login_tabs).setVisibility(View.GONE);
    	this.findViewById(R.id.login_register).setOnClickListener(this);
    	this.findViewById(R.id.account_changepw).setOnClickListener(this);
    	this.findViewById(R.id.btn_submit_login).setOnClickListener(this);
    	userInfo=new UserInfoBean();
	}
	public void initViews() {

        // Logs disk reads, disk writes and network use on the main thread; the VM policy below
        // kills the process on leaked SQLite objects because of penaltyDeath.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites()
                .detectNetwork().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                .detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
	        case R.id.btn_submit_login://登陆点击
	        	String userName=userNameInput.getText().toString();
	        	String password=passwordInput.getText().toString();
	            // No request is sent unless validatePhone returns true.
	            if (PhoneValidator.validatePhone(this, userName)) {
                    if(TextUtils.isEmpty(password)){
                        ToastUtils.show(getActivity(), "请输入密码!");
                        // Leaves the switch, so no request is sent when the password is empty.
                        break;
                    }else{
                    	try {
                    		userInfo.setUserName(userName);
                    		// The password is encrypted twice, and only this result is sent and
                    		// later saved.
                    		userInfo.setPassword(CryptoUtils.encrypt(CryptoUtils.encrypt(password)));
						} catch (Exception e) {
							e.printStackTrace();
						}
                    }
	
                OnlineMusicAsyncTask task = new OnlineMusicAsyncTask(getActivity(), this, true);
                // The first element names the server call and the second carries the JSON body;
                // the reply comes back through onSuccess or onError.
                task.execute(new String[] { "DriverLogin", ParserJson.toJson(userInfo) });
            }
        	break;
	            
            case R.id.account_changepw://修改密码点击
            	this.finish();
                startActivity(new Intent(getActivity(), ChangePwActivity.class));
				break;
			case R.id.login_register:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
        }
    }

    /**
     * 描述：作为回调函数的OnSuccess接口方法
     */
    @Override
    public void onSuccess(String response, String responseType) {
        // This local bean shadows the field; the field still holds the encrypted password used in
        // saveUserInfo below.
        UserInfoBean userInfo=new UserInfoBean();
      //执行Json解析
		try {
			JSONTokener root = new JSONTokener(response);
			JSONObject JsonResult = (JSONObject) root.nextValue();

			// getString throws if a key is missing, and the catch then reports a server error and
			// returns before anything is saved.
			String uerIdE = JsonResult.getString("UserIdEncode");
			String driverId = JsonResult.getString("DriverId");
			String userName = JsonResult.getString("UserName");

            userInfo.setUserId(uerIdE);
            userInfo.setDriverId(driverId);
            userInfo.setUserName(userName);
		} catch (Exception e) {
			e.printStackTrace();
			onError(getString(R.string.c_get_server_error));
			return;
		}
        saveUserInfo(userInfo.getUserId(), userInfo.getUserName(), this.userInfo.getPassword(), userInfo.getDriverId(), "account");
        // The login screen is finished so it is not left beneath the order center.
        getActivity().finish();
        IntentLauncher.startUserInfoActivity(getActivity(), userInfo, DriverOrderCenterActivity.class);
    }

    /**
     * 描述：作为回调函数的onError接口方法
     */
    @Override
    public void onError(String errorStr) {
    	// A null or empty message shows no toast.
    	if(!TextUtils.isEmpty(errorStr))
    		ToastUtils.show(getActivity(), errorStr);
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
		ret = keyCode == KeyEvent.KEYCODE_BACK;
		if (ret && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: presses at 5000 ms and 6500 ms differ by 1500, which is not over 2000, so
			// the second press exits; a gap of 2500 would only show the prompt again and restart
			// the window.
			if (System.currentTimeMillis() - this.lastBackPressTime > exitIntervalMs) {
				Toast.makeText(this.getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				this.lastBackPressTime = System.currentTimeMillis();
			} else {
				this.finish();
				// Ends the whole process, not just this screen.
				System.exit(0);
			}
			// The back key is consumed in both branches, so the default back handling never runs
			// for it.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		AppActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
