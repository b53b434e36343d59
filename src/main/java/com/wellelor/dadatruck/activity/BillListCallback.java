/*
 * Turns the server's bill reply into rows for activity.billListView. onSuccess reads the "list"
 * array, builds one map per entry holding a time label, a signed amount and the log text, and
 * binds the maps to bill_list_item through a SimpleAdapter. A malformed reply or a missing field
 * prints the stack trace and shows the server-error toast, and onError toasts the error text.
 */
package com.wellelor.dadatruck.activity;

import android.view.View;
import android.widget.SimpleAdapter;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BillListCallback implements MusicCallback {
    final BillActivity activity;

    BillListCallback(BillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String param, String message) {
        // The summary view is hidden as soon as a non-null reply arrives, before parsing, so it
        // stays hidden even if parsing then fails.
        if (param != null) {
            activity.summaryView.setVisibility(View.GONE);
        }
        List<Map<String, Object>> data = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(param);
            JSONArray array = jsonObject.getJSONArray("list");//获取对象数组
            for (int i = 0; i < array.length(); i++) {
                JSONObject detailJson = array.getJSONObject(i);
                Map<String, Object> map = new HashMap<>();

                detailJson.getString("LogText");
                map.put("billTime", "时间：" + detailJson.getString("CreateOn"));
                // The sign comes from PayType alone: "申请提现" gives a minus and anything else a
                // plus, so MoneyCount "50" shows as "-50" or "+50".
                String JE = "+";
                if ("申请提现".equals(detailJson.getString("PayType")))
                    JE = "-";
                map.put("billMoney", JE + detailJson.getString("MoneyCount"));
                map.put("logText", detailJson.getString("LogText"));
                data.add(map);
            }
            final SimpleAdapter sa = new SimpleAdapter(activity, data, R.layout.bill_list_item, new String[]{"billTime", "billMoney", "logText"},
                    new int[]{R.id.bill_time_id, R.id.bill_JE_id, R.id.bill_title_id});
            activity.billListView.setAdapter(sa);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showLongToast(activity.getApplicationContext(), activity.getString(R.string.c_get_server_error));
        }
    }

    @Override
    public void onError(String error) {
        ToastUtils.showLongToast(activity.getApplicationContext(), error);
    }
}
