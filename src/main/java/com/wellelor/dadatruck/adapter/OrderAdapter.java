/*
 * Shows a list of orders for a driver. Each row shows the creation time, car type, start and end
 * addresses, the customer and the price, and it has a deal button and a detail button. The user
 * and driver ids passed to the constructor are read later by OrderDealClickListener when it builds
 * the deal request. Clicking the detail button or the row itself opens DetailActivity for that
 * row's order.
 */
package com.wellelor.dadatruck.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.OrderBean;

import java.util.ArrayList;

public class OrderAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    private ArrayList<OrderBean> orders;
    /**
     * These two ids have package access so the click listeners in this package can read them from
     * the adapter.
     */
    String userId;
    String driverId;

    public OrderAdapter(Context context, LayoutInflater inflater, ArrayList<OrderBean> orders,String userId,
                        String driverId) {
        this.context = context;
        this.inflater = inflater;
        this.orders = orders;
        this.userId = userId;
        this.driverId = driverId;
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
        OrderViewHolder holder;
        // A new row gets its views looked up once and cached in an OrderViewHolder. A recycled row
        // reuses the cached holder from its tag.
        if (convertView == null) {
            holder = new OrderViewHolder(this);
            convertView = inflater.inflate(R.layout.list_item_order, null);
            holder.createTimeView = (TextView) convertView.findViewById(R.id.tv_create_on);
            holder.carTypeView = (TextView) convertView.findViewById(R.id.tv_car_type);
            holder.startAddressView = (TextView) convertView.findViewById(R.id.tv_start_address);
            holder.endAddressView = (TextView) convertView.findViewById(R.id.tv_end_address);
            holder.userView = (TextView) convertView.findViewById(R.id.tv_dada_user);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.dealButton = (Button) convertView.findViewById(R.id.bt_deal);
            holder.detailButton = (Button) convertView.findViewById(R.id.bt_detail);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        OrderBean order = orders.get(position);
        holder.createTimeView.setText(order.getCreateOn());
        // String concatenation turns a null car claim into the text "null" after the prefix. The
        // same applies to the customer and price below.
        holder.carTypeView.setText("车型：" + order.getCar_claim());
        holder.startAddressView.setText(order.getStart_address());
        holder.endAddressView.setText(order.getEnd_address());
        holder.userView.setText("下单人：" + order.getDada_user());
        holder.priceView.setText("价格：" + order.getPrice());
        // New listeners are bound on every call so that a recycled row acts on the order it shows
        // now, not on the order it first showed.
        holder.dealButton.setOnClickListener(new OrderDealClickListener(this, order));
        holder.detailButton.setOnClickListener(new OrderDetailClickListener(this, order));
        convertView.setOnClickListener(new OrderItemClickListener(this, order));
        Log.i("num" + position, String.valueOf(position));
        return convertView;
    }

}
