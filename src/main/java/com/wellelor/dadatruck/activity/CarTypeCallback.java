/*
 * Builds the car-type list shown by SelectCarTypeActivity from the server reply. onSuccess reads
 * the "list" array, stores each entry as a CarTypeBean in activity.carTypes, and turns that same
 * bean into a row map of display labels. The rows are bound to select_cartype_list_item through a
 * SimpleAdapter whose CarImageBinder fills the image. A parse failure only prints the stack trace,
 * and onError toasts the error text.
 */
package com.wellelor.dadatruck.activity;

import android.widget.SimpleAdapter;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.CarTypeBean;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask.MusicCallback;
import com.wellelor.dadatruck.toast.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CarTypeCallback implements MusicCallback {
    final SelectCarTypeActivity activity;

    CarTypeCallback(SelectCarTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, String message) {
        List<Map<String, Object>> data = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray array = jsonObject.getJSONArray("list");
            // Numeric fields go through the "0.0" pattern, one decimal place, so 8 becomes "8.0"
            // and 2.46 becomes "2.5"; Height, Length, Volume and Width keep the server text as it
            // is.
            final DecimalFormat df = new DecimalFormat("0.0");
            for (int i = 0; i < array.length(); i++) {
                CarTypeBean carType = new CarTypeBean();
                JSONObject detailJson = array.getJSONObject(i);
                carType.setCarTypeId(detailJson.getString("CarTypeId"));
                carType.setOverPrice(df.format(detailJson.getDouble("OverPrice")));//超出一公里收费
                carType.setCarId(detailJson.getString("CarId"));
                carType.setCarName(detailJson.getString("CarName"));
                carType.setDefaultDistance(df.format(detailJson.getDouble("DefaultDistance")));//起步里程
                carType.setDefaultMoney(df.format(detailJson.getDouble("DefaultMoney")));
                carType.setHeight(detailJson.getString("Height"));
                carType.setLength(detailJson.getString("Length"));
                carType.setMaxWeight(df.format(detailJson.getDouble("MaxWeight")));
                carType.setVolume(detailJson.getString("Volume"));
                carType.setWidth(detailJson.getString("Width"));
                carType.setExtendColumn1(detailJson.getString("ExtendColumn1"));
                // Each row is read back with carTypes.get(i), so carTypes must start empty for row
                // i to match the bean just added.
                activity.carTypes.add(carType);
                Map<String, Object> map = new HashMap<>();
                // CarImageBinder downloads this URL off the main thread. It is the
                // row image to bind.
                map.put("carImg", "http://images.example/" + activity.carTypes.get(i).getExtendColumn1());
                map.put("carType", activity.carTypes.get(i).getCarName());
                // With DefaultMoney 30 and DefaultDistance 5 the fare label reads
                // "/起步价30.0元(5.0公里)".
                map.put("startingFare", "/起步价" + activity.carTypes.get(i).getDefaultMoney() + "元(" + activity.carTypes.get(i).getDefaultDistance() + "公里)");
                map.put("carryingCapacity", "载重：" + activity.carTypes.get(i).getMaxWeight() + "吨");
                map.put("carVolume", "长：约" + activity.carTypes.get(i).getLength() + "M");
                map.put("superFee", "超公里费：" + activity.carTypes.get(i).getOverPrice() + "元/公里");
                data.add(map);
            }
            // The key array and the view id array pair up by position, so both must keep the same
            // order.
            final SimpleAdapter sa = new SimpleAdapter(activity, data, R.layout.select_cartype_list_item,
                    new String[]{"carImg", "carType", "startingFare", "carryingCapacity", "carVolume", "superFee"},
                    new int[]{R.id.select_cartype_icon_id, R.id.select_cartype_type_id, R.id.select_cartype_starting_id, R.id.select_cartype_carrying_capacity_id, R.id.select_cartype_volume_id, R.id.select_cartype_super_fee_id});
            // SimpleAdapter on its own binds images only from a resource id or a URI string. The
            // binder loads the http URL itself.
            sa.setViewBinder(new CarImageBinder(this));
            activity.carTypeList.setAdapter(sa);
        } catch (JSONException e) {
            // On a malformed reply no adapter is set, so the list keeps its previous content,
            // while carTypes keeps any beans added before the failing entry.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        ToastUtils.showLongToast(activity.getApplicationContext(), error);
    }
}
