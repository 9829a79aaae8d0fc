/*
 * Implements MyBaseAdapter's three hooks for a list of LocationAddress items. They supply an
 * inflated row layout, a holder that keeps the row's one TextView, and a bind step that writes the
 * item's region name into that view.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.MyBaseAdapter;
import com.solbedor.mycounty.bean.LocationAddressBean;
import com.solbedor.mycounty.utils.AutoUtils;

import java.util.ArrayList;

/**
 * 地址选择弹窗的地区列表，每行显示一个地区名
 */
public class LocationDialogAdapter extends MyBaseAdapter {

    public LocationDialogAdapter(ArrayList<LocationAddressBean.LocationAddress> list, Context context) {
        super(list, context);
    }

    @Override
    public View createConvertView(int position) {
        // The row is inflated without a parent, so the root layout attributes of
        // item_first_loaction are not applied as layout params.
        View view = inflater.inflate(R.layout.item_first_loaction, null);
        AutoUtils.auto(view);
        return view;
    }

    @Override
    protected ViewHolder createViewHolder(View convertView, int position) {
        Holder holder = new Holder();
        holder.tv = convertView.findViewById(R.id.tv_item_first_loaction);
        return holder;
    }

    /**
     * Casts h to Holder and the list item to LocationAddress. This relies on createViewHolder and
     * the constructor's parameter type supplying those types.
     */
    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, ViewHolder h) {
        ((Holder) h).tv.setText(((LocationAddressBean.LocationAddress) list.get(position)).getRegionName());
        return convertView;
    }

    public class Holder extends ViewHolder {
        TextView tv;
    }
}
