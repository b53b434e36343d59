/*
 * Parses the driver profile returned by the server into a new DriverDataBean on
 * PendingListActivity, then builds an area label from the three area levels. When at least one
 * level is usable, the label is set and loadWaitingOrders runs, so waiting orders load here only
 * once the driver has an area. Request errors become a toast.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.beans.DriverDataBean;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;

import org.json.JSONObject;
import org.json.JSONTokener;

class PendingDriverInfoCallback implements OnlineMusicAsyncTask.MusicCallback {
    final PendingListActivity activity;

    PendingDriverInfoCallback(PendingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response, String s1) {
        JSONTokener tokener = new JSONTokener(response);
        // Any failure here, such as a missing key or a response that is not a JSON object, is
        // shown as a toast. driverData may then be partly filled and the area label stays unchanged.
        try {
            JSONObject jobj = (JSONObject) tokener.nextValue();
            // The previous bean is dropped before any field is read, so driverData never mixes old
            // and new values.
            activity.driverData = new DriverDataBean();
            activity.driverData.setRealName(jobj.getString("RealName"));
            activity.driverData.setArea1(jobj.getString("Area1"));
            activity.driverData.setArea2(jobj.getString("Area2"));
            activity.driverData.setArea3(jobj.getString("Area3"));

            activity.driverData.setDriverLicenseNo(jobj.getString("DriverLicenseNo"));
            activity.driverData.setIdCarImg1(jobj.getString("IdCarImg1"));
            activity.driverData.setIdCarImg2(jobj.getString("IdCarImg2"));
            activity.driverData.setDriverLicenseImg(jobj.getString("DriverLicenseImg"));
            activity.driverData.setCarImg(jobj.getString("CarImg"));
            String areaText = "";
            // A level counts only if it is neither empty nor the literal text "null". That text is
            // what getString yields for a JSON null value.
            if (!activity.driverData.getArea1().isEmpty() && !"null".equals(activity.driverData.getArea1())) {
                // Levels are joined with no separator; for example, "A", "B" and "null" give "AB".
                areaText += activity.driverData.getArea1();
            }
            if (!activity.driverData.getArea2().isEmpty() && !"null".equals(activity.driverData.getArea2())) {
                areaText += activity.driverData.getArea2();
            }
            if (!activity.driverData.getArea3().isEmpty() && !"null".equals(activity.driverData.getArea3())) {
                areaText += activity.driverData.getArea3();
            }
            // When all three levels are empty or "null", the label keeps its old text and no
            // orders are loaded.
            if (!areaText.isEmpty()) {
                // Long area names show only their last four characters
                if (areaText.length() > 4) {
                    // For example, "ABCDEFG" becomes "...DEFG".
                    areaText = "..." + areaText.substring(areaText.length() - 4, areaText.length());
                }
                activity.areaSelectView.setText(areaText);
                activity.loadWaitingOrders();
            }

        } catch (Exception ex) {
            ToastUtils.show(activity.getActivity(), "系统异常，获取数据失败");

        }

    }

    @Override
    public void onError(String err) {
        ToastUtils.show(activity.getActivity(), err);
    }
}
