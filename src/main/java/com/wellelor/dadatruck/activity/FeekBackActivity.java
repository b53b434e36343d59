package com.wellelor.dadatruck.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class FeekBackActivity extends BaseActivity {
	EditText feedbackEdit; // 反馈内容

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.feedback);
		setDefaultBackClick();
		setContentView(R.layout.activity_feek_back_layout);
		
		feedbackEdit = (EditText) findViewById(R.id.id_feedback);
		findViewById(R.id.id_feed).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String content = feedbackEdit.getText().toString();
				// Only empty text is rejected; whitespace-only feedback is still sent.
				if (!TextUtils.isEmpty(content)) {
					HashMap<String, Object> params = new HashMap<String, Object>();
					params.put("UserIdEncode", getUserId());
					try {
						// URL-encoded before being put into the JSON, e.g. "a b" becomes "a+b" and
						// Chinese text becomes %XX UTF-8 bytes. If encoding throws, the raw text
						// is sent.
						content = URLEncoder.encode(content, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					params.put("Issue", content);
					new OnlineMusicAsyncTask(getActivity(), new MusicCallback() {
						
						@Override
						public void onSuccess(String data, String message) {
							// Success only shows the message; the input is left in place.
							if (!TextUtils.isEmpty(message)) {
								ToastUtils.showToast(getActivity(), message);
							}
						}
						
						@Override
						public void onError(String errorMsg) {
							if (!TextUtils.isEmpty(errorMsg)) {
								ToastUtils.showToast(getActivity(), errorMsg);
							}
						}
					}, true).execute("FeedBackIssue", ParserJson.toJson(params));
				} else {
					ToastUtils.showToast(getActivity(), "无任何反馈内容");
				}
			}
		});
	}
}
