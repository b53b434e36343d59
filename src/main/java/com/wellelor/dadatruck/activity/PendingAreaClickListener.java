/*
 * Applies an area picked from a dialog list. The chosen entry of openAreas fills the three area
 * levels of driverData, waiting orders reload, and the label shows a shortened name. openAreas and
 * areaNames must share indices, as PendingListCallback builds them.
 */
package com.wellelor.dadatruck.activity;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

class PendingAreaClickListener implements DialogInterface.OnClickListener {
    final PendingListActivity activity;

    PendingAreaClickListener(PendingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row index and is used for both openAreas and areaNames.
        JSONObject jobj = (JSONObject) activity.openAreas.opt(which);
        try {
            activity.driverData.setArea1(jobj.getString("Area1"));
            activity.driverData.setArea2(jobj.getString("Area2"));
            activity.driverData.setArea3(jobj.getString("Area3"));
            activity.loadWaitingOrders();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String area = activity.areaNames[which];
        // For example, "ABCDEF" (six characters) becomes "...CDEF", while names of four characters
        // or fewer are shown whole.
        if (area.length() > 4) {
            area = "..." + area.substring(area.length() - 4, area.length());
        }
        activity.areaSelectView.setText(area);
    }
}
