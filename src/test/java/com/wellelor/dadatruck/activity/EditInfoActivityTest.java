/*
 * Tests the driver profile editor against stub server state: loading a saved profile, refusing
 * incomplete saves in a fixed field order, picking a car type on its own screen, uploading four
 * photos, and what a failed upload leaves behind. Photos are real PNG files written to temp
 * storage and returned through the picker's activity result. The area picker is driven through the
 * list of the latest dialog. Saves are checked by toast text and by the account's Profile map on
 * the server. The last test reads AppActivityStack's private static list by reflection to see that
 * a destroyed screen is removed.
 */
package com.wellelor.dadatruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellelor.dadatruck.AppTest;
import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.ContentBean;
import com.wellelor.dadatruck.db.HistoryDao;
import com.wellelor.dadatruck.utils.AppActivityStack;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Edit profile: load, area and car type pickers, four photos uploaded, checks, save. */
public class EditInfoActivityTest extends AppTest {

    /**
     * Writes a 32 by 24 RGB image with all pixels zero, so the picker result points at a file that
     * decodes; each call creates a new temp file.
     */
    private static File photo() throws IOException {
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB), "png", photo);
        return photo;
    }

    /** Taps a photo slot and answers the picker with this image. */
    private static void pick(EditInfoActivity screen, int target, Uri image) {
        screen.findViewById(target).performClick();
        // The slot must start ACTION_PICK for a result; the result is then handed straight back to
        // the screen with the image URI as its data, as a gallery reply would be.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * which is the row index in the area dialog; index 1 saves as Area1 上海市 with AreaCode 310115
     * in the complete-profile test.
     */
    private static void pickArea(EditInfoActivity screen, int which) {
        screen.findViewById(R.id.edit_info_area).performClick();
        ((AlertDialog) lastDialog()).getListView().performItemClick(null, which, which);
    }

    /**
     * settle() follows every save, so the toast and the server profile can be read right after.
     */
    private static void save(EditInfoActivity screen) {
        screen.findViewById(R.id.bt_nextstep_PersonalData).performClick();
        settle();
    }

    @Test
    public void savedProfileIsLoaded() {
        logIn(PHONE, PASSWORD);
        EditInfoActivity screen = open(EditInfoActivity.class);
        assertEquals("张师傅", text(screen, R.id.edit_info_real_name));
        assertEquals("北京市北京市朝阳区", text(screen, R.id.edit_info_area));
        assertEquals("小面包车", text(screen, R.id.edit_info_car_type));
        assertEquals("京A12345", text(screen, R.id.edit_info_license_no));
        // With a car photo saved, the image is shown and its hint hidden; the hint views are the
        // tap targets for empty slots.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edit_info_car_img).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.edit_info_car_img_hint).getVisibility());
        for (int image : new int[] {R.id.edit_info_id_card_front, R.id.edit_info_id_card_back,
                R.id.edit_info_driver_license, R.id.edit_info_car_img}) {
            // Images arrive asynchronously, so each slot is awaited until it holds a
            // BitmapDrawable before its bitmap is read.
            waitUntil(() -> ((ImageView) screen.findViewById(image)).getDrawable() instanceof BitmapDrawable);
            assertNotNull(bitmap(screen.findViewById(image)));
        }
        assertEquals(List.of(), fromMainThread);
    }

    @Test
    public void missingNameAreaOrCarIsRefused() {
        logIn("13800000002", PASSWORD);
        EditInfoActivity screen = open(EditInfoActivity.class);
        // Fields are checked in a fixed order, name, then area, then car type, and each save stops
        // at the first one missing.
        save(screen);
        assertEquals("请输入真实姓名", lastToast());
        ((TextView) screen.findViewById(R.id.edit_info_real_name)).setText("李师傅");
        save(screen);
        assertEquals("请选择运营地区", lastToast());
        pickArea(screen, 1);
        save(screen);
        assertEquals("请选择车型", lastToast());
        // None of the refused saves reached the server, so RealName is still unset.
        assertNull(server.state().byPhone("13800000002").Profile.get("RealName"));
    }

    @Test
    public void newDriverCompletesAndSavesProfile() throws IOException {
        logIn("13800000002", PASSWORD);
        EditInfoActivity first = open(EditInfoActivity.class);
        first.findViewById(R.id.edit_info_car_type).performClick();
        // Tapping car type starts SelectCarTypeActivity; building it from that intent and settling
        // loads three car types from the stub.
        SelectCarTypeActivity cars = Robolectric.buildActivity(SelectCarTypeActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        settle();
        ListView list = (ListView) cars.findViewById(R.id.car_type_list);
        assertEquals(3, list.getAdapter().getCount());
        // getView builds row 1 directly, and its icon loads separately, so the icon is awaited
        // before the row is clicked.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("中面包车", text2(row, R.id.select_cartype_type_id));
        waitUntil(() -> ((ImageView) row.findViewById(R.id.select_cartype_icon_id)).getDrawable() instanceof BitmapDrawable);
        list.performItemClick(row, 1, 1);
        // Choosing a row starts EditInfoActivity again with the choice, and the rest of the test
        // works on that new screen, not the first.
        EditInfoActivity screen = Robolectric.buildActivity(EditInfoActivity.class,
                shadowOf(cars).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("中面包车", text(screen, R.id.edit_info_car_type));

        pickArea(screen, 1);
        ((TextView) screen.findViewById(R.id.edit_info_real_name)).setText("李师傅");
        save(screen);
        // The license number is checked after name, area and car type, and the ID card front photo
        // after the license number.
        assertEquals("请输入车牌号", lastToast());
        ((TextView) screen.findViewById(R.id.edit_info_license_no)).setText("沪B67890");
        save(screen);
        assertEquals("请选择身份证(正面)照片", lastToast());
        File photo = photo();
        // Empty slots are tapped through their hint views; each hint turns GONE once its upload
        // finishes, and the progress dialog must be closed by then.
        int[] targets = {R.id.edit_info_id_card_front_hint, R.id.edit_info_id_card_back_hint,
                R.id.edit_info_driver_license_hint, R.id.edit_info_car_img_hint};
        for (int target : targets) {
            pick(screen, target, Uri.fromFile(photo));
            waitUntil(() -> screen.findViewById(target).getVisibility() == View.GONE);
            assertFalse(lastDialog().isShowing());
        }
        assertEquals(List.of(), fromMainThread);
        save(screen);
        assertEquals("个人资料保存成功", lastToast());
        // A successful save leads on to the driver center.
        assertEquals(DriverCenterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> profile = server.state().byPhone("13800000002").Profile;
        assertEquals("李师傅", profile.get("RealName"));
        assertEquals("沪B67890", profile.get("DriverLicenseNo"));
        // Uploads are numbered in the order they reach the stub: the ID card front, picked first,
        // became /upload/1.png, and the car photo, picked fourth, became /upload/4.png.
        assertEquals("上海市", profile.get("Area1"));
        assertEquals("310115", profile.get("AreaCode"));
        assertEquals("2", profile.get("CarId"));
        assertEquals("中面包车", profile.get("ExtendColumn1"));
        assertEquals("/upload/1.png", profile.get("IdCarImg1"));
        assertEquals("/upload/4.png", profile.get("CarImg"));
    }

    // Upload failures: a refused upload is reported, and a pick without a file path uploads nothing.
    @Test
    public void failedUploadsAreReported() throws IOException {
        logIn(PHONE, PASSWORD);
        EditInfoActivity screen = open(EditInfoActivity.class);
        pick(screen, R.id.edit_info_car_img, Uri.fromFile(photo()));
        // This is the first upload in the test, so it gets number 1, and the screen stores that
        // path in its infoBean.
        waitUntil(() -> "/upload/1.png".equals(screen.infoBean.getDriverData().getCarImg()));
        // The history list has rows but no file path column.
        new HistoryDao(app()).save(new ContentBean());
        // This URI resolves through the history provider to the row just saved, which has no file
        // path, so failure is reported without an upload and the server count stays at 1.
        pick(screen, R.id.edit_info_car_img, Uri.parse("content://com.wellelor.dadauser.provider.HistoryProvider/history"));
        settle();
        assertEquals("图片上传失败", lastToast());
        assertEquals(1, server.state().uploads);

        server.state().content = null; // the upload host now answers 500
        pick(screen, R.id.edit_info_id_card_front, Uri.fromFile(photo()));
        waitUntil(() -> !lastDialog().isShowing());
        assertEquals("图片上传失败", lastToast());
        // After the refused upload, the ID card front keeps the path loaded from the seeded
        // profile.
        assertEquals("/upload/seed_idcard_front.png", screen.infoBean.getDriverData().getIdCarImg1());
    }

    // A closed profile screen leaves the app's screen stack.
    @Test
    public void closedScreenLeavesTheStack() throws ReflectiveOperationException {
        // The list is private and static, so it is read through reflection with access forced,
        // using null as the receiver.
        Field stack = AppActivityStack.class.getDeclaredField("activities");
        stack.setAccessible(true);
        // setup() followed by destroy() runs the whole lifecycle, and afterwards the stack must
        // not hold the screen.
        EditInfoActivity screen = Robolectric.buildActivity(EditInfoActivity.class).setup().destroy().get();
        settle();
        assertFalse(((List<?>) stack.get(null)).contains(screen));
    }

    private static Bitmap bitmap(View image) {
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
    }

    /**
     * Same as text() but takes a row View, for adapter rows that are not attached to an activity.
     */
    private static String text2(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
