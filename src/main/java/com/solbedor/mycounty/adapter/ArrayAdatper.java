/*
 * Shows a list of key/value pairs, one item_array row each, through MyBaseAdapter's
 * create-then-bind cycle. createConvertView inflates and scales a row, createViewHolder caches its
 * two TextViews, and bindData writes the ArrayBean at the position into them.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.MyBaseAdapter;
import com.solbedor.mycounty.bean.ArrayBean;
import com.solbedor.mycounty.utils.AutoUtils;

import java.util.ArrayList;

public class ArrayAdatper extends MyBaseAdapter {

    public ArrayAdatper(ArrayList list, Context context) {
        super(list, context);


    }


    @Override
    protected ViewHolder createViewHolder(View convertView, int position) {
        Holder viewHolder = new Holder();

        viewHolder.tittle = convertView.findViewById(R.id.tittle);
        viewHolder.price = convertView.findViewById(R.id.price);
        return viewHolder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, ViewHolder h) {
        Holder holder = (Holder) h;
        // The raw list is cast per item, so every element must be an ArrayBean or this throws
        // ClassCastException.
        ArrayBean dataBean = (ArrayBean) list.get(position);
        holder.tittle.setText(dataBean.getKey());
        holder.price.setText(dataBean.getValue());
        return null;
    }

    @Override
    public View createConvertView(int position) {
        // Inflated with no parent; AutoUtils.auto then adjusts the new view before it is returned.
        View view = inflater.inflate(R.layout.item_array, null);
        AutoUtils.auto(view);
        return view;
    }

    /**
     * Caches the two text views found once per row so bindData avoids repeated lookups.
     */
    public class Holder extends ViewHolder {
        TextView tittle;
        TextView price;


    }
}
