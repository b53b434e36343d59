/*
 * Checks withdrawals from both ends: through WithdrawalsActivity, where the typed amount is
 * validated and a confirm dialog comes before anything is sent, and directly through
 * OnlineMusicAsyncTask against the stub server's DriverApplyWallet mode. Results are read from
 * server.state(): the account's Balance string and the bills list, whose last entry is the newest.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.wellelor.dadatruck.AppTest;
import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/** Withdraw with rate, balance and amount checks; the wallet rules it rests on. */
public class WithdrawalsActivityTest extends AppTest {

    private WithdrawalsActivity typeAndSubmit(String amount) {
        WithdrawalsActivity screen = open(WithdrawalsActivity.class);
        // Clearing before the click means a later getNextStartedActivity sees only what this
        // submit started.
        shadowOf(screen).clearNextStartedActivities();
        ((TextView) screen.findViewById(R.id.withdrawals_amount)).setText(amount);
        screen.findViewById(R.id.id_btn_confirm_withdrawals_item).performClick();
        settle();
        return screen;
    }

    @Test
    public void withdrawalShowsFeeAndTakesAmountOffBalance() {
        logIn(PHONE, PASSWORD);
        WithdrawalsActivity screen = typeAndSubmit("100");
        AlertDialog confirm = (AlertDialog) lastDialog();
        assertEquals("申请提现100元，系统扣除2.00元，实际到帐98.00元", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("提现申请已提交", lastToast());
        assertEquals(MyWalletActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        State.Account a = server.state().byPhone(PHONE);
        // The balance drops by the full 100 typed, from 500.00 to 400.00, not by the 98.00 paid
        // out, and the new bill records 100.00 too.
        assertEquals("400.00", a.Balance);
        State.Bill bill = server.state().bills.get(server.state().bills.size() - 1);
        assertEquals("申请提现", bill.PayType);
        assertEquals("100.00", bill.MoneyCount);
    }

    @Test
    public void emptyOrTooLargeAmountIsRefused() {
        logIn(PHONE, PASSWORD);
        typeAndSubmit("");
        assertEquals("请输入金额！", lastToast());
        WithdrawalsActivity screen = typeAndSubmit("501");
        // 501 is the smallest whole amount above the balance; the screen quotes the balance as
        // 500.0, where the server would write 500.00.
        assertEquals("输入金额不能大于总金额500.0", lastToast());
        typeAndSubmit("+");
        assertEquals("输入金额必须为整数！", lastToast());
        // Eleven digits is beyond the range of int, yet the expected message is the too-large one,
        // not the not-an-integer one given for "+".
        typeAndSubmit("99999999999");
        assertEquals("输入金额不能大于总金额500.0", lastToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("500.00", server.state().byPhone(PHONE).Balance);
    }

    @Test
    public void serverRefusesAboveBalanceOrWithoutAccount() {
        State.Account noAccount = server.state().byPhone("13800000002");
        // The stub server checks for a Bank before reading the amount, so this account is refused
        // with 请先填写提现账号 whatever it holds; giving it 50.00 lets the last assertion show the
        // refusal took nothing off.
        noAccount.Balance = "50.00";
        assertEquals("请先填写提现账号", apply(noAccount, "10"));
        // 500.01 is one cent above 500.00; the server compares as BigDecimal and quotes the stored
        // Balance string in its message.
        assertEquals("提现金额不能大于余额500.00", apply(server.state().byPhone(PHONE), "500.01"));
        assertEquals(2, server.state().bills.size());
        // Accepted: 500.00 minus 120.5 is 379.50 after setScale(2), and the server returns that
        // new balance as Data, which onSuccess receives.
        assertEquals("ok 379.50", apply(server.state().byPhone(PHONE), "120.5"));
        assertEquals("50.00", noAccount.Balance);
    }

    private static String apply(State.Account a, String amount) {
        List<String> out = new ArrayList<>();
        new OnlineMusicAsyncTask(app(), new OnlineMusicAsyncTask.MusicCallback() {
            public void onSuccess(String data, String msg) {
                out.add("ok " + data);
            }

            public void onError(String error) {
                out.add(error);
            }
        }, false).execute("DriverApplyWallet", "{\"UserIdEncode\":\"" + a.UserIdEncode + "\",\"DriverId\":\""
                + a.DriverId + "\",\"ApplyMoney\":\"" + amount + "\"}");
        settle();
        // Throws IndexOutOfBoundsException if neither callback ran before settle() returned.
        return out.get(0);
    }
}
