/*
 * Click handler for a row's deal button. It packs the adapter's user and driver ids and the row's
 * order id into a JSON body, then sends it to the DriverOrderDeal backend operation through
 * OnlineMusicAsyncTask. The result goes to an OrderDealCallback that points back to this listener.
 */
package com.wellelor.dadatruck.adapter;

import android.view.View;

import com.wellelor.dadatruck.beans.OrderBean;
import com.wellelor.dadatruck.parsers.ParserJson;
import com.wellelor.dadatruck.tasks.OnlineMusicAsyncTask;

import java.util.HashMap;

class OrderDealClickListener implements View.OnClickListener {
    final OrderAdapter owner;
    final OrderBean order;

    OrderDealClickListener(OrderAdapter owner, OrderBean order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // The map's keys are the request field names that the JSON body will carry.
        HashMap map = new HashMap();
        map.put("UserIdEncode", owner.userId);
        map.put("DriverId", owner.driverId);
        map.put("OrderId", order.getOrderId());
        String json = ParserJson.toJson(map);
        // A new task is created on every click, because an AsyncTask instance can be executed only
        // once.
        OnlineMusicAsyncTask dealTask = new OnlineMusicAsyncTask(owner.context, new
                OrderDealCallback(this), true);
        dealTask.execute("DriverOrderDeal", json);//后台接口
    }
}
