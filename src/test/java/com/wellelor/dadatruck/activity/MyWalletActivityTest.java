/*
 * Checks the wallet screen for two stub drivers. The main driver has a 500.00 balance, and his
 * withdraw button leads to WithdrawalsActivity. A second driver has 0.00 and no account, so his
 * withdraw button shows a dialog whose confirm leads to BankCardActivity. The next helper reads
 * and consumes the wallet's next started intent.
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

import org.junit.Test;

/** Wallet balance, withdraw gated on an account, bills and bank card views. */
public class MyWalletActivityTest extends AppTest {

    @Test
    public void walletShowsBalanceAndOpensItsScreens() {
        logIn(PHONE, PASSWORD);
        MyWalletActivity wallet = open(MyWalletActivity.class);
        assertEquals("500.00", ((TextView) wallet.findViewById(R.id.wallet_balance)).getText().toString());
        wallet.findViewById(R.id.wallet_record).performClick();
        assertEquals(BillActivity.class.getName(), next(wallet));
        wallet.findViewById(R.id.wallet_bankcard).performClick();
        assertEquals(BankCardActivity.class.getName(), next(wallet));
        wallet = open(MyWalletActivity.class);
        wallet.findViewById(R.id.wallet_draw).performClick();
        // Withdraw waits on a server answer before choosing a screen, so settle() runs before the
        // started intent is read.
        settle();
        assertEquals(WithdrawalsActivity.class.getName(), next(wallet));
    }

    @Test
    public void withdrawWithoutAccountOffersTheBankCardScreen() {
        logIn("13800000002", PASSWORD);
        MyWalletActivity wallet = open(MyWalletActivity.class);
        assertEquals("0.00", ((TextView) wallet.findViewById(R.id.wallet_balance)).getText().toString());
        // Intents from opening the wallet are cleared so the null check below reflects only the
        // withdraw click.
        shadowOf(wallet).clearNextStartedActivities();
        wallet.findViewById(R.id.wallet_draw).performClick();
        settle();
        assertNull(shadowOf(wallet).getNextStartedActivity());
        ((AlertDialog) lastDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog starts the bank card screen once settled.
        settle();
        assertEquals(BankCardActivity.class.getName(), next(wallet));
    }

    /**
     * A null from getNextStartedActivity throws here, so callers use next only where a screen must
     * have started.
     */
    private static String next(MyWalletActivity wallet) {
        return shadowOf(wallet).getNextStartedActivity().getComponent().getClassName();
    }
}
