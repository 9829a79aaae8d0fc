/*
 * Fills item_zt_rlv_dialog rows from Country.Countryitem entries in two shapes, chosen by whether
 * the item has an id. A row without an id shows only a county name. A row with an id shows a
 * remark, an address line, and phone and contact lines when present.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.bean.Country;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseViewHolder;

import java.util.List;

public class ZtAddressAdapter extends BaseQuickAdapter<Country.Countryitem, BaseViewHolder> {
    private final Context context;

    public ZtAddressAdapter(@Nullable List<Country.Countryitem> data, Context context) {
        super(R.layout.item_zt_rlv_dialog, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Country.Countryitem item) {
        // An empty or null id marks a county-only row: the detail container is hidden, so only the
        // county name remains.
        if (TextUtils.isEmpty(item.getId())) {
            helper.setText(R.id.tv_country_name, item.getCounty());
            helper.getView(R.id.tv_container).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_container).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_country_name, item.getRemark());
            // zt_address is formatted with two label halves followed by the value: 地 and 址: with
            // the address here, and 电 and 话: with the phone below.
            helper.setText(R.id.tv_address, context.getResources().getString(R.string.zt_address, "地", "址:", item.getAddress()));
            // Only null hides the phone or contact line. An empty string still shows the line with
            // its label and nothing after it.
            if (item.getContactsPhone() == null) {
                helper.getView(R.id.tv_phone).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_phone).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_phone, context.getResources().getString(R.string.zt_address, "电", "话:", item.getContactsPhone()));
            }
            if (item.getContacts() == null) {
                helper.getView(R.id.tv_name).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_name, "联系人:" + item.getContacts());
            }
        }
    }
}
