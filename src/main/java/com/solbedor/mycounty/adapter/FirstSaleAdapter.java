/*
 * Fills each sale row with an image, a title, an active price split around its dot and a
 * struck-through goods price. The add-to-cart button is exposed as a child click so the screen
 * owning the adapter handles it.
 */
package com.solbedor.mycounty.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.bean.FirstDataBean;
import com.solbedor.mycounty.utils.GlideUtils;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseViewHolder;

import java.util.List;

public class FirstSaleAdapter extends BaseQuickAdapter<FirstDataBean.SalesGoodsBean, BaseViewHolder> {


    public FirstSaleAdapter(@Nullable List<FirstDataBean.SalesGoodsBean> data) {
        super(R.layout.item_firstsale, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirstDataBean.SalesGoodsBean item) {
        // Registering the cart button routes its taps to the adapter's child-click callback, not
        // the row click.
        helper.addOnClickListener(R.id.tv_firstsale_addshoppingcar);
        ImageView iv = helper.getView(R.id.iv_firstsale);
        GlideUtils.getInstance().loadImage(mContext,item.getImgUrl(),iv);
        helper.setText(R.id.tv_firstsale_goodsname,item.getTitle());
        String price = item.getActiveUnitPrice();
        // The active price must be non-null and contain a dot. For example, "8.90" shows as "8."
        // in the main view and "90" in the smaller trailing view.
        helper.setText(R.id.tv_firstsale_goodsprice, price.substring(0, price.indexOf(".")) + ".");
        helper.setText(R.id.tv_firstsale_goodspriceend, price.substring(price.lastIndexOf(".") + 1));
        TextView tv_old = helper.getView(R.id.tv_firstsale_goodsoldprice);
        // setFlags overwrites the paint's flags, leaving only strike-through and anti-aliasing on
        // this view.
        tv_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_old.setText("¥" + item.getGoodsPrice());

    }
}
