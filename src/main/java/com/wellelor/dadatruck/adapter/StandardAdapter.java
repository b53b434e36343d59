/*
 * Shows a fare table with one row per StandardBean: the car type, a starting fare covering a
 * default distance, and a per-kilometre fee beyond that. Rows are recycled, and a
 * StandardViewHolder stored on each row's tag caches its three text views. The list given to the
 * constructor is used directly for the count and for lookups.
 */
package com.wellelor.dadatruck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellelor.dadatruck.R;
import com.wellelor.dadatruck.beans.StandardBean;

import java.util.ArrayList;

public class StandardAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<StandardBean> standards;

    public StandardAdapter(Context context, LayoutInflater inflater, ArrayList<StandardBean> standards) {
        this.context = context;
        this.inflater = inflater;
        this.standards = standards;
    }

    @Override
    public int getCount() {
        return standards.size();
    }

    @Override
    public Object getItem(int position) {
        return standards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StandardViewHolder holder;
        // A new row is inflated and its holder attached only when there is no recycled view to
        // reuse.
        if (convertView == null) {
            holder = new StandardViewHolder(this);
            convertView = inflater.inflate(R.layout.list_item_standard, null);
            holder.carTypeView = (TextView) convertView.findViewById(R.id.tv_car_type);
            holder.fareView = (TextView) convertView.findViewById(R.id.tv_fare);
            holder.superFeeView = (TextView) convertView.findViewById(R.id.tv_super_fee);
            convertView.setTag(holder);
        } else {
            holder = (StandardViewHolder) convertView.getTag();
        }
        StandardBean standard = standards.get(position);
        holder.carTypeView.setText(standard.getCarType());
        // For example, a starting fare of 50 with a default distance of 5 renders as "50元/5公里".
        holder.fareView.setText(standard.getStartingFare() + "元" + "/" + standard.getDefaultDistance() + "公里");
        // For example, a super fee of 3 renders as "3元/公里".
        holder.superFeeView.setText(standard.getSuperFee() + "元/公里");

        return convertView;
    }
}
