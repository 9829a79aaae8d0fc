/*
 * Binds search-result goods into item_searchlist rows. convert toggles the new-only and
 * reservation badges from string flags and sets the name and specification. It then formats
 * prices, which arrive as digit strings, by inserting a decimal point two places from the end.
 * When an active price exists, it becomes the price and the list price is struck through beside
 * it. Otherwise the list price is the price and the struck field is emptied.
 */
package com.solbedor.mycounty.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.bean.ClassifyListBean;
import com.solbedor.mycounty.utils.GlideUtils;
import com.solbedor.mycounty.utils.StringUtils;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseViewHolder;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<ClassifyListBean.ListBean, BaseViewHolder> {
    public SearchListAdapter(@Nullable List<ClassifyListBean.ListBean> data) {
        super(R.layout.item_searchlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyListBean.ListBean item) {
        // Any value other than "0" shows the new badge, and only settlement type "1" shows the
        // reservation badge. A null flag throws NullPointerException.
        if (item.getIsOnlyNew().equals("0")){
            helper.setVisible(R.id.rl_new_item_searchlist,false);
        }else{
            helper.setVisible(R.id.rl_new_item_searchlist,true);
        }
        if (item.getSettType().equals("1")){
            helper.setVisible(R.id.rl_reserve_item_searchlist,true);
        }else{
            helper.setVisible(R.id.rl_reserve_item_searchlist,false);
        }
        helper.setText(R.id.tv_title_item_searchlist,item.getVarietyName());

        helper.setText(R.id.tv_content_item_searchlist,item.getSpecification());

        TextView old=helper.getView(R.id.tv_oldprice_item_searchlist);
        // setFlags replaces all of the paint's flags with strike-through plus anti-alias, instead
        // of adding to the existing ones.
        old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);

        // Prices are strings of hundredths: "12950" gets the point at index 3 and reads "129.50".
        String unitPrice=item.getListUnitPrice();
        //插入点后两位
        String oldUnitPrice = StringUtils.insertString(unitPrice,".",unitPrice.length()-2);

        String unit=item.getActiveUnitPrice();
        if (unit!=null){
            //插入点后两位
            String newUnitPrice = StringUtils.insertString(unit,".",unit.length()-2);

            helper.setText(R.id.tv_price_item_searchlist,"¥"+newUnitPrice);
            old.setText("¥"+oldUnitPrice);
        }else{
            helper.setText(R.id.tv_price_item_searchlist,"¥"+oldUnitPrice);
            // The struck field is cleared because rows are recycled and may still hold a previous
            // item's old price.
            old.setText("");
        }

        // mContext is inherited from BaseQuickAdapter and is used for image loading.
        GlideUtils.getInstance().loadImage(mContext,item.getVarietyPic(),helper.getView(R.id.iv_item_searchlist));
    }
}
