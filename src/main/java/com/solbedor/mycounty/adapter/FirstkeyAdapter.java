/*
 * Binds each quick-entry shortcut to a row layout, showing its title as text and loading its image
 * URL into the icon through GlideUtils.
 */
package com.solbedor.mycounty.adapter;

import android.support.annotation.Nullable;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.bean.FirstDataBean;
import com.solbedor.mycounty.utils.GlideUtils;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseViewHolder;

import java.util.List;

public class FirstkeyAdapter extends BaseQuickAdapter<FirstDataBean.FastEntersBean, BaseViewHolder> {

    public FirstkeyAdapter(@Nullable List<FirstDataBean.FastEntersBean> data) {
        super(R.layout.item_firstkey, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirstDataBean.FastEntersBean item) {
        helper.setText(R.id.tv_firstkey, item.getTitle());
        GlideUtils.getInstance().loadImage(mContext, item.getImgUrl(), helper.getView(R.id.iv_firstkey));

    }
}
