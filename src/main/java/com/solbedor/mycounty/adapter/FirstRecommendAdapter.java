/*
 * Binds recommended varieties into rows with an image, a name, a split active price and a
 * struck-through list price. Both prices are strings that get a dot inserted two characters from
 * the end before display. A price that is null is skipped, and its views are left untouched.
 */
package com.solbedor.mycounty.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.bean.RecommendBean;
import com.solbedor.mycounty.utils.GlideUtils;
import com.solbedor.mycounty.utils.StringUtils;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseViewHolder;

import java.util.List;

public class FirstRecommendAdapter extends BaseQuickAdapter<RecommendBean.ListBean,BaseViewHolder> {

    public FirstRecommendAdapter(@Nullable List<RecommendBean.ListBean> data) {
        super(R.layout.item_firstrecommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean.ListBean item) {
        // Taps on the add icon go to the adapter's child-click callback instead of the row click,
        // so the owning screen decides what adding does.
        helper.addOnClickListener(R.id.iv_add_item_firstrecommend);
        GlideUtils.getInstance().loadImage(mContext,item.getVarietyPic(),helper.getView(R.id.iv_item_firstrecommend));
        helper.setText(R.id.tv_name_item_firstrecommend,item.getVarietyName());
        String price = item.getActiveUnitPrice();
        // When the active price is null, neither price view is set, so a recycled row keeps
        // whatever text it showed before.
        if (price != null){
            // With the dot placed two characters from the end, "1250" becomes "12.50". That then
            // shows as "12." in one view and "50" in the other.
            String string = StringUtils.insertString(price,".",price.length()-2);
            helper.setText(R.id.tv_price_item_firstrecommend, string.substring(0, string.indexOf(".")) + ".");
            helper.setText(R.id.tv_priceend_item_firstrecommend, string.substring(string.lastIndexOf(".") + 1));
        }
        TextView deletLine = helper.getView(R.id.tv_oldprice_item_firstrecommend);
        deletLine.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        String listUnitPrice = item.getListUnitPrice();
        // The list price gets the same two-from-the-end dot, so "1999" would show as "¥19.99"; a
        // null value leaves the old-price text unchanged.
        if(listUnitPrice!=null){
            String unitPrice = StringUtils.insertString(listUnitPrice,".",listUnitPrice.length()-2);
            deletLine.setText("¥"+unitPrice);
        }


       }
}
