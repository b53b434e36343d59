/*
 * Password recovery screen. The user enters the account name and a new password twice, picks a
 * security question from a dialog and answers it, and then a RecoverPasswd request is sent.
 * onClick validates the fields in order and stops at the first failing check, usually with a
 * toast. The activity itself is the request's MusicCallback. On success it shows any server
 * message, opens LoginActivity and closes itself. On error it only shows the message.
 */
package com.wellelor.dadatruck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.dialog.MenuDialog;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.utils.UiUtil;

import java.util.HashMap;

/**
 * 忘记密码
 */

public class FindPwActivity extends BaseActivity implements OnClickListener, MusicCallback {
	private EditText userIdEdit;
	private EditText newPasswordEdit;  // 新密码
	private EditText confirmPasswordEdit;  // 确认密码
	private EditText answerEdit;  // 安全问题答案
	Button questionButton; // 安全问题
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_pw_layout);
		setupTitle();
		initViews();
	}
	
	private void initViews() {
		userIdEdit = (EditText) findViewById(R.id.id_find_user_Id);
		newPasswordEdit = (EditText) findViewById(R.id.id_new_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.id_confirm);
		answerEdit = (EditText) findViewById(R.id.id_answer);
		questionButton = (Button) findViewById(R.id.id_show_question);
		questionButton.setOnClickListener(this);
		findViewById(R.id.id_confirm_reset).setOnClickListener(this);
	}
	
	private void setupTitle() {
		setTitle(R.string.find_password);
		// The title bar's listener is a FindPwCloseListener built with this activity.
		setTitleBarListener(new FindPwCloseListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_show_question:
			// The array is final so the same question list shown in the dialog is handed to
			// AreaItemClickListener.
			final String[] strings = getResources().getStringArray(R.array.security_question);
			MenuDialog menuDialog = new MenuDialog(getActivity(), strings);
			menuDialog.setTitle("安全问题");
			menuDialog.show();
			menuDialog.setMenuItemClickListener(new AreaItemClickListener(this, strings));
			break;

		case R.id.id_confirm_reset: // 重置密码
			String userName = userIdEdit.getText().toString();
			if (TextUtils.isEmpty(userName)) {
				ToastUtils.showToastById(this, R.string.name_hint);
				return;
			}
			String password = newPasswordEdit.getText().toString();
			String confirmPw = confirmPasswordEdit.getText().toString();
			if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPw)) {
				ToastUtils.showToastById(this, R.string.password_empty);
				return;
			}
			// UiUtil.checkPassword decides whether the new password is acceptable. When it returns
			// false, no request is sent and this method shows nothing further.
			if (UiUtil.checkPassword(getApplicationContext(), password)) {
				if (!password.equals(confirmPw)) {
					ToastUtils.showToast(this, "密码不一致，请仔细检查");
					return;
				}
				
				String question = questionButton.getText().toString();
				// A button still showing the R.string.select text means no question was chosen.
				// Otherwise its text is sent as the question.
				if (question.equals(getString(R.string.select))) {
					ToastUtils.showToastById(this, R.string.select);
					return;
				}
				
				String answer = answerEdit.getText().toString();
				if (TextUtils.isEmpty(answer)) {
					ToastUtils.showToastById(this, R.string.security_question_edit_hint);
					return;
				}
				HashMap<String, Object> params = new HashMap<String, Object>();
				// These parameter keys, including "Issuse", are sent exactly as written here.
				params.put("UserId", userName);
				params.put("NewPasswd", password);
				params.put("Issuse", question);
				params.put("Answer", answer);
				
				new OnlineMusicAsyncTask(getActivity(), this , true).execute("RecoverPasswd", ParserJson.toJson(params));
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onSuccess(String result, String message) {
		if (!TextUtils.isEmpty(message)) {
			ToastUtils.showToast(getActivity(), message);
		}
		// Success returns to LoginActivity even when the message is empty, and finish removes this
		// screen from the back stack.
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	@Override
	public void onError(String msg) {
		if (!TextUtils.isEmpty(msg)) {
			ToastUtils.showToast(getActivity(), msg);
		}
	}
	

}
