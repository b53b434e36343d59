/*
 * Turns the server's area list into two parallel structures on the edit-info activity: the raw
 * JSON array in openAreas, and one display string per entry in openCities. AreaSelectListener
 * later reads both at the same position.
 */
package com.wellelor.dadatruck.activity;

import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AreaListCallback implements MusicCallback {
    final EditInfoActivity activity;

    AreaListCallback(EditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, String message) {
        try {
            this.activity.openAreas = new JSONObject(data).getJSONArray("list");
            this.activity.openCities = new String[this.activity.openAreas.length()];
            for (int i = 0; i < this.activity.openAreas.length(); i++) {
                JSONObject object = (JSONObject) this.activity.openAreas.opt(i);
                // Each label joins Area1, Area2 and Area3 with no separator, so levels "A", "B"
                // and "C" give "ABC".
                this.activity.openCities[i] = object.getString("Area1") + object.getString("Area2") + object.getString("Area3");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(this.activity.getActivity(), message);
    }
}
