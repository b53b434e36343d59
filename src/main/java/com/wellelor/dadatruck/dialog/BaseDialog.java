/*
 * Builds a dialog from the dialog_base layout with a title, a content area and a confirm/cancel
 * bar, and subclasses stack their own views in the content area. Both buttons get click handlers
 * that read the package-private dismissOnClick and buttonListener fields at click time. By default
 * the dialog therefore closes first, and the registered ButtonClickListener is called afterwards.
 * The window is stretched to fill the screen when the dialog is created.
 */
package com.wellelor.dadatruck.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellelor.dadatruck.R;

/**
 * 基础对话框
 */
public class BaseDialog extends Dialog {


    /**
     * 是否可取消
     */
    private boolean cancelable = true;
    /**
     * 是否点击时消失
     */
    boolean dismissOnClick = true;

    /**
     * 布局控件
     */
    private RelativeLayout headerLayout;
    private LinearLayout titleContainer;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 分隔线
     */
    private View divider;
    /**
     * 内容布局
     */
    private LinearLayout contentLayout;
    /**
     * 按钮条
     */
    private LinearLayout buttonBar;
    /**
     * 确认按钮/取消按钮
     */
    protected Button confirmButton, cancelButton;
    /**
     * 动画集合
     */
    private AnimatorSet animatorSet;
    /**
     * 动画时间
     */
    private long duration;
    /**
     * 按钮监听器
     */
    ButtonClickListener buttonListener;
    private Context context;

    public BaseDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        // super.setContentView is needed because this class overrides setContentView to append
        // into contentLayout, which does not exist yet. The layout must be inflated here before
        // initViews looks up its children.
        super.setContentView(R.layout.dialog_base);
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on first show, after the constructor has set the layout; MATCH_PARENT in both
        // directions lets the window cover the whole screen, centred.
        WindowManager.LayoutParams lay = getWindow().getAttributes();
        lay.height = WindowManager.LayoutParams.MATCH_PARENT;
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.gravity = Gravity.CENTER;
        getWindow().setAttributes(lay);
    }

    private void initViews() {
        animatorSet = new AnimatorSet();
        duration = 500;
        titleView = (TextView) findViewById(R.id.dd_dialog_message);
        divider = findViewById(R.id.divider);
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        titleContainer = (LinearLayout) findViewById(R.id.title_container);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        buttonBar = (LinearLayout) findViewById(R.id.button_bar);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        cancelButton = (Button) findViewById(R.id.cancel_button);


        // The handlers hold this dialog and read its fields on each click, so a listener set later
        // with setButtonListener still takes effect.
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title is ignored, and the title view keeps whatever text it already
        // shows.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    @Override
    public void setContentView(View view) {
        // Unlike Dialog.setContentView, this appends rather than replaces, so two calls leave both
        // views in contentLayout in call order.
        addContentView(view);
    }

    public void addContentView(View view) {
        contentLayout.addView(view);
    }

    public void setConfirmText(CharSequence confirmText) {
        confirmButton.setText(confirmText);
    }

    public void setCancelText(CharSequence cancelText) {
        cancelButton.setText(cancelText);
    }

    /**
     * 设置按钮显示、隐藏状态
     * 0:全隐藏
     * 1:隐藏取消
     * 2:隐藏确定
     */
    public void setButtonVisibility(int which) {
        // Each case only hides a view, and no value makes it visible again; values other than 0, 1
        // and 2 change nothing.
        switch (which) {
            case 0:
                buttonBar.setVisibility(View.GONE);
                break;
            case 1:
                cancelButton.setVisibility(View.GONE);
                break;
            case 2:
                confirmButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public void setButtonListener(ButtonClickListener listener) {
        // Replaces any earlier listener; null is accepted because both click handlers check for it
        // before calling.
        this.buttonListener = listener;
    }

}
