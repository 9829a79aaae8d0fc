/*
 * Shows the goods on an order-confirmation screen in item_order_good rows that have quantity
 * buttons. convert does a full bind: name, quantity, a minimum-delivery hint, image and price. In
 * pre-sale mode (isYS), a struck-through normal price sits beside the pre-sale price. The decrease
 * and increase buttons are registered as child clicks for the adapter's owner. When the bind
 * carries a non-empty payload list, only the quantity and hint are refreshed, so the image and
 * prices are not rebound.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.bean.ConfirmGoodBean;
import com.solbedor.mycounty.utils.GlideUtils;
import com.solbedor.mycounty.utils.NumberUtils;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseViewHolder;

import java.util.List;

public class OrderGoodAdapter extends BaseQuickAdapter<ConfirmGoodBean, BaseViewHolder> {
    @Nullable
    private final List<ConfirmGoodBean> data;
    @Nullable
    private final boolean isYS;
    private final Context context;

    public OrderGoodAdapter(@Nullable List<ConfirmGoodBean> data, boolean isYS, Context context) {
        super(R.layout.item_order_good, data);
        this.data = data;
        this.isYS = isYS;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmGoodBean item) {
        helper.setText(R.id.tv_good_name, item.getVarietyName())
                .setText(R.id.et_good_number, String.valueOf((int) item.getTotalWeight()));
        helper.setText(R.id.tv_ps_num,(int) item.getMinQuantity()+"件起配送");
        // The hint shows only when the item enables it and the quantity is under the minimum, for
        // example a minimum of 10 and a total of 6. INVISIBLE rather than GONE keeps the row
        // layout from shifting.
        if(item.isShowPSnum() && item.getMinQuantity()>item.getTotalWeight()) {
            helper.getView(R.id.tv_ps_num).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_ps_num).setVisibility(View.INVISIBLE);
        }
        // An empty picture address loads nothing, so a recycled row keeps whatever image it last
        // showed.
        if (!TextUtils.isEmpty(item.getPicAddress())) {
            GlideUtils.getInstance().loadImage(context, item.getPicAddress(),
                    helper.getView(R.id.iv_good));
        }
        if (isYS) {
            TextView tvNormalPrice = helper.getView(R.id.tv_normal_price);
            tvNormalPrice.setVisibility(View.VISIBLE);
            tvNormalPrice.getPaint().setFlags(tvNormalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvNormalPrice.setText(
                    "\u00A5" + NumberUtils.changeLong(item.getPrice()));
            helper.setText(R.id.tv_price,
                    "\u00A5" + NumberUtils.changeLong(item.getYSpricr()));
        } else {
            helper.setText(R.id.tv_price,
                    "\u00A5" + NumberUtils.changeLong(item.getPrice()));
        }
        // These buttons are only registered as child clicks. This adapter never changes
        // totalWeight itself; the owner handles quantity changes.
        helper.addOnClickListener(R.id.bt_decrease)
                .addOnClickListener(R.id.bt_increase);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind through convert. Any payload takes the partial
        // path, which reads from the list given to the constructor, so that list must be the one
        // the base adapter displays.
        if (payloads.isEmpty() || payloads==null){
            onBindViewHolder(holder, position);
        }else{
            ConfirmGoodBean item = data.get(position);
            holder.setText(R.id.et_good_number, String.valueOf((int) item.getTotalWeight()));
            // The hint flag here comes from the first item in the list, while the minimum and the
            // quantity come from the row's own item.
            if(data.get(0).isShowPSnum() && item.getMinQuantity()>item.getTotalWeight()) {
                holder.getView(R.id.tv_ps_num).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.tv_ps_num).setVisibility(View.INVISIBLE);
            }
        }
    }
}
