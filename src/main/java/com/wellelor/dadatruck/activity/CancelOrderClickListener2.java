/*
 * Dialog button handler that sends a CancelOrder request for the order shown in DetailActivity;
 * CancelOrderCallback2 handles the reply.
 */
package com.wellelor.dadatruck.activity;

import android.content.DialogInterface;

import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;

import java.util.HashMap;

class CancelOrderClickListener2 implements DialogInterface.OnClickListener {
    final DetailActivity activity;

    CancelOrderClickListener2(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The request body holds the encoded user id, the order id and the driver id, and
        // ParserJson turns it into JSON.
        HashMap map = new HashMap();
        map.put("UserIdEncode", this.activity.getUserIdEncode());
        map.put("OrderId", this.activity.order.getOrderId());
        map.put("DriverId", this.activity.getDriverId());
        // The task gets the method name and the JSON body as its two string arguments. dialog and
        // which are not read, so every button wired to this listener cancels.
        new OnlineMusicAsyncTask(this.activity.getActivity(), new CancelOrderCallback2(this), true).execute(new String[]{"CancelOrder", ParserJson.toJson(map)});
    }
}
