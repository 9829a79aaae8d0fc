/*
 * Fills message-center rows from Basebean items: BaseQuickAdapter inflates item_messagecenter for
 * each row and calls convert with the bound item. The title, day, time and content fields all
 * receive the same getMsg() text, so each row repeats one string four times.
 */
package com.solbedor.mycounty.adapter;

import android.support.annotation.Nullable;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseViewHolder;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<Basebean,BaseViewHolder> {

    public MessageCenterAdapter(@Nullable List<Basebean> data) {
        super(R.layout.item_messagecenter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Basebean item) {
        helper.setText(R.id.tv_title_item_messagecenter,item.getMsg());
        helper.setText(R.id.tv_day_item_messagecenter,item.getMsg());
        helper.setText(R.id.tv_time_item_messagecenter,item.getMsg());
        helper.setText(R.id.tv_content_item_messagecenter,item.getMsg());
    }
}
