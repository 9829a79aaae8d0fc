/*
 * Shows one item_blanknote row per bill entry, with the goods name, repay time, period count and
 * an amount in yuan. The public repay flag picks between two modes. When it is false, the bill
 * block is visible and the amount comes from currentRepayAmount. When it is true, the block is
 * invisible but keeps its space, and the amount is parsed from the repayAmount string.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.MyBaseAdapter;
import com.solbedor.mycounty.bean.MyBillsBean;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.TimeUtil;

import java.util.ArrayList;

public class BlanknoteAdatper extends MyBaseAdapter {
    /**
     * Read on every bind, so only rows bound after a change reflect it.
     */
    public boolean repay=false;
    public BlanknoteAdatper(ArrayList list, Context context) {
        super(list, context);
    }


    @Override
    protected ViewHolder createViewHolder(View convertView, int position) {
        Holder viewHolder = new Holder();
        viewHolder.tittle = convertView.findViewById(R.id.tittle);
        viewHolder.price = convertView.findViewById(R.id.price);
        viewHolder.time = convertView.findViewById(R.id.time);
        viewHolder.number = convertView.findViewById(R.id.number);
        viewHolder.layout_bill = convertView.findViewById(R.id.layout_bill);
        return viewHolder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, ViewHolder h) {
        Holder holder = (Holder) h;
        MyBillsBean.DataBean dataBean = (MyBillsBean.DataBean) list.get(position);
       if(!repay){
           holder.layout_bill.setVisibility(View.VISIBLE);
           // Only the first goods entry's variety name is shown; an empty goods list blanks the
           // title so a reused row keeps no old text.
           if(dataBean.getGoodsList().size()>0) {
               holder.tittle.setText(dataBean.getGoodsList().get(0).getVarietyName());
           }else {
            holder.tittle.setText("");

           }
           holder.time.setText(TimeUtil.timetoDate(dataBean.getCurrentRepayTime()));
           holder.number.setText(dataBean.getCurrentPeriod() + "/" + dataBean.getTermPeriods() + "期");
           if (dataBean.getCurrentRepayAmount() != null) {
               // The amount in fen is divided by 100, e.g. 9900 shows "99.0"; a null amount clears
               // the text.
               holder.price.setText(dataBean.getCurrentRepayAmount() / (double) 100 + "");
           }else {
               holder.price.setText("");
           }
       }else {
           // INVISIBLE rather than GONE keeps the row layout the same in both modes.
           holder.layout_bill.setVisibility(View.INVISIBLE);
           if(dataBean.getGoodsList().size()>0) {
               holder.tittle.setText(dataBean.getGoodsList().get(0).getVarietyName());
           }else {
               holder.tittle.setText("");

           }
           holder.time.setText(TimeUtil.timetoDate(dataBean.getCurrentRepayTime()));
           holder.number.setText(dataBean.getCurrentPeriod() + "/" + dataBean.getTermPeriods() + "期");
           if (dataBean.getRepayAmount() != null) {
               // Here the amount arrives as a string and is parsed to a double; "9900" shows
               // "99.0", and a non-numeric string throws NumberFormatException.
               holder.price.setText(Double.parseDouble(dataBean.getRepayAmount()) / (double) 100 + "");
           }else {
               holder.price.setText("");
           }
       }
        return null;
    }

    @Override
    public View createConvertView(int position) {
        View view = inflater.inflate(R.layout.item_blanknote, null);
        AutoUtils.auto(view);
        return view;
    }

    public class Holder extends ViewHolder {
        TextView tittle;
        TextView price;
        TextView time;
        TextView number;
        LinearLayout layout_bill;

    }
}
