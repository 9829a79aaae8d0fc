/*
 * Shows product reviews, one item_comment row each, with purchase date, comment text, posting date
 * and the reviewer's company name. MyBaseAdapter inflates a row through createConvertView and
 * createViewHolder caches its four TextViews. bindData then fills them from the Remarklistbean at
 * the position, formatting both timestamps with TimeUtil and passing the name through
 * Utils.SetencryptPhone before display.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.MyBaseAdapter;
import com.solbedor.mycounty.bean.goodDetailbean;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.TimeUtil;
import com.solbedor.mycounty.utils.Utils;

import java.util.ArrayList;

public class CommentAdatper extends MyBaseAdapter {

    public CommentAdatper(ArrayList list, Context context) {
        super(list, context);

    }


    @Override
    protected ViewHolder createViewHolder(View convertView, int position) {
        Holder viewHolder = new Holder();
        viewHolder.comment = convertView.findViewById(R.id.comment);
        viewHolder.comment_date = convertView.findViewById(R.id.comment_date);
        viewHolder.comment_name = convertView.findViewById(R.id.comment_name);
        viewHolder.buy_date = convertView.findViewById(R.id.buy_date);
        return viewHolder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, ViewHolder h) {
        Holder holder = (Holder) h;
        // Elements must be goodDetailbean.Remarklistbean, or the cast throws.
        goodDetailbean.Remarklistbean remarklistbean = (goodDetailbean.Remarklistbean) list.get(position);
        holder.buy_date.setText(TimeUtil.timetoDate(remarklistbean.getPurchaseTime()));
        holder.comment.setText(remarklistbean.getRemarkComments());
        holder.comment_date.setText(TimeUtil.timetoDate(remarklistbean.getGmtCreate()));
        // The buyer company name is passed through SetencryptPhone and is not shown exactly as
        // received.
        holder.comment_name.setText(Utils.SetencryptPhone(remarklistbean.getBuyerCompanyName()));

        return null;
    }

    @Override
    public View createConvertView(int position) {
        // Inflated with no parent, then adjusted by AutoUtils.auto.
        View view = inflater.inflate(R.layout.item_comment, null);
        AutoUtils.auto(view);
        return view;
    }

    /**
     * Caches the four views so a reused row is rebound without new lookups.
     */
    public class Holder extends ViewHolder {
        TextView comment;
        TextView comment_name;
        TextView comment_date;
        TextView buy_date;

    }
}
