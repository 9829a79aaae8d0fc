/*
 * Lists credit lines, one item_guarantees row each, showing the validity period, the guarantee
 * text and the credit limit in yuan. Under MyBaseAdapter, createConvertView inflates a scaled row
 * and createViewHolder caches its three TextViews. bindData formats the CreditBean.DataBean at the
 * position into those views.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.MyBaseAdapter;
import com.solbedor.mycounty.bean.CreditBean;
import com.solbedor.mycounty.utils.AutoUtils;

import java.util.ArrayList;

public class CreditAdatper extends MyBaseAdapter {

    public CreditAdatper(ArrayList list, Context context) {
        super(list, context);
    }


    @Override
    protected ViewHolder createViewHolder(View convertView, int position) {
        Holder viewHolder = new Holder();
        viewHolder.date = convertView.findViewById(R.id.date);
        viewHolder.guarantee = convertView.findViewById(R.id.guarantee);
        viewHolder.tv_money = convertView.findViewById(R.id.tv_money);


        return viewHolder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, ViewHolder h) {
        Holder holder = (Holder) h;
        CreditBean.DataBean dataBean = (CreditBean.DataBean) list.get(position);
        // Every '-' inside each date string becomes '/', and the two dates are then joined with a
        // single '-', so the range separator stays distinct.
        holder.date.setText(dataBean.getStartDateStr().replace("-", "/") + "-" + dataBean.getEndDateStr().replace("-", "/"));
        holder.guarantee.setText(dataBean.getGuarantee());
        // The limit is held in fen; e.g. 500000 shows "5000.0元".
        holder.tv_money.setText(dataBean.getCreditLimit() / (double) 100 + "元");

        return null;
    }

    @Override
    public View createConvertView(int position) {
        View view = inflater.inflate(R.layout.item_guarantees, null);
        AutoUtils.auto(view);
        return view;
    }

    public class Holder extends ViewHolder {
        TextView date;
        TextView guarantee;
        TextView tv_money;


    }
}
