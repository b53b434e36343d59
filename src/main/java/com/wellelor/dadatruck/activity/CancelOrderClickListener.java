/*
 * Dialog confirm handler that sends a cancel request for the current order and leaves the outcome
 * to CancelOrderCallback.
 */
package com.wellelor.dadatruck.activity;

import android.content.DialogInterface;

import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;

import java.util.HashMap;
import java.util.Map;

class CancelOrderClickListener implements DialogInterface.OnClickListener {
    final SuccessActivity activity;

    CancelOrderClickListener(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //确定
        Map<String,String> map=new HashMap<>();
        // The body carries the encoded user id, the order id and the driver id, serialized to JSON
        // and sent under the "CancelOrder" name.
        map.put("UserIdEncode",activity.getUserIdEncode());
        map.put("OrderId",activity.order.getOrderId());
        map.put("DriverId",activity.getDriverId());
        // Passing this listener lets the callback reach the activity to close it.
        OnlineMusicAsyncTask onlineMusicAsyncTask=new OnlineMusicAsyncTask(activity.getActivity(),new CancelOrderCallback(this),true);
        onlineMusicAsyncTask.execute("CancelOrder", ParserJson.toJson(map));

    }
}
