/*
 * Fills each new-customer goods row with the item's image, loaded through GlideUtils, and its
 * title. It shows the active price split into a whole part and a fractional part in two separate
 * text views. It also shows the goods price struck through after a fixed label.
 */
package com.solbedor.mycounty.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.bean.FirstDataBean;
import com.solbedor.mycounty.utils.GlideUtils;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseViewHolder;

import java.util.List;

public class FirstNewAdapter extends BaseQuickAdapter<FirstDataBean.NewCustomerGoodsBean,BaseViewHolder>{

    public FirstNewAdapter(@Nullable List<FirstDataBean.NewCustomerGoodsBean> data) {
        super(R.layout.item_firstnew, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FirstDataBean.NewCustomerGoodsBean item) {
        GlideUtils.getInstance().loadImage(mContext,item.getImgUrl(),helper.getView(R.id.iv_item_firstnew));
        helper.setText(R.id.tv_title_item_firstnew,item.getTitle());
        String price = item.getActiveUnitPrice();
        // The price must be non-null and contain a dot, since the whole part is the text before
        // the first dot, with the dot kept. The fraction is the text after the last dot, so
        // "12.50" shows as "12." and "50".
        helper.setText(R.id.tv_price_item_firstnew, price.substring(0, price.indexOf(".")) + ".");
        helper.setText(R.id.tv_priceend_item_firstnew, price.substring(price.lastIndexOf(".") + 1));
        TextView tv_old = helper.getView(R.id.tv_oldprice_item_firstnew);
        // setFlags replaces every paint flag, so strike-through and anti-aliasing are the only
        // flags this view's paint keeps.
        tv_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_old.setText("原价: ¥" + item.getGoodsPrice());

    }
}
