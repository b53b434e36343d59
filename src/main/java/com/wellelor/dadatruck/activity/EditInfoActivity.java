/*
 * Implements a driver's personal-information form: it fills the fields from data passed in or
 * fetched from the server, uploads one picked photo at a time, and submits the whole record. The
 * screen works on one InfoSkipCarTypeBean. initViews either fills the views directly or requests
 * the driver detail, and it always requests the list of open areas. A photo tap sets pickTarget
 * and opens the picker. onActivityResult resolves the file path into the static imagePath, and
 * uploadFile posts it as multipart on a worker thread. The server URL is then written back into
 * the bean slot that pickTarget names. submitPersonalData checks that every slot is filled, then
 * sends the bean's values.
 */
package com.wellelor.dadatruck.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.CarTypeBean;
import com.wellelor.dadatruck.beans.DriverDataBean;
import com.wellelor.dadatruck.beans.InfoSkipCarTypeBean;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;
import com.wellelor.dadatruck.utils.AppActivityStack;
import com.wellelor.dadatruck.utils.IntentKeys;
import com.wellelor.dadatruck.utils.IntentLauncher;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The activity is its own click listener for all tappable views, and onClick dispatches on the
 * view id.
 */
public class EditInfoActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Static, so it is shared by every instance of this activity. onActivityResult writes it, and
     * uploadImage, uploadFile and the upload's UI callback read it later, so a newer pick
     * overwrites the path an unfinished upload will use.
     */
    private static String imagePath;

    TextView areaText;
    private TextView carTypeText;
    private TextView idCardFrontHint;
    private TextView idCardBackHint;
    private TextView driverLicenseHint;
    private TextView carImgHint;
    EditText realNameInput;
    EditText licenseNoInput;

    private ImageView idCardFrontView;
    private ImageView idCardBackView;
    private ImageView driverLicenseView;
    private ImageView carImgView;

    /**
     * Items for the area dialog; the dialog shows whatever this array holds at the moment of the
     * tap.
     */
    String[] openCities;
    InfoSkipCarTypeBean infoBean;
    JSONArray openAreas;

    String tag = "EditInfoActivity";
    /**
     * Selects which photo slot an upload result fills: 1 is the ID card front, 2 the ID card back,
     * 3 the driver licence and 4 the car photo. It is read when the upload response arrives, not
     * when the upload starts.
     */
    int pickTarget = 0;

    /**
     * The layout must be set before bindViews so that findViewById finds the views, and bindViews
     * must run before initViews because fillViews writes into those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_info);
        setTitleWithBack("个人信息", true);
        // This registration is undone in onDestroy.
        AppActivityStack.getInstance().addActivity(this);

        bindViews();

        initViews();
    }

    /**
     * After this method the bean and both of its nested beans are non-null, so fillViews and
     * submitPersonalData can call their getters without null checks.
     */
    private void initViews() {
        Intent intent = getIntent();

        infoBean = (InfoSkipCarTypeBean) intent
                .getSerializableExtra(IntentKeys.dataKey);

        if (infoBean == null) {
            infoBean = new InfoSkipCarTypeBean();
        }

        if (infoBean.getCarType() == null) {
            infoBean.setCarType(new CarTypeBean());
        }

        if (infoBean.getDriverData() == null) {
            infoBean.setDriverData(new DriverDataBean());
        }

        // Skip type 1 means the caller already supplied the data, so the views are filled at once.
        // Any other value, including a bean created here with its default, triggers a
        // DriverDataDetail request instead.
        if (infoBean.getSkipType() == 1) {
            fillViews();
        } else {
            fetchDriverDetail();
        }
        // This runs on both branches, so the open-area request is always sent.
        loadOpenAreas();
    }

    /**
     * The result of the DriverDataDetail request is handed to EditInfoCallback, which is built
     * with this activity.
     */
    private void fetchDriverDetail() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("UserIdEncode", getUserIdEncode());
        params.put("DriverId", getDriverId());

        new OnlineMusicAsyncTask(getActivity(), new EditInfoCallback(this),
                true).execute(
                new String[] { "DriverDataDetail", ParserJson.toJson(params) });
    }

    /**
     * Each optional field is written only when it is non-null and is not the literal text "null";
     * both cases count as missing. A missing field leaves its view as the layout set it.
     */
    @SuppressWarnings("deprecation")
    final void fillViews() {

        if (infoBean.getDriverData().getRealName() != null
                && !"null".equals(infoBean.getDriverData().getRealName())) {
            realNameInput.setText(infoBean.getDriverData().getRealName());
        }

        // Area parts are joined with no separator. For example, Area1 "X", Area2 "Y" and Area3
        // "null" give "XY".
        String area = "";
        if (infoBean.getDriverData().getArea1() != null
                && !"null".equals(infoBean.getDriverData().getArea1())) {
            area += infoBean.getDriverData().getArea1();
        }
        if (infoBean.getDriverData().getArea2() != null
                && !"null".equals(infoBean.getDriverData().getArea2())) {
            area += infoBean.getDriverData().getArea2();
        }
        if (infoBean.getDriverData().getArea3() != null
                && !"null".equals(infoBean.getDriverData().getArea3())) {
            area += infoBean.getDriverData().getArea3();
        }

        // This is set even when all three parts are missing. The empty text then makes
        // submitPersonalData stop with its area prompt.
        areaText.setText(area);

        if (infoBean.getCarType().getCarName() != null
                && !"null".equals(infoBean.getCarType().getCarName())) {
            carTypeText.setText(infoBean.getCarType().getCarName());
        }

        if (infoBean.getDriverData().getDriverLicenseNo() != null
                && !"null".equals(infoBean.getDriverData().getDriverLicenseNo())) {
            licenseNoInput.setText(infoBean.getDriverData().getDriverLicenseNo());
        }

        // A slot is shown only when its server URL is present. The local path only decides where
        // the picture comes from.
        if (infoBean.getDriverData().getIdCarImg1() != null
                && !"null".equals(infoBean.getDriverData().getIdCarImg1())) {
            idCardFrontView.setVisibility(View.VISIBLE);
            idCardFrontHint.setVisibility(View.GONE);
            String imgPath;
            // A local path stored by an earlier upload wins. Otherwise the path comes from
            // getIdCardImage1().
            if (infoBean.getDriverData().getIdCarImg1Local() != null) {
                imgPath = infoBean.getDriverData().getIdCarImg1Local();
            } else {
                imgPath = getIdCardImage1();
            }
            File localFile = new File(imgPath);
            // If the chosen path is on disk, it is decoded downsampled. If not, ImageLoader
            // fetches the image by adding the stored relative URL to the image-host prefix.
            if (localFile.exists()) {
                idCardFrontView.setImageBitmap(decodeSampledBitmap(imgPath));
            } else {
                ImageLoader.getInstance().displayImage("http://images.freight-service.example"
                        + infoBean.getDriverData().getIdCarImg1(), idCardFrontView);
            }
        }

        // Same steps as the front slot, using the second ID image fields and getIdCardImage2().
        if (infoBean.getDriverData().getIdCarImg2() != null
                && !"null".equals(infoBean.getDriverData().getIdCarImg2())) {
            idCardBackView.setVisibility(View.VISIBLE);
            idCardBackHint.setVisibility(View.GONE);

            String imgPath;
            if (infoBean.getDriverData().getIdCarImg2Local() != null) {
                imgPath = infoBean.getDriverData().getIdCarImg2Local();
            } else {
                imgPath = getIdCardImage2();
            }

            File localFile = new File(imgPath);
            if (localFile.exists()) {
                idCardBackView.setImageBitmap(decodeSampledBitmap(imgPath));
            } else {
                ImageLoader.getInstance().displayImage("http://images.freight-service.example"
                        + infoBean.getDriverData().getIdCarImg2(), idCardBackView);
            }
        }

        // Same steps, using the driver licence fields and getDriverLicenseImage().
        if (infoBean.getDriverData().getDriverLicenseImg() != null
                && !"null".equals(infoBean.getDriverData()
                .getDriverLicenseImg())) {
            driverLicenseView.setVisibility(View.VISIBLE);
            driverLicenseHint.setVisibility(View.GONE);
            String imgPath;
            if (infoBean.getDriverData().getDriverLicenseImgLocal() != null) {
                imgPath = infoBean.getDriverData().getDriverLicenseImgLocal();

            } else {
                imgPath = getDriverLicenseImage();
            }
            File localFile = new File(imgPath);
            if (localFile.exists()) {
                driverLicenseView.setImageBitmap(decodeSampledBitmap(imgPath));
            } else {
                ImageLoader.getInstance().displayImage("http://images.freight-service.example"
                        + infoBean.getDriverData().getDriverLicenseImg(), driverLicenseView);
            }
        }

        // Same steps, using the car photo fields and getCarImage().
        if (infoBean.getDriverData().getCarImg() != null
                && !"null".equals(infoBean.getDriverData().getCarImg())) {
            carImgView.setVisibility(View.VISIBLE);
            carImgHint.setVisibility(View.GONE);
            String imgPath;

            if (infoBean.getDriverData().getCarImgLocal() != null) {
                imgPath = infoBean.getDriverData().getCarImgLocal();
            } else {
                imgPath = getCarImage();
            }
            File localFile = new File(imgPath);
            if (localFile.exists()) {
                carImgView.setImageBitmap(decodeSampledBitmap(imgPath));
            } else {
                ImageLoader.getInstance().displayImage("http://images.freight-service.example"
                        + infoBean.getDriverData().getCarImg(), carImgView);
            }
        }
    }

    private void bindViews() {
        areaText = (TextView) findViewById(R.id.edit_info_area);
        carTypeText = (TextView) findViewById(R.id.edit_info_car_type);
        idCardFrontHint = (TextView) findViewById(R.id.edit_info_id_card_front_hint);
        idCardBackHint = (TextView) findViewById(R.id.edit_info_id_card_back_hint);
        driverLicenseHint = (TextView) findViewById(R.id.edit_info_driver_license_hint);
        carImgHint = (TextView) findViewById(R.id.edit_info_car_img_hint);
        idCardFrontView = (ImageView) findViewById(R.id.edit_info_id_card_front);
        idCardBackView = (ImageView) findViewById(R.id.edit_info_id_card_back);
        driverLicenseView = (ImageView) findViewById(R.id.edit_info_driver_license);
        carImgView = (ImageView) findViewById(R.id.edit_info_car_img);

        realNameInput = (EditText) findViewById(R.id.edit_info_real_name);
        licenseNoInput = (EditText) findViewById(R.id.edit_info_license_no);

        // Each photo slot has two click targets, the hint text and the image, and both open the
        // same picker. The hint is hidden once a photo is present.
        findViewById(R.id.edit_info_id_card_front_hint).setOnClickListener(this);
        findViewById(R.id.edit_info_id_card_front).setOnClickListener(this);
        findViewById(R.id.edit_info_id_card_back_hint).setOnClickListener(this);
        findViewById(R.id.edit_info_id_card_back).setOnClickListener(this);
        findViewById(R.id.edit_info_driver_license).setOnClickListener(this);
        findViewById(R.id.edit_info_driver_license_hint).setOnClickListener(this);
        findViewById(R.id.edit_info_car_img).setOnClickListener(this);
        findViewById(R.id.edit_info_car_img_hint).setOnClickListener(this);

        findViewById(R.id.edit_info_car_type).setOnClickListener(this);
        findViewById(R.id.edit_info_area).setOnClickListener(this);
        findViewById(R.id.bt_nextstep_PersonalData).setOnClickListener(this);

        // The text watchers receive this activity, which is how typed name and licence-number
        // changes can reach shared state.
        realNameInput.addTextChangedListener(new RealNameWatcher(this));
        licenseNoInput.addTextChangedListener(new LicenseNoWatcher(this));
    }

    /**
     * A fresh Intent is built on every click, but only the photo cases use it.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.edit_info_area:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle("选择已开通城市");
                // AreaSelectListener gets the tapped index within openCities.
                builder.setItems(openCities, new AreaSelectListener(this));
                builder.show();
                break;

            // Every photo case sets pickTarget before starting the gallery pick with request code
            // 2, which onActivityResult handles by resolving the path and uploading.
            case R.id.edit_info_id_card_front_hint:
                pickTarget = 1;
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(intent, 2);
                break;
            case R.id.edit_info_id_card_front:
                pickTarget = 1;
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(intent, 2);
                break;
            case R.id.edit_info_id_card_back_hint:
                pickTarget = 2;
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(intent, 2);
                break;
            case R.id.edit_info_id_card_back:
                pickTarget = 2;
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(intent, 2);
                break;
            case R.id.edit_info_driver_license_hint:
                pickTarget = 3;
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(intent, 2);
                break;
            case R.id.edit_info_driver_license:
                pickTarget = 3;
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(intent, 2);
                break;
            case R.id.edit_info_car_img_hint:
                pickTarget = 4;
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(intent, 2);
                break;
            case R.id.edit_info_car_img:
                pickTarget = 4;
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(intent, 2);
                break;
            // Car-type selection is handed off together with the current bean.
            case R.id.edit_info_car_type:
                IntentLauncher.startCarTypeActivity(getActivity(), infoBean,
                        SelectCarTypeActivity.class);
                break;
            case R.id.bt_nextstep_PersonalData:
                submitPersonalData();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its prompt and returns, so at most
     * one prompt appears per tap. The name and licence inputs are only checked for emptiness; the
     * values sent are those held in infoBean.
     */
    private void submitPersonalData() {
        if (realNameInput.getText().toString().isEmpty()) {
            ToastUtils.showToast(getActivity(), "请输入真实姓名");
            return;
        }
        if (areaText.getText().toString().isEmpty()) {
            ToastUtils.showToast(getActivity(), "请选择运营地区");
            return;
        }
        // Car name and the photo URLs are checked on the bean, since they are set by selection and
        // upload, not by typing.
        if (infoBean.getCarType().getCarName() == null
                || "null".equals(infoBean.getCarType().getCarName())) {
            ToastUtils.showToast(getActivity(), "请选择车型");
            return;
        }
        if (licenseNoInput.getText().toString().isEmpty()) {
            ToastUtils.showToast(getActivity(), "请输入车牌号");
            return;
        }
        if (infoBean.getDriverData().getIdCarImg1() == null
                || "null".equals(infoBean.getDriverData().getIdCarImg1())) {
            ToastUtils.showToast(getActivity(), "请选择身份证(正面)照片");
            return;
        }
        if (infoBean.getDriverData().getIdCarImg2() == null
                || "null".equals(infoBean.getDriverData().getIdCarImg2())) {
            ToastUtils.showToast(getActivity(), "请选择行驶证");
            return;
        }
        if (infoBean.getDriverData().getDriverLicenseImg() == null
                || "null".equals(infoBean.getDriverData().getDriverLicenseImg())) {
            ToastUtils.showToast(getActivity(), "请选择驾驶证照片");
            return;
        }
        if (infoBean.getDriverData().getCarImg() == null
                || "null".equals(infoBean.getDriverData().getCarImg())) {
            ToastUtils.showToast(getActivity(), "请选择车辆照片");
            return;
        }

        // Every request field comes from the bean or from inherited account getters. A null value
        // from the bean goes into the map as null.
        Map<String, String> params = new HashMap<String, String>();
        params.put("UserIdEncode", getUserIdEncode());
        params.put("DriverId", getDriverId());
        params.put("RealName", infoBean.getDriverData().getRealName());
        params.put("DriverPhone", getUserName());
        params.put("IdCarImg1", infoBean.getDriverData().getIdCarImg1());
        params.put("IdCarImg2", infoBean.getDriverData().getIdCarImg2());
        params.put("DriverLicenseNo", infoBean.getDriverData()
                .getDriverLicenseNo());
        params.put("DriverLicenseImg", infoBean.getDriverData()
                .getDriverLicenseImg());
        params.put("CarImg", infoBean.getDriverData().getCarImg());
        params.put("Area1", infoBean.getDriverData().getArea1());
        params.put("Area2", infoBean.getDriverData().getArea2());
        params.put("Area3", infoBean.getDriverData().getArea3());
        params.put("AreaCode", infoBean.getDriverData().getAreaCode());
        params.put("CarId", infoBean.getCarType().getCarId());
        // The car name is sent a second time under ExtendColumn1, next to CarId.
        params.put("ExtendColumn1", infoBean.getCarType().getCarName());

        // The reply to DriverUpdatePersonalData goes to EditInfoSaveCallback.
        new OnlineMusicAsyncTask(getActivity(),
                new EditInfoSaveCallback(this), true).execute(new String[] {
                "DriverUpdatePersonalData", ParserJson.toJson(params) });
    }

    /**
     * Only RESULT_OK results (-1) are handled; a cancelled pick does nothing.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap photo;
        File file;
        if ((resultCode == -1)) {
            switch (requestCode) {
                // Request code 1 takes a Bitmap from the result's "data" extra and saves it as
                // JPEG, quality 80, to a fixed file name under the external-storage directory.
                // This case does not start an upload.
                case 1:
                    Bundle extras = data.getExtras();
                    photo = (Bitmap) extras.get("data");
                    String dirstr = Environment.getExternalStorageDirectory()
                            .toString() + File.separator + "dong/image/";
                    imagePath = dirstr + "gvgfgf.jpg";
                    System.out.println(imagePath + "----------保存路径1");
                    file = new File(imagePath);
                    try {
                        // The parent directories are created only when external storage is
                        // mounted; otherwise a centred toast reports the failure and nothing is
                        // written.
                        if (Environment.getExternalStorageState().equals(
                                Environment.MEDIA_MOUNTED)) {
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            BufferedOutputStream bufferedoutputstream = new BufferedOutputStream(
                                    new FileOutputStream(file));
                            photo.compress(Bitmap.CompressFormat.JPEG, 80,
                                    bufferedoutputstream);
                            bufferedoutputstream.flush();
                            bufferedoutputstream.close();
                        } else {
                            Toast toast = Toast.makeText(this, "保存失败，SD卡无效",
                                    Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                // Request code 2 resolves the picked image to a file path in imagePath, then
                // uploads it.
                case 2:
                    Uri selectedImage = data.getData();

                    if (selectedImage.toString().contains("file:///")) {
                        imagePath = selectedImage.toString().replace("file:///",
                                "/");
                    } else {
                        // Other URIs are queried with a null projection, so every column is
                        // returned. The path is then read from the MediaStore DATA column of the
                        // first row.
                        Cursor cursor = null;
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        try {
                            cursor = this.getContentResolver().query(selectedImage,
                                    null, null, null, null);
                            cursor.moveToFirst();

                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            imagePath = cursor.getString(columnIndex);
                            System.out
                                    .println(imagePath + "----------保存路径2");
                        } catch (IllegalStateException | IndexOutOfBoundsException e) {
                            Log.e("lhl", e.getMessage());
                            // 取不到路径时不上传，以免传上一次选的图片
                            ToastUtils.showToast(getActivity(), "图片上传失败");
                            // The return still runs the finally block, so the cursor is closed on
                            // this path too.
                            return;
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }

                    // This is reached only when a path was resolved, and it reads the static
                    // imagePath just set.
                    uploadImage();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Nothing happens unless the path names an existing file; no progress is shown and no message
     * appears in that case. The network work runs on a new thread because HttpURLConnection
     * blocks.
     */
    private void uploadImage() {
        String s = imagePath;
        File file = new File(imagePath);
        String uploadUrl = "http://api.freight-service.example/WebUploader/CommonUpLoadProcess";

        if (file != null && file.exists()) {
            showProgress("正在上传");
            Log.i(tag, "请求的URL=" + uploadUrl);
            Log.i(tag, "请求的fileName=" + file.getName());
            Map<String, String> params = new HashMap<String, String>();
            // This one text field is sent as a form part ahead of the image part.
            params.put("test", "sdsd");
            // 上传在子线程中进行，结果回到主线程显示
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadFile(file, uploadUrl, params);
                }
            }).start();
        }
    }

    /**
     * Writes a multipart/form-data POST with a random UUID boundary. Each text parameter becomes a
     * part. The image part is named "upfile" and takes its filename from the file argument. On a
     * 200 response, the JSON body is applied to the UI on the main thread. The returned string is
     * the raw body, or null if no 200 body was read.
     */
    private String uploadFile(File file, String RequestURL,
                              Map<String, String> param) {
        String result = null;
        String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
        String PREFIX = "--", LINE_END = "\r\n";
        String CONTENT_TYPE = "multipart/form-data"; // 内容类型

        try {
            URL url = new URL(RequestURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // These 10-second timeouts are overwritten a few lines down, so the connection uses 30
            // seconds for both connect and read.
            conn.setReadTimeout(10 * 1000);
            conn.setConnectTimeout(10 * 1000);
            conn.setDoInput(true); // 允许输入流
            conn.setDoOutput(true); // 允许输出流
            conn.setUseCaches(false); // 不允许使用缓存
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST"); // 请求方式
            conn.setRequestProperty("Charset", "utf-8");// 设置编码
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", CONTENT_TYPE
                    + ";boundary=" + BOUNDARY);

            if (file != null) {
                /**
                 * 当文件不为空时执行上传
                 */
                DataOutputStream dos = new DataOutputStream(
                        conn.getOutputStream());
                StringBuffer sb = new StringBuffer();
                // A part is written as "--" plus the boundary plus CRLF, a Content-Disposition
                // line naming the key, a blank line, then the value plus CRLF.
                if (param != null && param.size() > 0) {
                    Iterator<String> it = param.keySet().iterator();
                    while (it.hasNext()) {
                        sb = null;
                        sb = new StringBuffer();
                        String key = it.next();
                        String value = param.get(key);
                        sb.append(PREFIX).append(BOUNDARY).append(LINE_END);
                        sb.append(
                                "Content-Disposition: form-data; name=\"")
                                .append(key).append("\"").append(LINE_END)
                                .append(LINE_END);
                        sb.append(value).append(LINE_END);
                        String params = sb.toString();
                        Log.i(tag, key + "=" + params + "##");
                        dos.write(params.getBytes());
                    }
                }

                sb = null;
                sb = new StringBuffer();

                // No CRLF is written between the last text part and this boundary line, because
                // every value line already ends with CRLF.
                sb.append(PREFIX).append(BOUNDARY).append(LINE_END);
                sb.append("Content-Disposition: form-data; name=\"" + "upfile"
                        + "\";" + "filename=\"" + file.getName() + "\""
                        + LINE_END);
                sb.append("Content-Type: image/pjpeg; charset=utf-8" + LINE_END);
                sb.append(LINE_END);
                dos.write(sb.toString().getBytes());
                // The bytes sent are not the file's own bytes. The image is decoded again from
                // imagePath, downsampled about 300 pixels, and re-encoded as JPEG at quality 100,
                // so the upload is the reduced image.
                InputStream is = (InputStream) bitmapToStream(decodeSampledBitmap(imagePath));
                byte[] bytes = new byte[1024];
                int len = 0;
                while ((len = is.read(bytes)) != -1) {
                    dos.write(bytes, 0, len);
                }
                is.close();
                dos.write(LINE_END.getBytes());
                // The closing delimiter adds "--" after the boundary, which ends the multipart
                // body.
                byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END)
                        .getBytes();
                dos.write(end_data);
                dos.flush();
                dos.close();
                /**
                 * 获取响应码 200=成功 当响应成功 获取响应的流
                 */
                int res = conn.getResponseCode();
                System.out.println("res=========" + res);
                if (res == 200) {
                    InputStream input = conn.getInputStream();
                    StringBuffer sb1 = new StringBuffer();
                    int ss;
                    // The body is read one byte at a time, and each byte is appended as a single
                    // char.
                    while ((ss = input.read()) != -1) {
                        sb1.append((char) ss);
                    }
                    input.close();
                    result = sb1.toString();

                    JSONTokener jsonParser = new JSONTokener(result);
                    // The JSON is parsed inside the UI-thread runnable because the branches below
                    // touch views. The result and pickTarget are read here, when the runnable
                    // runs.
                    runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    try {
                        JSONObject json = (JSONObject) jsonParser.nextValue();
                        File imgFile = new File(imagePath);
                        // A status of 1 means success, and "url" holds the relative server path
                        // stored in the bean. Any other status shows the failure toast.
                        if (json.getInt("status") == 1) {
                            switch (pickTarget) {
                                case 1:
                                    idCardFrontView.setVisibility(View.VISIBLE);
                                    idCardFrontHint.setVisibility(View.GONE);
                                    infoBean.getDriverData().setIdCarImg1(
                                            json.getString("url"));
                                    // The local path is stored only when the picked file still
                                    // exists, which is what lets fillViews show it from disk
                                    // later.
                                    if (imgFile.exists()) {
                                        infoBean.getDriverData()
                                                .setIdCarImg1Local(imagePath);
                                        idCardFrontView
                                                .setImageBitmap(decodeSampledBitmap(imagePath));
                                    } else {
                                        // If the file is gone, the view is filled by downloading
                                        // from the image-host prefix plus the returned url.
                                        idCardFrontView.setImageBitmap(downloadBitmap("http://images.freight-service.example"
                                                + json.getString("url")));
                                    }

                                    break;
                                case 2:
                                    idCardBackHint.setVisibility(View.GONE);
                                    idCardBackView.setVisibility(View.VISIBLE);
                                    infoBean.getDriverData().setIdCarImg2(
                                            json.getString("url"));
                                    if (imgFile.exists()) {
                                        infoBean.getDriverData()
                                                .setIdCarImg2Local(imagePath);
                                        idCardBackView
                                                .setImageBitmap(decodeSampledBitmap(imagePath));
                                    } else {
                                        idCardBackView.setImageBitmap(downloadBitmap("http://images.freight-service.example"
                                                + json.getString("url")));
                                    }
                                    break;
                                case 3:
                                    driverLicenseHint.setVisibility(View.GONE);
                                    driverLicenseView.setVisibility(View.VISIBLE);
                                    infoBean.getDriverData()
                                            .setDriverLicenseImg(
                                                    json.getString("url"));
                                    if (imgFile.exists()) {
                                        infoBean.getDriverData()
                                                .setDriverLicenseImgLocal(
                                                        imagePath);
                                        driverLicenseView
                                                .setImageBitmap(decodeSampledBitmap(imagePath));
                                    } else {
                                        driverLicenseView.setImageBitmap(downloadBitmap("http://images.freight-service.example"
                                                + json.getString("url")));
                                    }
                                    break;
                                case 4:
                                    carImgHint.setVisibility(View.GONE);
                                    carImgView.setVisibility(View.VISIBLE);
                                    infoBean.getDriverData().setCarImg(
                                            json.getString("url"));
                                    if (imgFile.exists()) {
                                        infoBean.getDriverData().setCarImgLocal(
                                                imagePath);
                                        carImgView
                                                .setImageBitmap(decodeSampledBitmap(imagePath));
                                    } else {
                                        carImgView.setImageBitmap(downloadBitmap("http://images.freight-service.example"
                                                + json.getString("url")));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            ToastUtils.showToast(getActivity(), "图片上传失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), "图片上传失败");
                    }

                    // This runs after both success and failure. An exception other than
                    // JSONException thrown in the runnable would skip it.
                    dismissProgress();
                    }
                    });
                } else {
                    // Any status other than 200 ends with a failure toast and the progress is
                    // dismissed; the response body is not read.
                    showUploadFailed();
                    dismissProgress();
                }
                // This is reached only after a response code was obtained. On an IOException the
                // catch below runs instead, and disconnect is not called.
                conn.disconnect();

            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            showUploadFailed();
            dismissProgress();
        } catch (IOException e) {
            e.printStackTrace();
            showUploadFailed();
            dismissProgress();
        }
        return result;
    }

    /**
     * 上传失败：在主线程中提示
     */
    private void showUploadFailed() {
        // This may be called from the upload thread, so the toast is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(getActivity(), "图片上传失败");
            }
        });
    }

    /**
     * 将bitmap保存到流中
     */
    public InputStream bitmapToStream(Bitmap bmp) {
        ByteArrayOutputStream baos = null;
        ByteArrayInputStream sbs = null;
        try {
            // The whole JPEG is buffered in memory, and the returned stream reads from a copy of
            // that byte array. If compress or toByteArray throws, the exception propagates,
            // because the finally block is empty.
            baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            sbs = new ByteArrayInputStream(baos.toByteArray());
        } finally {

        }
        return sbs;
    }

    /**
     * A static helper that decodes in two passes. The first pass only reads the dimensions; then
     * the image is decoded at a sample size chosen for a 300 by 300 target.
     */
    public static Bitmap decodeSampledBitmap(String imgUrl) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置为ture只获取图片大小
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills outWidth and outHeight and returns no
        // bitmap, so its result is ignored.
        BitmapFactory.decodeFile(imgUrl, options);
        // 返回的bitmap为空
        // 计算inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 300, 300);
        // 设置为false解析bitmap
        options.inJustDecodeBounds = false;
        // This returns null if the file cannot be decoded.
        return BitmapFactory.decodeFile(imgUrl, options);
    }

    /**
     * The sample size is the smaller of the two rounded side ratios, so the shorter-scaled side
     * stays close to the target. It is 1 when both sides already fit.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Worked example: a 1200 by 900 image gives a height ratio of round(3.0) = 3 and a width
        // ratio of round(4.0) = 4, so the sample size is 3. A 400 by 200 image passes this test on
        // width alone, but both ratios round to 1, so it decodes at full size.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * A blocking fetch with a 6-second connect timeout and no read timeout set. Any exception is
     * printed and null is returned.
     */
    public Bitmap downloadBitmap(String url) {
        Bitmap result = null;
        InputStream is = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) (new URL(url))
                    .openConnection();
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            is = conn.getInputStream();
            result = BitmapFactory.decodeStream(is);
            // This close is skipped if decoding throws, and the connection is never disconnected
            // here.
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The request sends an empty JSON map, and its reply goes to AreaListCallback.
     */
    private void loadOpenAreas() {
        Map<String, String> params = new HashMap<String, String>();

        new OnlineMusicAsyncTask(getActivity(), new AreaListCallback(this),
                true).execute(new String[] { "GetAllOpenArea",
                ParserJson.toJson(params) });
    }

    /**
     * The activity is removed from AppActivityStack before the base class tears down, matching the
     * add in onCreate.
     */
    @Override
    protected void onDestroy() {
        AppActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
