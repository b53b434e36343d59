/*
 * Adds an EditText from the dialog_input layout to BaseDialog's content area and routes both
 * buttons through InputButtonListener to the InputListener held in listener.
 */
package com.wellelor.dadatruck.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.wellelor.dadatruck.R;

/**
 * 输入对话框
 */
public class InputDialog extends BaseDialog {

    EditText input;
    InputListener listener;
    private Context context;

    public InputDialog(Context context) {
        super(context);
        this.context = context;
        // Must run after super(context), which creates the content area that addContentView
        // appends to.
        initView();
    }

    public void setHint(String hintStr) {
        input.setHint(hintStr);
    }

    public String getInputText() {
        return input.getText().toString();
    }

    /**
     * Goes through BaseDialog.setTitle, so a null or empty string leaves the title unchanged.
     */
    public void setTitleText(String msg) {
        super.setTitle(msg);
    }

    public void setInputType(int type) {
        input.setInputType(type);
    }

    private void initView() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        input = (EditText) v.findViewById(R.id.edit_input);
        addContentView(v);
        setButtonListener(new InputButtonListener(this));
    }
}
