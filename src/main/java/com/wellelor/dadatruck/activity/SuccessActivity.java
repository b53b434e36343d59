/*
 * Shows an order's details and lets the user confirm or cancel it. initViews reads the OrderBean
 * from the intent and finds the views; fillData then writes the order's fields into them, so the
 * two must run in that order. Confirm goes to ConfirmOrderClickListener and cancel goes to
 * SuccessClickListener. showCancelDialog asks for confirmation before CancelOrderClickListener
 * runs. The activity is registered in AppActivityStack for its lifetime.
 */
package com.wellelor.dadatruck.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.OrderBean;
import com.wellelor.dadatruck.utils.AppActivityStack;
import com.wellelor.dadatruck.utils.IntentKeys;

public class SuccessActivity extends BaseActivity{
    
    TextView startAddressView;
    TextView endAddressView;
    TextView driverView;
    TextView phoneView;
    TextView claimView;
    TextView createTimeView;
    TextView priceView;
    EditText remarkEdit;
    Button confirmButton;
    OrderBean order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        setTitle(R.string.order_success_title);
        setDefaultBackClick();
        initViews();
        fillData();
        AppActivityStack.getInstance().addActivity(this);
    }

    private void initViews() {
        // The order must be present in the intent: fillData reads its fields without a null check.
        order = (OrderBean) getIntent().getSerializableExtra(IntentKeys.dataKey);
        
        startAddressView = (TextView) findViewById(R.id.id_address_start_item_one_order);
        endAddressView = (TextView) findViewById(R.id.id_address_end_item_one_order);
        driverView = (TextView) findViewById(R.id.id_dada_user_item_one_order);
        phoneView = (TextView) findViewById(R.id.id_user_phone_item_one_order);
        claimView = (TextView) findViewById(R.id.id_claim_item_one_order);
        createTimeView = (TextView) findViewById(R.id.id_createon_success);
        priceView = (TextView) findViewById(R.id.id_price_item_one_order);
        remarkEdit = (EditText) findViewById(R.id.id_remark_text_item);
        confirmButton = (Button) findViewById(R.id.id_btn_confirm_order_item);
        
        findViewById(R.id.id_refresh).setVisibility(View.VISIBLE);
    }
    
    private void fillData() {
        startAddressView.setText(order.getStart_address());
        endAddressView.setText(order.getEnd_address());
        // Only the owner and price fields get text label prefixes; the other fields are shown
        // exactly as the order holds them.
        driverView.setText("货主：" + order.getDada_user());
        phoneView.setText(order.getUser_phone());
        claimView.setText(order.getCar_claim());
        createTimeView.setText(order.getCreateOn());
        priceView.setText("运费价格：" + order.getPrice());
        remarkEdit.setText(order.getRemark());
        
        confirmButton.setOnClickListener(new ConfirmOrderClickListener(this));
        findViewById(R.id.id_cancel_item_one_order).setOnClickListener(new SuccessClickListener(this));
    }
    
    /**
     * The positive button hands off to CancelOrderClickListener and the negative button to
     * SuccessDialogCancelListener; this method itself cancels nothing.
     */
    final void showCancelDialog() {
        new AlertDialog.Builder(this)
            .setTitle("确认取消？")
            .setPositiveButton("确定", new CancelOrderClickListener(this))
            .setNegativeButton("取消", new SuccessDialogCancelListener(this))
            .show();
    }
    
    @Override
    protected void onDestroy() {
        AppActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
    
}
