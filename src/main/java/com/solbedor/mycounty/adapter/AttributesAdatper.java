/*
 * Lists title/content attribute pairs, one item_attributes row each. MyBaseAdapter drives it:
 * createConvertView inflates and scales a row, createViewHolder caches its title and content
 * TextViews, and bindData copies the AttributesBean at the given position into them.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.MyBaseAdapter;
import com.solbedor.mycounty.bean.AttributesBean;
import com.solbedor.mycounty.utils.AutoUtils;

import java.util.ArrayList;

public class AttributesAdatper extends MyBaseAdapter {

    public AttributesAdatper(ArrayList list, Context context) {
        super(list, context);


    }


    @Override
    protected ViewHolder createViewHolder(View convertView, int position) {
        Holder viewHolder = new Holder();

        viewHolder.content = convertView.findViewById(R.id.content);
        viewHolder.tittle = convertView.findViewById(R.id.tittle);
        return viewHolder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, ViewHolder h) {
        Holder holder = (Holder) h;
        // Elements of the raw list must be AttributesBean; anything else fails the cast.
        AttributesBean bean = (AttributesBean) list.get(position);
        holder.tittle.setText(bean.getTittle());
        holder.content.setText(bean.getContent());
        return null;
    }

    @Override
    public View createConvertView(int position) {
        // Inflated without a parent and passed through AutoUtils.auto before use.
        View view = inflater.inflate(R.layout.item_attributes, null);
        AutoUtils.auto(view);
        return view;
    }

    /**
     * Holds the views looked up in createViewHolder, so rebinding a reused row only sets text.
     */
    public class Holder extends ViewHolder {
        TextView tittle;
        TextView content;


    }
}
