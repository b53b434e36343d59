/*
 * Covers the withdrawal-account screen. For PHONE the stored bank card loads; picking the second
 * type hides the bank field, empties the number and changes both hints, and saving closes the
 * screen and rewrites the server's Bank record. For a driver with no account, submitting without a
 * type and then without a bank name each raise a toast, and no Bank record is stored.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellelor.dadatruck.AppTest;
import com.wellelor.dadatruck.R;

import org.junit.Test;

import stubserver.State;

/** Withdrawal account load, type picker, checks, save. */
public class BankCardActivityTest extends AppTest {

    private static EditText edit(BankCardActivity screen, int id) {
        return (EditText) screen.findViewById(id);
    }

    /**
     * Clicks the type field to open the picker and clicks entry which in the AlertDialog list; per
     * the assertions, 0 is bank card and 1 is Alipay.
     */
    private static void pickType(BankCardActivity screen, int which) {
        screen.findViewById(R.id.accountTypeView).performClick();
        ((AlertDialog) lastDialog()).getListView().performItemClick(null, which, which);
    }

    @Test
    public void loadedAccountSwitchedToAlipayIsSaved() {
        logIn(PHONE, PASSWORD);
        BankCardActivity screen = open(BankCardActivity.class);
        assertEquals("银行卡", ((TextView) screen.findViewById(R.id.accountTypeView)).getText().toString());
        assertEquals("中国工商银行", edit(screen, R.id.bankNameEdit).getText().toString());
        assertEquals("6222020200112233445", edit(screen, R.id.cardNumberEdit).getText().toString());
        pickType(screen, 1);
        assertEquals(View.GONE, edit(screen, R.id.bankNameEdit).getVisibility());
        assertEquals("", edit(screen, R.id.cardNumberEdit).getText().toString());
        assertEquals("支付宝账号", edit(screen, R.id.cardNumberEdit).getHint().toString());
        assertEquals("收款人姓名", edit(screen, R.id.accountNameEdit).getHint().toString());
        edit(screen, R.id.cardNumberEdit).setText("zhang@example.com");
        edit(screen, R.id.accountNameEdit).setText("张师傅");
        screen.findViewById(R.id.login_bt_submit).performClick();
        settle();
        assertTrue(screen.isFinishing());
        // Reads the record the server stored, so the checks cover what was sent and not just what
        // the screen shows.
        State.Bank bank = server.state().byPhone(PHONE).Bank;
        assertEquals("支付宝", bank.BankCardType);
        assertEquals("zhang@example.com", bank.BankCardNo);
        assertEquals("张师傅", bank.AccountUserName);
    }

    @Test
    public void missingTypeOrBankNameIsRefused() {
        logIn("13800000002", PASSWORD);
        BankCardActivity screen = open(BankCardActivity.class);
        screen.findViewById(R.id.login_bt_submit).performClick();
        // The type check gives its toast without any settle, so it happens before any request.
        assertEquals("请选择账户类型", lastToast());
        pickType(screen, 0);
        assertEquals(View.VISIBLE, edit(screen, R.id.bankNameEdit).getVisibility());
        edit(screen, R.id.cardNumberEdit).setText("6222020200998877665");
        edit(screen, R.id.accountNameEdit).setText("李师傅");
        screen.findViewById(R.id.login_bt_submit).performClick();
        settle();
        // The server holds no Bank for this driver after the refused submit.
        assertEquals("请输入开户银行", lastToast());
        assertNull(server.state().byPhone("13800000002").Bank);
    }
}
