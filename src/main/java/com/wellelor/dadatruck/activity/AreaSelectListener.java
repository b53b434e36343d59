/*
 * Copies the chosen area's three levels and its code from openAreas into the driver data, and
 * shows that area's label from openCities. Both arrays must come from AreaListCallback so that
 * their indices line up.
 */
package com.wellelor.dadatruck.activity;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

class AreaSelectListener implements DialogInterface.OnClickListener {
    final EditInfoActivity activity;

    AreaSelectListener(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the row index from the dialog, and it is reused as the index into openAreas.
        JSONObject object = (JSONObject) this.activity.openAreas.opt(which);
        try {
            this.activity.infoBean.getDriverData().setArea1(object.getString("Area1"));
            this.activity.infoBean.getDriverData().setArea2(object.getString("Area2"));
            this.activity.infoBean.getDriverData().setArea3(object.getString("Area3"));
            this.activity.infoBean.getDriverData().setAreaCode(object.getString("AreaCode"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.areaText.setText(this.activity.openCities[which]);
    }
}
