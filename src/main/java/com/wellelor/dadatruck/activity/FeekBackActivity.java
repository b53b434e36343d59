/*
 * Feedback form. The title and back handling are set up, then the layout is inflated, and the send
 * button gets a FeedbackClickListener built with this activity.
 */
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
		
		// The text field is kept in a package-visible field, so classes in the same package, such
		// as FeedbackClickListener, can reach it.
		feedbackEdit = (EditText) findViewById(R.id.id_feedback);
		findViewById(R.id.id_feed).setOnClickListener(new FeedbackClickListener(this));
	}
}
