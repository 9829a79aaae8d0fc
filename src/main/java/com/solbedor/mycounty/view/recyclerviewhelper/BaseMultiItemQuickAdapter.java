/*
 * Maps each item's type number to a layout through a SparseIntArray filled by addItemType.
 * BaseQuickAdapter asks for that type through getDefItemViewType and inflates the layout through
 * onCreateDefView.
 */
package com.solbedor.mycounty.view.recyclerviewhelper;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.solbedor.mycounty.view.recyclerviewhelper.entity.MultiItemEntity;

import java.util.List;

/**
 * A BaseQuickAdapter whose rows take the layout registered with addItemType for their item's
 * getItemType().
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        // Layout 0 is never inflated, because onCreateDefView is overridden to look up the layout
        // by type.
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected View onCreateDefView(ViewGroup parent, int viewType) {
        // A type never passed to addItemType maps to 0, the SparseIntArray default.
        return getItemView(layouts.get(viewType), parent);
    }
}
