/*
 * Lists orders with a time label that depends on each order's status. The status codes "1", "5",
 * "10", "15" and "100" choose which timestamp is shown and what it is called. Each row also shows
 * car type, addresses, customer and price. Tapping a row opens DetailActivity through
 * OrderStatusClickListener. Rows are recycled through OrderStatusViewHolder.
 */
package com.wellelor.dadatruck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.OrderBean;

import java.util.ArrayList;

public class OrderStatusAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    private ArrayList<OrderBean> orders;

    public OrderStatusAdapter(Context context, LayoutInflater inflater, ArrayList<OrderBean> orders) {
        this.context = context;
        this.inflater = inflater;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderStatusViewHolder holder;
        if (convertView == null) {
            holder = new OrderStatusViewHolder(this);
            convertView = inflater.inflate(R.layout.list_item_order_status, null);
            holder.carTypeView = (TextView) convertView.findViewById(R.id.tv_car_type);
            holder.startAddressView = (TextView) convertView.findViewById(R.id.tv_start_address);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_create_on);
            holder.endAddressView = (TextView) convertView.findViewById(R.id.tv_end_address);
            holder.userView = (TextView) convertView.findViewById(R.id.tv_dada_user);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.actionButton = (Button) convertView.findViewById(R.id.bt_buy_insurance);
            convertView.setTag(holder);
        } else {
            holder = (OrderStatusViewHolder) convertView.getTag();
        }
        OrderBean order = orders.get(position);
        holder.carTypeView.setText("车型：" + order.getCar_claim());
        // A switch on a String throws NullPointerException if the status is null. A status outside
        // these five codes sets no time text, so the row keeps whatever text its recycled view
        // already had.
        switch (order.getStatus()) {
            case "1":
                holder.timeView.setText("下单时间:" + order.getCreateOn());
                break;
            case "5":
                // Both status "5" and status "10" show the driver order time, only under different
                // labels.
                holder.timeView.setText("接单时间:" + order.getDriverOrderTime());
                break;
            case "10":
                holder.timeView.setText("送达时间:" + order.getDriverOrderTime());
                break;
            case "15":
                // Both "15" and "100" show the completion time. For example, status "100" displays
                // "关闭时间:" followed by that time.
                holder.timeView.setText("完成时间:" + order.getCompleteTime());
                break;
            case "100":
                holder.timeView.setText("关闭时间:" + order.getCompleteTime());
                break;
        }
        holder.startAddressView.setText(order.getStart_address());
        holder.endAddressView.setText(order.getEnd_address());
        holder.userView.setText("下单人：" + order.getDada_user());
        holder.priceView.setText("价格：" + order.getPrice());
        // The listener is rebound each time so that a recycled row opens the order it currently
        // shows.
        convertView.setOnClickListener(new OrderStatusClickListener(this, order));
        return convertView;
    }

}
