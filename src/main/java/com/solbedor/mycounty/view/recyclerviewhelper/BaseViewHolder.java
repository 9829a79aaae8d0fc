/*
 * Caches a row's child views by id on first lookup and sets text, images, visibility and child
 * click handlers through setters that return the holder, so calls chain. Child clicks go to the
 * adapter held in the adapter field, shifted past its header rows.
 */
package com.solbedor.mycounty.view.recyclerviewhelper;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of a BaseQuickAdapter: finds views by id once and offers chainable setters.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Id to view, filled lazily by getView; an id not found in the row caches null, so the next
     * lookup searches the row again.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Package-visible so the owning adapter can set it; while it is null, child clicks do nothing.
     */
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException where
     * the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Clicks on this child view go to the adapter's OnItemChildClickListener with the item's
     * position in the data list.
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.mOnItemChildClickListener != null) {
                    // Layout position counts header rows, so with one header the first data row,
                    // at position 1, reports 0.
                    adapter.mOnItemChildClickListener.onItemChildClick(adapter, v, getLayoutPosition() - adapter.getHeaderLayoutCount());
                }
            }
        });
        return this;
    }
}
