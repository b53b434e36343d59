/*
 * Lets a driver enter the withdrawal account for payouts, as one of three account types. On create
 * it asks the server whether an account already exists, passing the encoded user id and driver id
 * to BankCardInfoCallback. Tapping the type field opens a three-item chooser, and applyAccountType
 * reshapes the form for a chosen type. Submitting validates the fields in order and sends them
 * through UpdateDriverBankAccountInfo, with BankCardCallback handling the reply.
 */
package com.wellelor.dadatruck.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.utils.AppActivityStack;

import java.util.HashMap;
import java.util.Map;

public class BankCardActivity extends BaseActivity implements View.OnClickListener {

	
	/**
	 * The three hint strings serve both as input hints and as the field names in the "请输入…"
	 * toasts, so changing the account type also changes the wording of a missing-input message.
	 */
	String bankNameHint = "开户银行";
	String cardNumberHint = "银行卡号";
	String accountNameHint = "开户人姓名";
	EditText bankNameEdit,cardNumberEdit,accountNameEdit;
	TextView accountTypeView;
	View bankDividerView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_card);
		setTitleWithBack("提现账号",true);
		AppActivityStack.getInstance().addActivity(this);
		findViews();
		initViews();
	}
	
	private void initViews(){
		Map<String,Object> map=new HashMap<>();
		map.put("UserIdEncode",getUserIdEncode());
		map.put("DriverId",getDriverId());
		OnlineMusicAsyncTask task = new OnlineMusicAsyncTask(getActivity(),new BankCardInfoCallback(this), true);
		// The first array element names the server method and the second carries the JSON body
		// built from the map.
		task.execute(new String[] { "IsExistDriverBankAccountInfo", ParserJson.toJson(map) });
	}
	
	private void findViews() {
		bankNameEdit=(EditText) findViewById(R.id.bankNameEdit);
		cardNumberEdit=(EditText) findViewById(R.id.cardNumberEdit);
		accountNameEdit=(EditText) findViewById(R.id.accountNameEdit);
		accountTypeView = (TextView) findViewById(R.id.accountTypeView);
		bankDividerView=findViewById(R.id.bankDividerView);
		findViewById(R.id.login_bt_submit).setOnClickListener(this);
		findViewById(R.id.accountTypeView).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.accountTypeView:
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("选择账户类型");
			// These strings must match the case labels in applyAccountType and the card check in
			// submitBankAccount, because the type is compared as display text.
			final String items[]={"银行卡","支付宝","微信"};
			dialog.setItems(items, new BankCardTypeDialogListener(this, items));
			dialog.show();
			break;
		case R.id.login_bt_submit:
			submitBankAccount();
			break;
		}
	}

	private void submitBankAccount() {
		// Checks run in order and stop at the first missing value with a toast: account type, then
		// bank name (only when the type text is 银行卡), then account number, then holder name.
		if(accountTypeView.getText().toString().isEmpty()){
			ToastUtils.show(getActivity(),"请选择账户类型");
			return;
		}
		if ("银行卡".equals(accountTypeView.getText().toString())) {
			if (bankNameEdit.getText().toString().isEmpty()) {
				ToastUtils.show(getActivity(),"请输入"+bankNameHint );
				return;
			}
		}
		if(cardNumberEdit.getText().toString().isEmpty()){
			ToastUtils.show(getActivity(),"请输入"+cardNumberHint );
			return;
		}
		if(accountNameEdit.getText().toString().isEmpty()){
			ToastUtils.show(getActivity(),"请输入"+accountNameHint);
			return;
		}
		Map<String,Object> map=new HashMap<>();
		map.put("UserIdEncode",getUserIdEncode());
		// BankName is sent for every type; for the two non-card types its field is hidden, so it
		// carries whatever text the field holds, usually empty.
		map.put("BankName",bankNameEdit.getText().toString());
		map.put("UserType", 1);
		map.put("AccountUserName", accountNameEdit.getText().toString());
		map.put("BankCardNo", cardNumberEdit.getText().toString());
		// The type is sent as its display text, so the server receives one of the three item
		// strings.
		map.put("BankCardType", accountTypeView.getText().toString());
		map.put("DriverId",getDriverId());
		OnlineMusicAsyncTask task = new OnlineMusicAsyncTask(getActivity(),new BankCardCallback(this), true);
		task.execute(new String[] { "UpdateDriverBankAccountInfo", ParserJson.toJson(map) });
	}

	/**
	 * For 银行卡 all three hints are restored and the bank name row and divider are shown; the other
	 * two types hide that row and change only the number and name hints. Text that matches no case
	 * changes no visibility, but the current hints are still reapplied.
	 */
	final void applyAccountType(String itemText){
		switch (itemText) {
		case "银行卡":
			bankNameHint="开户银行";
			cardNumberHint="银行卡号";
			accountNameHint="开户人姓名";
			bankNameEdit.setVisibility(View.VISIBLE);
			bankDividerView.setVisibility(View.VISIBLE);
			break;
		case "支付宝":
			bankNameEdit.setVisibility(View.GONE);
			bankDividerView.setVisibility(View.GONE);
			cardNumberHint="支付宝账号";
			accountNameHint="收款人姓名";
			break;
		case "微信":
			bankNameEdit.setVisibility(View.GONE);
			bankDividerView.setVisibility(View.GONE);
			cardNumberHint="微信账号";
			accountNameHint="收款人姓名";
			break;
		}
		bankNameEdit.setHint(bankNameHint);
		cardNumberEdit.setHint(cardNumberHint);
		accountNameEdit.setHint(accountNameHint);
	}
	
	@Override
	protected void onDestroy() {
		// Removed from the shared stack before the base teardown, matching the add in onCreate.
		AppActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}
	
	
}
