/*
 * Loading popup whose content is built inside show(). Each call inflates dialog_loading, starts an
 * endlessly restarting animation on the image and sets the message text with a JumpingBeans
 * effect. It then installs dismiss and cancel listeners that call animate() on that loader.
 */
package com.wellelor.dadatruck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.utils.JumpingBeans;
import com.wellelor.dadatruck.utils.UiUtil;

/**
 * 等待加载跑马灯对话框
 */
public class LoadingDialog extends Dialog {

	private String message = "正在加载";
	/**
	 * 等待加载信息View
	 */
	private TextView messageView;
	/**
	 * Package-private so DialogDismissListener and DialogCancelListener can reach it; it is null
	 * until show() runs and is replaced on every show.
	 */
	JumpingBeans loader;


	public LoadingDialog(Context context, int style) {
		super(context, R.style.dialog_loading_style);
	}

	@Override
	public void show() {
		super.show();
		// Content is set after super.show(), so every show rebuilds the views and starts fresh
		// animations.
		setContentView(R.layout.dialog_loading);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		LinearLayout msgLayout = (LinearLayout) findViewById(R.id.msg_layout);
		UiUtil.setRoundedBackground(getContext(), msgLayout, 2131230720, 2131034119);
		ImageView loadingImage = (ImageView) findViewById(R.id.imgLoading);
		Animation mLoadingAnim = AnimationUtils.loadAnimation(getContext(),
				R.anim.tip_loading);
		mLoadingAnim.setRepeatMode(Animation.RESTART);
		mLoadingAnim.setRepeatCount(Animation.INFINITE);
		loadingImage.startAnimation(mLoadingAnim);
		messageView = (TextView) findViewById(R.id.txtWipInfo);
		if (TextUtils.isEmpty(message)) {
			message = "正在加载,请稍候";
		}
		messageView.setText(message);
		loader = JumpingBeans.of(messageView).animate().start();
		//隐藏监听
		setCanceledOnTouchOutside(false);
		setOnDismissListener(new DialogDismissListener(this));
		//取消监听
		setOnCancelListener(new DialogCancelListener(this));
	}


}
