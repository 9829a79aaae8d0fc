/*
 * Shows a plain list of strings, one item_cailiao row each. MyBaseAdapter inflates a row, a Holder
 * caches its single TextView, and bindData sets that view's text for each position.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.MyBaseAdapter;
import com.solbedor.mycounty.utils.AutoUtils;

import java.util.ArrayList;

public class CailiaoAdatper extends MyBaseAdapter {

    public CailiaoAdatper(ArrayList list, Context context) {
        super(list, context);
    }


    @Override
    protected ViewHolder createViewHolder(View convertView, int position) {
        Holder viewHolder = new Holder();
        viewHolder.textView = convertView.findViewById(R.id.text);
        return viewHolder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, ViewHolder h) {
        Holder holder = (Holder) h;
        // Every element of the list must be a String, or the cast fails; a null element leaves the
        // row's text empty.
        holder.textView.setText((String) list.get(position));
        return null;
    }

    @Override
    public View createConvertView(int position) {
        // Inflated without a parent and adjusted by AutoUtils.auto before it is returned.
        View view = inflater.inflate(R.layout.item_cailiao, null);
        AutoUtils.auto(view);
        return view;
    }

    public class Holder extends ViewHolder {
        TextView textView ;

    }
}
