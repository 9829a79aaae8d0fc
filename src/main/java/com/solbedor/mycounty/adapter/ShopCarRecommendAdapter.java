/*
 * Renders each recommended product as one item_shopcar_commend row with its name, current and old
 * prices, an optional picture and an add-to-cart button registered as a child-click target. Both
 * prices arrive as strings and are parsed to long before formatting.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.bean.RecommendBean;
import com.solbedor.mycounty.utils.GlideUtils;
import com.solbedor.mycounty.utils.NumberUtils;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseViewHolder;

import java.util.List;

public class ShopCarRecommendAdapter extends BaseQuickAdapter<RecommendBean.ListBean, BaseViewHolder> {
    private final Context context;

    public ShopCarRecommendAdapter(@Nullable List<RecommendBean.ListBean> recommendDatas, Context context) {
        super(R.layout.item_shopcar_commend,recommendDatas);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.ListBean item) {
        helper.addOnClickListener(R.id.iv_add_shoppingcar);
        // Long.valueOf throws NumberFormatException for a null or non-numeric string, so the list
        // price must be numeric. A null active price shows as empty text instead.
        helper.setText(R.id.tv_goodname, item.getVarietyName())
                .setText(R.id.tv_money_now,
                        item.getActiveUnitPrice()!=null? NumberUtils.changeLong(Long.valueOf(item.getActiveUnitPrice())):"")
                .setText(R.id.tv_money_old, NumberUtils.changeLong(Long.valueOf(item.getListUnitPrice())));
        TextView textView=helper.getView(R.id.tv_money_old);
        // setFlags replaces the paint's whole flag set with the strike-through flag, so the old
        // price is drawn crossed out.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView imageView=helper.getView(R.id.iv_good);
        // The picture is shown and loaded only when settType equals "3". TextUtils.equals accepts
        // null, so a missing type hides the picture.
        if(TextUtils.equals(item.getSettType(),"3")){
            imageView.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().loadImage(context,item.getVarietyPic(),imageView);
        }else{
            imageView.setVisibility(View.GONE);
        }
    }
}
