/*
 * Checks the driver center, which is reached by saving the profile screen, shows the driver's name
 * and phone, and starts a fixed screen from each entry. The id array and the screen array are
 * paired by index, so entry ids[i] must open screens[i]. The help entry instead starts a dial
 * intent to the customer service number resource. The driver info prompt's button leads back to
 * profile editing.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.wellelor.dadatruck.AppTest;
import com.wellelor.dadatruck.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Driver center and driver info prompt. */
public class DriverCenterActivityTest extends AppTest {

    @Test
    public void centerShowsNameAndPhoneAndEachEntryOpensItsScreen() {
        logIn(PHONE, PASSWORD);
        EditInfoActivity edit = open(EditInfoActivity.class);
        edit.findViewById(R.id.bt_nextstep_PersonalData).performClick();
        settle();
        // Saving a complete profile starts the driver center, and building the center from that
        // intent keeps whatever extras the profile screen passed.
        Intent toCenter = shadowOf(edit).getNextStartedActivity();
        DriverCenterActivity center = Robolectric.buildActivity(DriverCenterActivity.class, toCenter).setup().get();
        assertEquals("张师傅", ((TextView) center.findViewById(R.id.id_record_course)).getText().toString());
        assertEquals(PHONE, ((TextView) center.findViewById(R.id.id_record)).getText().toString());

        // A new entry means appending to both arrays at the same index; if ids is longer the loop
        // throws, and if screens is longer its extra entries go unchecked.
        int[] ids = {R.id.id_install, R.id.id_remote_control, R.id.id_remote_player, R.id.id_refresh,
                R.id.id_font_adjust, R.id.id_contrast, R.id.id_follow_list_theme, R.id.id_client_services};
        Class<?>[] screens = {MyWalletActivity.class, BillActivity.class, DriverRulesActivity.class,
                OrdersCourseActivity.class, MenuMoreActivity.class, EditInfoActivity.class,
                DriverOrderCenterActivity.class, RecordListActivity.class};
        for (int i = 0; i < ids.length; i++) {
            center.findViewById(ids[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each iteration sees only
            // the screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        }
        center.findViewById(R.id.id_help).performClick();
        Intent dial = shadowOf(center).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + center.getString(R.string.customer_service_phone), dial.getDataString());

        // In the driver info prompt, the id_my_follow button opens the profile editor.
        DriverInfoActivity info = open(DriverInfoActivity.class);
        info.findViewById(R.id.id_my_follow).performClick();
        assertEquals(EditInfoActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
