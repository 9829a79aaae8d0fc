/*
 * Lists bank names in a selection list built on MyBaseAdapter. createConvertView inflates
 * item_select and scales it with AutoUtils. createViewHolder caches the row's single text view.
 * bindData writes the name of the BankBean.BanksBean at the position. The list must hold only that
 * bean type, or the cast in bindData throws ClassCastException.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.MyBaseAdapter;
import com.solbedor.mycounty.bean.BankBean;
import com.solbedor.mycounty.utils.AutoUtils;

import java.util.ArrayList;

public class SeleltAdatper extends MyBaseAdapter {

	public SeleltAdatper(ArrayList list, Context context) {
		super(list, context);
	}

	@Override
	protected ViewHolder createViewHolder(View convertView, int position) {
		Holder viewHolder = new Holder();
		viewHolder.text = convertView.findViewById(R.id.text);
		return viewHolder;
	}

	@Override
	protected View bindData(int position, View convertView, ViewGroup parent, ViewHolder h) {
		Holder holder = (Holder) h;
		// The item is cast when bound, not when the list is handed in.
		BankBean.BanksBean bean = (BankBean.BanksBean) list.get(position);
		holder.text.setText(bean.getName());
		return null;
	}

	@Override
	public View createConvertView(int position) {
		View view = inflater.inflate(R.layout.item_select, null);
		AutoUtils.auto(view);
		return view;
	}

	public class Holder extends ViewHolder{
		TextView text;
	}
}
