/*
 * Binds Basebean items into item_searchlist rows of a RecyclerView through BaseQuickAdapter.
 * convert fills the row's title, content, price and old-price text and asks GlideUtils to load the
 * row image.
 */
package com.solbedor.mycounty.adapter;

import android.support.annotation.Nullable;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.utils.GlideUtils;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseViewHolder;

import java.util.List;

public class ClassifyListAdapter extends BaseQuickAdapter<Basebean, BaseViewHolder> {
    public ClassifyListAdapter(@Nullable List<Basebean> data) {
        super(R.layout.item_searchlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Basebean item) {
        // Every text view receives the same getMsg value from the item.
        helper.setText(R.id.tv_title_item_searchlist, item.getMsg());
        helper.setText(R.id.tv_content_item_searchlist, item.getMsg());
        helper.setText(R.id.tv_price_item_searchlist, item.getMsg());
        helper.setText(R.id.tv_oldprice_item_searchlist, item.getMsg());
        helper.setText(R.id.tv_title_item_searchlist, item.getMsg());

        // Image loading goes through the GlideUtils singleton, with the adapter's context and the
        // row's image view as the target.
        GlideUtils.getInstance().loadImage(mContext, "asda", helper.getView(R.id.iv_item_searchlist));

    }
}
