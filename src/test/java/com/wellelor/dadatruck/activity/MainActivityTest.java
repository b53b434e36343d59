/*
 * Checks the launcher menu by clicking each of 18 button ids in turn on one MainActivity. Each
 * click must start the activity at the same index in a parallel array. Runs under the plain
 * Robolectric runner rather than AppTest, so no stub server or login takes part.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.wellelor.dadatruck.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's 18 buttons each open their screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachMenuButtonOpensItsScreen() {
        // ids and screens are matched by index, so both arrays need the same length and order. A
        // new button needs its screen at the same position, otherwise later buttons are compared
        // with the wrong class.
        int[] ids = {R.id.main_login_area, R.id.main_register, R.id.main_taxi_detail,
                R.id.main_order_center, R.id.main_success_list, R.id.main_created_list,
                R.id.main_record_list, R.id.main_detail, R.id.main_driver_center,
                R.id.main_draw_account, R.id.main_my_wallet, R.id.main_driver_detail,
                R.id.main_driver_regulation, R.id.main_menu_orders_course, R.id.main_menu_more,
                R.id.main_menu_standard, R.id.main_menu_about, R.id.main_menu_changepw};
        Class<?>[] screens = {LoginActivity.class, RegisterActivity.class, CarInfoActivity.class,
                DriverOrderCenterActivity.class, SuccessActivity.class, PendingListActivity.class,
                RecordListActivity.class, DetailActivity.class, DriverCenterActivity.class,
                WithdrawalsActivity.class, MyWalletActivity.class, DriverInfoActivity.class,
                DriverRulesActivity.class, OrdersCourseActivity.class, MenuMoreActivity.class,
                StandardActivity.class, AboutActivity.class, ChangePwActivity.class};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < ids.length; i++) {
            ((Button) main.findViewById(ids[i])).performClick();
            // getNextStartedActivity consumes the intent, so each pass sees only the activity
            // started by its own click. A button that starts nothing gives null, and the next line
            // then throws.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }
}
