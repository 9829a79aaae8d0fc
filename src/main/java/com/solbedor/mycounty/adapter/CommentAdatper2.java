/*
 * Renders reviews from CommentBean into item_comment rows, each showing purchase date, comment
 * text, posting date and the reviewer's company name. createConvertView inflates a scaled row and
 * createViewHolder caches its four TextViews. bindData fills them from the
 * CommentBean.Remarklistbean at the position, formatting timestamps with TimeUtil and passing the
 * name through Utils.SetencryptPhone.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.MyBaseAdapter;
import com.solbedor.mycounty.bean.CommentBean;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.TimeUtil;
import com.solbedor.mycounty.utils.Utils;

import java.util.ArrayList;

public class CommentAdatper2 extends MyBaseAdapter {

    public CommentAdatper2(ArrayList list, Context context) {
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
        // Elements must be CommentBean.Remarklistbean, or the cast throws.
        CommentBean.Remarklistbean remarklistbean = (CommentBean.Remarklistbean) list.get(position);
        // Logs the raw purchase time at debug level on every bind, before it is formatted.
        Log.d("---123--", remarklistbean.getPurchaseTime() + "");
        holder.buy_date.setText(TimeUtil.timetoDate(remarklistbean.getPurchaseTime()));
        holder.comment.setText(remarklistbean.getRemarkComments());
        holder.comment_date.setText(TimeUtil.timetoDate(remarklistbean.getGmtCreate()));
        // The buyer company name is shown only after passing through SetencryptPhone.
        holder.comment_name.setText(Utils.SetencryptPhone(remarklistbean.getBuyerCompanyName()));

        return null;
    }

    @Override
    public View createConvertView(int position) {
        // Inflated with no parent and adjusted by AutoUtils.auto before use.
        View view = inflater.inflate(R.layout.item_comment, null);
        AutoUtils.auto(view);
        return view;
    }

    public class Holder extends ViewHolder {
        TextView comment;
        TextView comment_name;
        TextView comment_date;
        TextView buy_date;

    }
}
