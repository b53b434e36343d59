/*
 * Grid adapter for the order center's function menu. Each cell shows one menu name in a marquee
 * label, sized from the activity's screen width and padding. Inflated views are reused through a
 * view holder kept in each view's tag.
 */
package com.wellelor.dadatruck.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.HomeFunctionBean;
import com.wellelor.dadatruck.views.MarqueeTextView;

import java.util.ArrayList;

class HomeFunctionAdapter extends BaseAdapter {
    private ArrayList<HomeFunctionBean> items;
    private LayoutInflater mInflater;
    final DriverOrderCenterActivity activity;

    public HomeFunctionAdapter(DriverOrderCenterActivity driverOrderCenterActivity, Context context, ArrayList<HomeFunctionBean> items) {
        this.activity = driverOrderCenterActivity;
        this.items = items;
        this.mInflater = LayoutInflater.from(driverOrderCenterActivity.getActivity());
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are only positions, so they do not stay stable when the list changes.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeFunctionViewHolder holder;
        // A recycled view already carries its holder in its tag, so findViewById runs once per
        // inflated view.
        if (convertView != null) {
            holder = (HomeFunctionViewHolder) convertView.getTag();
        } else {
            holder = new HomeFunctionViewHolder(this);
            convertView = this.mInflater.inflate(R.layout.home_function_item, null);
            holder.label = (MarqueeTextView) convertView.findViewById(R.id.home_function_rl);
            convertView.setTag(holder);
        }
        holder.label.setText(this.items.get(position).getMenuName());
        // Four square cells share the width left after five paddings. For example, width 1080 and
        // padding 20 give (1080 - 100) / 4 = 245 pixels per side, and integer division drops any
        // remainder.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((this.activity.screenWidth - (this.activity.itemPadding * 5)) / 4, (this.activity.screenWidth - (this.activity.itemPadding * 5)) / 4);
        holder.label.setLayoutParams(params);
        return convertView;
    }
}
