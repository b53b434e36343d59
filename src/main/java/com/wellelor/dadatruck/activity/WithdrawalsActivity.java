/*
 * Handles a driver's cash withdrawal request. On create it starts two independent requests,
 * DriverApplyCashRate and DriverWallet, whose callbacks deal with the rate and the balance; either
 * reply may arrive first. validateAndConfirm checks the entered amount against both values and
 * shows the fee and net amount in a confirmation dialog. submitWithdrawal sends DriverApplyWallet
 * with the amount text. checkBankAccount and showBankAccountDialog cover the case where no
 * withdrawal account is on file.
 */
package com.wellelor.dadatruck.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.utils.AppActivityStack;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.regex.Pattern;

public class WithdrawalsActivity extends BaseActivity {
    
    EditText amountEdit;
    Button withdrawButton;
    /**
     * Null means not loaded yet. validateAndConfirm refuses to proceed while either rate or
     * totalMoney is null.
     */
    Double rate = null;
    Double totalMoney = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        setTitle(R.string.text_apply_deposit);
        setDefaultBackClick();
        AppActivityStack.getInstance().addActivity(this);
        initViews();
        loadConfig();
        // Set after initViews, because that is where withdrawButton is first assigned.
        withdrawButton.setOnClickListener(new WithdrawalsClickListener(this));
    }
    
    private void loadConfig() {
        loadCashRate();
        loadWallet();
    }

    private void initViews() {
        amountEdit = (EditText) findViewById(R.id.withdrawals_amount);
        withdrawButton = (Button)findViewById(R.id.id_btn_confirm_withdrawals_item);
    }
    
    final void submitWithdrawal() {
        String num = amountEdit.getText().toString();
        if (num.equals("") || num.equals(null)) {
            ToastUtils.showToast(getApplicationContext(), "请输入金额！");
        } else if (Integer.parseInt(num) <= 0){
            ToastUtils.showToast(getApplicationContext(),"金额必须大于0！");
        } else {
            // submit to server
            HashMap<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("UserIdEncode", getUserIdEncode());
            paramsMap.put("DriverId", getDriverId());
            // The amount is sent as the entered string, not as a parsed number.
            paramsMap.put("ApplyMoney", num);
            new OnlineMusicAsyncTask(getActivity(), new WithdrawalSuccessCallback(this), true)
                .execute("DriverApplyWallet", ParserJson.toJson(paramsMap));
        }
    }
    
    /**
     * Asks the server whether a bank account is on file; WithdrawalAccountCallback decides what
     * follows.
     */
    final void checkBankAccount() {
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("UserIdEncode", getUserIdEncode());
        paramsMap.put("DriverId", getDriverId());
        new OnlineMusicAsyncTask(getActivity(), new WithdrawalAccountCallback(this), true)
            .execute("IsExistDriverBankAccountInfo", ParserJson.toJson(paramsMap));
    }

    /**
     * Offers to go to bank-card entry through GoToBankCardListener; cancelling goes to
     * WithdrawalCancelListener.
     */
    public void showBankAccountDialog() {
        new AlertDialog.Builder(this)
            .setTitle("还没有填写提现账号，去填写？")
            .setPositiveButton("确定", new GoToBankCardListener(this))
            .setNegativeButton("取消", new WithdrawalCancelListener(this))
            .show();
    }
    
    @Override
    protected void onDestroy() {
        AppActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected void validateAndConfirm() {
        String num = amountEdit.getText().toString();
        if (num.equals("") || num.equals(null)) {
            ToastUtils.showToast(getApplicationContext(), "请输入金额！");
        } else if (!Pattern.compile("^[-\\+]?[\\d]+$").matcher(num).matches()) {
            ToastUtils.showToast(getApplicationContext(),"输入金额必须为整数！");
        } else if (Double.parseDouble(num) <= 0){
            ToastUtils.showToast(getApplicationContext(),"金额必须大于0！");
        } else if (totalMoney == null){
            ToastUtils.showToast(getApplicationContext(),"正在检查总金额，稍后再提交");
        } else if (Double.parseDouble(num) > totalMoney){
            ToastUtils.showToast(getApplicationContext(),"输入金额不能大于总金额" + totalMoney);
        } else if (rate == null) {
            ToastUtils.showToast(getApplicationContext(), "正在获取费率，稍后再提交");
        } else {
            // The fee is the amount times the rate, and the net is the amount minus that fee. For
            // example, 100 at a rate of 0.01 shows 1.00 deducted and 99.00 received. The format
            // groups thousands and keeps two decimals, so 1234.5 prints as 1,234.50.
            DecimalFormat decimalFormat = new DecimalFormat("###,##0.00");
            String message = "申请提现" + num+ "元，系统扣除" 
                + decimalFormat.format(Double.valueOf(num) * rate) 
                + "元，实际到帐" + decimalFormat.format(Double.valueOf(num) - Double.valueOf(num)*rate) + "元";
            new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", new WithdrawalConfirmListener(this))
                .setNegativeButton("取消", new WithdrawalDismissListener(this))
                .show();
        }
    }
    
    
    // -----------------------    Check and load config --------------------------------
    
    protected void loadCashRate() {
        // Both load requests carry the same encoded user id and driver id, and their callbacks run
        // independently of each other.
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("UserIdEncode", getUserIdEncode());
        paramsMap.put("DriverId", getDriverId());
        new OnlineMusicAsyncTask(getActivity(), new WithdrawalRateCallback(this), true)
            .execute("DriverApplyCashRate", ParserJson.toJson(paramsMap));
    }
    
    protected void loadWallet() {
        HashMap<String, Object>paramsMap = new HashMap<String, Object>();
        paramsMap.put("UserIdEncode", getUserIdEncode());
        paramsMap.put("DriverId", getDriverId());
        new OnlineMusicAsyncTask(getActivity(), new WithdrawalBalanceCallback(this), true)
            .execute("DriverWallet", ParserJson.toJson(paramsMap));
    }
    
}
