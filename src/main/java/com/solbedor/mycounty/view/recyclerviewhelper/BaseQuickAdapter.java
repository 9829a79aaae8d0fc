/*
 * Builds adapter positions from an optional header row, followed by either one empty-view row or
 * one row per data item. getItemViewType classifies each position, onCreateViewHolder makes a
 * holder for that kind, and onBindViewHolder calls convert only for data rows, after subtracting
 * the header count. Header and empty rows take the full span under a GridLayoutManager. Every
 * holder is given a reference back to this adapter.
 */
package com.solbedor.mycounty.view.recyclerviewhelper;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over one row layout and a list: subclasses bind a row in convert. It can
 * show header views above the rows (a whole grid row wide) and an empty view while the list is
 * empty. Click positions passed to the listeners are indexes into the list, headers not counted.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * View types for the header and empty rows. Data rows use getDefItemViewType, whose values
     * must differ from these two.
     */
    private static final int HEADER_VIEW = 0x00000111;
    private static final int EMPTY_VIEW = 0x00000555;
    /**
     * Taken from the parent in each onCreateViewHolder, so it is null until the first holder is
     * made.
     */
    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    /**
     * All headers go into this one vertical LinearLayout, which takes a single adapter position.
     */
    private LinearLayout mHeaderLayout;
    private View mEmptyView;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        // A null list becomes an empty one, so mData is never null.
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /**
     * Shows the given list, which the adapter keeps (not a copy).
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        // The header row is inserted only when the first header is added. Later headers join the
        // existing row without an adapter notify.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    int getHeaderLayoutCount() {
        // Either 1 or 0, because all headers share one position.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * Remembers the RecyclerView (setEmptyView(int) inflates into it) and sets this adapter on it.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mRecyclerView.setAdapter(this);
    }

    /**
     * Needs bindToRecyclerView first.
     */
    public void setEmptyView(int layoutResId) {
        // The RecyclerView supplies the layout params for the inflated root, but the view is not
        // attached to it.
        mEmptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false);
        notifyDataSetChanged();
    }

    private boolean isEmptyShown() {
        // The empty row replaces the data rows only when an empty view is set and the list has no
        // items.
        return mEmptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        // For example, a header with 5 items gives 6, and a header with an empty view and no items
        // gives 2.
        return getHeaderLayoutCount() + (isEmptyShown() ? 1 : mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        if (isEmptyShown()) {
            return EMPTY_VIEW;
        }
        // Data positions are shifted back by the header count, so subclasses see list indexes.
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    protected View onCreateDefView(ViewGroup parent, int viewType) {
        return getItemView(mLayoutResId, parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        final K holder;
        if (viewType == HEADER_VIEW) {
            holder = (K) new BaseViewHolder(mHeaderLayout);
        } else if (viewType == EMPTY_VIEW) {
            holder = (K) new BaseViewHolder(mEmptyView);
        } else {
            holder = (K) new BaseViewHolder(onCreateDefView(parent, viewType));
            // Only data rows get this click listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position is read at click time rather than captured at creation,
                        // because a recycled holder moves between positions. The header is then
                        // subtracted to give a list index.
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
                    }
                }
            });
        }
        // Set for every kind of holder, headers and empty rows included.
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type != HEADER_VIEW && type != EMPTY_VIEW) {
            // Subtracting the header count turns the adapter position into a list index, so
            // adapter position 3 with a header binds mData.get(2).
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only if the layout manager is already set when the adapter
        // attaches.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // Header and empty rows fill the whole grid row, and data rows take one span
                    // each. With 3 spans, a header gets 3 and each item gets 1.
                    return type == HEADER_VIEW || type == EMPTY_VIEW ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
