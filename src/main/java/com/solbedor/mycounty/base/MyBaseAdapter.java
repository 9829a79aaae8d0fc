/*
 * Base for ListView adapters backed by a mutable ArrayList of objects. getView builds a row with
 * createConvertView, tags it with a holder from createViewHolder and hands filling to bindData;
 * recycled rows reuse the tagged holder. setList and delData change the list and notify the view.
 * When the list is null, one shared text view stands in for the rows.
 */
package com.solbedor.mycounty.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter extends BaseAdapter {
    protected static final int TYPE_ITEM = 0;
    protected LayoutInflater inflater;
    protected ArrayList<Object> list;
    protected Context context;
    /**
     * Created on first use by getTvNull and reused afterwards, so every placeholder request
     * returns the same view instance.
     */
    private TextView tvNull;

    public MyBaseAdapter(ArrayList list, Context context) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as one row so the placeholder can appear. An empty list counts as
        // zero rows.
        return list != null ? list.size() : 1;
    }

    @Override
    public Object getItem(int position) {
        return position < getCount() && position >= 0 ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * clearOld clears the old rows before adding; refresh calls notifyDataSetChanged. A null or
     * empty list is ignored, so it never clears, even with clearOld set.
     */
    public void setList(List<Object> list, boolean refresh, boolean clearOld) {
        if (null != list && list.size() > 0) {
            if (clearOld) {
                this.list.clear();
            }
            this.list.addAll(list);
            if (refresh)
                notifyDataSetChanged();
        }
    }

    /**
     * If the argument is a List and all its elements are present, every equal element is removed,
     * duplicates included. Any other argument, including a list that is only partly present, is
     * looked up as a single element and its first occurrence is removed. When nothing matches, the
     * list is unchanged and no notify happens.
     */
    public void delData(Object list) {
        if (this.list != null) {
            if (list instanceof List && this.list.containsAll((List<?>) list)) {
                this.list.removeAll((List<?>) list);
                notifyDataSetChanged();
            } else if (this.list.contains(list)) {
                this.list.remove(list);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null or empty list renders the shared placeholder in place of any row.
        if (list != null && list.size() != 0) {
            ViewHolder holder;
            if (convertView == null) {
                // The holder is stored as the tag only when it is non-null, so a subclass that
                // returns null gets a null holder again each time the view is reused.
                convertView = createConvertView(position);
                holder = createViewHolder(convertView, position);
                if (holder != null) {
                    convertView.setTag(holder);
                }
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (holder != null) {
                // Set on every bind because a recycled holder still carries the position of its
                // previous row.
                holder.position = position;
            }
            bindData(position, convertView, parent, holder);

        } else {
            convertView = getTvNull();
        }
        return convertView;
    }

    private View getTvNull() {
        if (tvNull == null) {
            tvNull = new TextView(context);
            tvNull.setId(View.NO_ID);
            tvNull.setText("数据加载失败，请检查手机网络");
            tvNull.setGravity(Gravity.CENTER_HORIZONTAL);
            int p = 20;
            tvNull.setPadding(p, p, p, p);
        }
        return tvNull;
    }

    public abstract View createConvertView(int position);

    /**
     * bindData里应该判断convertView的id
     */
    protected abstract View bindData(int position, View convertView,
                                     ViewGroup parant, ViewHolder holder);

    protected abstract ViewHolder createViewHolder(View convertView, int position);

    public class ViewHolder {
        public int position;
    }
}
