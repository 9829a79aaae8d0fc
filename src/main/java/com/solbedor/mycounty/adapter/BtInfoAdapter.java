/*
 * Lists instalment plans as selectable rows, each with a check icon, period count, per-period
 * amount and service fee. convert performs the full bind. When onBindViewHolder gets a payload, it
 * swaps only the check icon from the item's isSelect flag, so a selection change can refresh rows
 * without redrawing their text.
 */
package com.solbedor.mycounty.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.bean.BtInfoBean;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseViewHolder;

import java.util.List;

public class BtInfoAdapter extends BaseQuickAdapter<BtInfoBean.Btinfo, BaseViewHolder> {
    public BtInfoAdapter(@Nullable List<BtInfoBean.Btinfo> data) {
        super(R.layout.item_bt_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BtInfoBean.Btinfo item) {
        ((ImageView) helper.getView(R.id.iv_check)).setImageResource(item.isSelect() ? R.drawable.iv_circlr_check : R.drawable.iv_circle);
        // For example, periods 3 and repay 100 show "分3期×每期100元", followed by a separate
        // per-period service-fee line.
        helper.setText(R.id.tv_fenqi, "分" + item.getPeriods() + "期×每期" + item.getRepay() + "元")
                .setText(R.id.tv_service, "含服务费" + item.getInterest() + "元/每期");
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // A non-empty payload list triggers the icon-only update; otherwise the two-argument
        // onBindViewHolder does the full bind through convert.
        if (!payloads.isEmpty() && payloads != null) {
            ((ImageView) holder.getView(R.id.iv_check)).setImageResource(mData.get(position).isSelect() ? R.drawable.iv_circlr_check : R.drawable.iv_circle);
        } else {
            onBindViewHolder(holder, position);

        }

    }
}
