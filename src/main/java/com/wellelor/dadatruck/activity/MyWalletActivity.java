/*
 * Wallet screen for the logged-in driver. onCreate binds the balance, record and bank account
 * views and the withdraw button to listener objects that hold this activity, then sends a
 * "DriverWallet" request handled by WalletBalanceCallback. checkBankAccount sends
 * "IsExistDriverBankAccountInfo" with the same user id and driver id, and its reply goes to
 * WalletWithdrawCallback. initViews only shows a yes/no dialog that offers to fill in a withdrawal
 * account.
 */
package com.wellelor.dadatruck.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.utils.AppActivityStack;

import java.util.HashMap;

/**
 * 描述：我的钱包界面
 */
public class MyWalletActivity extends BaseActivity {
    TextView balanceView;
    TextView withdrawRecordView;
    TextView bankAccountView;

    Button withdrawButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wallet);
        setTitle(R.string.my_wallet);
        setDefaultBackClick();
        AppActivityStack.getInstance().addActivity(this);
        findViews();
        // The views and listeners are set before the request starts.
        loadWalletInfo();
    }

    private void findViews() {
        balanceView = (TextView) findViewById(R.id.wallet_balance);
        withdrawRecordView = (TextView) findViewById(R.id.wallet_record);
        bankAccountView = (TextView) findViewById(R.id.wallet_bankcard);

        withdrawButton = (Button) findViewById(R.id.wallet_draw);

        withdrawButton.setOnClickListener(new MyWalletWithdrawClickListener(this));
        withdrawRecordView.setOnClickListener(new MyWalletBillClickListener(this));
        bankAccountView.setOnClickListener(new MyWalletBankCardClickListener(this));

    }

    /**
     * Package-private and final, so helper classes in this package can call it; it builds the same
     * user id and driver id map as loadWalletInfo.
     */
    final void checkBankAccount() {
        HashMap<String, Object> userAuth = new HashMap<String, Object>();
        userAuth.put("UserIdEncode", getUserIdEncode());
        userAuth.put("DriverId", getDriverId());

        OnlineMusicAsyncTask task = new OnlineMusicAsyncTask(getActivity(), new WalletWithdrawCallback(this), true);
        // The first element names the server call and the second carries the JSON body.
        task.execute(new String[]{"IsExistDriverBankAccountInfo", ParserJson.toJson(userAuth)});
    }

    /**
     * Despite its name this builds no views; it shows a dialog whose confirm and cancel buttons
     * are handled by WalletBankCardListener and WalletDismissListener.
     */
    public void initViews() {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setTitle("还没有填写提现账号，去填写？").setPositiveButton("确定", new WalletBankCardListener(this)).setNegativeButton("取消",
                new WalletDismissListener(this)).show();
    }

    private void loadWalletInfo() {
        HashMap<String, Object> userAuth = new HashMap<String, Object>();
        userAuth.put("UserIdEncode", getUserIdEncode());
        userAuth.put("DriverId", getDriverId());

        OnlineMusicAsyncTask task = new OnlineMusicAsyncTask(getActivity(), new WalletBalanceCallback(this), true);
        task.execute(new String[]{"DriverWallet", ParserJson.toJson(userAuth)});
    }
    @Override
	protected void onDestroy() {
		AppActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}

}
