/*
 * Loads the open areas into PendingListActivity. openAreas keeps the raw JSON array, and areaNames
 * gets one joined name per entry at the same index, for PendingAreaClickListener to read.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;
import com.wellelor.dadatruck.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PendingListCallback implements OnlineMusicAsyncTask.MusicCallback {
    final PendingListActivity activity;

    PendingListCallback(PendingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String info, String s1) {
        try {
            JSONObject jobj = new JSONObject(info);
            activity.openAreas = jobj.getJSONArray("list");
            // The names array is sized before the loop. If an entry lacks a key, parsing stops and
            // that slot and every later slot stay null.
            activity.areaNames = new String[activity.openAreas.length()];
            for (int i = 0; i < activity.openAreas.length(); i++) {
                JSONObject area = (JSONObject) activity.openAreas.opt(i);
                activity.areaNames[i] = area.getString("Area1") + area.getString("Area2") + area.getString("Area3");
            }
        } catch (JSONException e) {
            // If "list" is missing, openAreas and areaNames keep their earlier values.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String err) {
        ToastUtils.show(activity.getActivity(), err);
    }
}
