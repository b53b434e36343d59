/*
 * Shows a title and an HTML-formatted message in a padded, scrollable TextView inside BaseDialog's
 * content area. The one-argument constructor uses the title 提示 and no message.
 */
package com.wellelor.dadatruck.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellelor.dadatruck.R;

/**
 * 信息提示Dialog
 */
public class MessageDialog extends BaseDialog {

    // 信息TextView
    private TextView messageView;
    private Context context;

    public MessageDialog(Context context) {
        this(context, "提示", null);
    }

    public MessageDialog(Context context, CharSequence title, CharSequence detail) {
        super(context);
        this.context = context;
        // initViews must come before setMessage, which writes into the messageView that initViews
        // creates.
        initViews();
        setTitle(title);
        setMessage(detail);
    }

    @Override
    public void show() {
        super.show();
    }

    private void initViews() {
        messageView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_text, null);
        // getDimension returns pixels as a float, and the cast drops the fraction, so 16.5 becomes
        // 16.
        int horizontalPadding = (int) context.getResources().getDimension(R.dimen.content_padding_horizontal);
        int verticalPadding = (int) context.getResources().getDimension(R.dimen.content_padding_vertical);
        messageView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // The ScrollView wrapper lets a message taller than the dialog scroll instead of being cut
        // off.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(messageView);
        addContentView(scrollView);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    public void setMessage(CharSequence message) {
        // A null or empty message leaves the previous text, so passing null as detail keeps the
        // layout's default text.
        if (!TextUtils.isEmpty(message)) {
            // The message is read as text and parsed as HTML, so tags such as <br> format the
            // text.
            messageView.setText(Html.fromHtml(message.toString()));
        }
    }
}
