/*
 * Loads the driver's saved profile from the server response into the activity's infoBean,
 * splitting the fields between driver data and car type. It then asks the activity to redraw
 * through fillViews.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;

import org.json.JSONObject;
import org.json.JSONTokener;

class EditInfoCallback implements MusicCallback {
    final EditInfoActivity activity;

    EditInfoCallback(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String message) {
        JSONTokener tokener = new JSONTokener(data);
        try {
            // The payload must be a JSON object; any other value makes this cast throw, and the
            // catch below absorbs it.
            JSONObject obj = (JSONObject) tokener.nextValue();
            this.activity.infoBean.getDriverData().setRealName(obj.getString("RealName"));
            this.activity.infoBean.getDriverData().setArea1(obj.getString("Area1"));
            this.activity.infoBean.getDriverData().setArea2(obj.getString("Area2"));
            this.activity.infoBean.getDriverData().setArea3(obj.getString("Area3"));
            this.activity.infoBean.getCarType().setCarId(obj.getString("CarId"));
            // The car name is read from the ExtendColumn1 key, not from a key named after the car
            // name.
            this.activity.infoBean.getCarType().setCarName(obj.getString("ExtendColumn1"));
            this.activity.infoBean.getDriverData().setDriverLicenseNo(obj.getString("DriverLicenseNo"));
            this.activity.infoBean.getDriverData().setIdCarImg1(obj.getString("IdCarImg1"));
            this.activity.infoBean.getDriverData().setIdCarImg2(obj.getString("IdCarImg2"));
            this.activity.infoBean.getDriverData().setDriverLicenseImg(obj.getString("DriverLicenseImg"));
            this.activity.infoBean.getDriverData().setCarImg(obj.getString("CarImg"));
            this.activity.infoBean.getDriverData().setAreaCode(obj.getString("AreaCode"));
            // fillViews runs only after every field has been copied. A missing key aborts before
            // the screen refreshes, but the setters that already ran keep their values.
            this.activity.fillViews();
        } catch (Exception e) {
            // malformed response is ignored
        }
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(this.activity.getActivity(), message);
    }
}
