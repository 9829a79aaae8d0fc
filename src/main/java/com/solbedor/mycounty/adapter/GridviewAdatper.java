/*
 * Shows a grid of picked image files, where every list entry but the last is a file path drawn as
 * a tenth-size thumbnail with a delete button. The last position is always the add cell, and its
 * list entry is never read. Taps on delete and add are forwarded to the GridviewAdatperOnclick
 * listener, which must be set before any tap. The bitmap, file, uri and matrix fields are scratch
 * state, overwritten on every image bind.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.MyBaseAdapter;
import com.solbedor.mycounty.utils.AutoUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class GridviewAdatper extends MyBaseAdapter {
    /**
     * Shared across all bind calls; each image bind replaces these values, so they only hold
     * meaning during a single bind.
     */
    Bitmap bitmap=null;
    File tempFile;
    Uri uri;
    Matrix matrix;
     Bitmap thumbnail;
    public GridviewAdatper(ArrayList list, Context context) {
        super(list, context);
    }

    @Override
    protected ViewHolder createViewHolder(View convertView, int position) {
        Holder viewHolder = new Holder();
        viewHolder.img=convertView.findViewById(R.id.img);
        viewHolder.img_delete=convertView.findViewById(R.id.img_delete);
        viewHolder.identitycards=convertView.findViewById(R.id.identitycards);
        return viewHolder;
    }

    @Override
    protected View bindData(final int position, View convertView, ViewGroup parent, ViewHolder viewHolder) {
        Holder holder = (Holder) viewHolder;
        // Type 1 marks the last position, whose cell hides both image views and shows the add
        // layout instead.
        if(getItemViewType(position)==1){
            holder.img_delete.setVisibility(View.GONE);
            holder.img.setVisibility(View.GONE);
            holder.identitycards.setVisibility(View.VISIBLE);
            holder.identitycards.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field must already be set by setGridviewAdatperOnclick, or this
                    // tap dereferences null.
                    gridviewAdatperOnclick.add();
                }
            });

        }else if(getItemViewType(position)==0){
            holder.identitycards.setVisibility(View.GONE);
            holder.img_delete.setVisibility(View.VISIBLE);
            holder.img.setVisibility(View.VISIBLE);

            // The entry is cast to String, so every entry before the last must be a file path.
            tempFile= new File((String) list.get(position));
            uri=Uri.fromFile(tempFile);

            try {
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                matrix = new Matrix();
                // Both sides shrink to a tenth, so a 4000 by 3000 photo becomes a 400 by 300
                // thumbnail.
                matrix.postScale(0.1f, 0.1f); //长和宽放大缩小的比例
                thumbnail = Bitmap.createBitmap(bitmap, 0,  0, bitmap.getWidth(),  bitmap.getHeight(), matrix, true);
                holder.img.setImageBitmap(thumbnail);
                // Only the scaled copy is displayed, so the full-size decode is released right
                // after the thumbnail is made.
                bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }

            holder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // The listener receives the position captured at bind time, which it can use to
                   // remove that entry from the list.
                   gridviewAdatperOnclick.delete(position);
                }
            });

        }

        return null;
    }

    @Override
    public View createConvertView(int position) {
        View view = inflater.inflate(R.layout.layout_img, null);
        AutoUtils.auto(view);
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final index is the add cell, so with three entries positions 0 and 1 are images
        // and 2 is the add cell.
        return position==list.size()-1? 1: 0;
    }

    public class Holder extends ViewHolder {
        ImageView img;
        ImageView img_delete;
        LinearLayout identitycards;
    }

    /**
     * Callbacks the hosting screen implements: delete gets the tapped image's position, and add is
     * fired from the last cell.
     */
    public interface GridviewAdatperOnclick{
        void delete(int position);
        void add();

    }
    GridviewAdatperOnclick gridviewAdatperOnclick;
    public void setGridviewAdatperOnclick(GridviewAdatperOnclick gridviewAdatperOnclick){
        this.gridviewAdatperOnclick=gridviewAdatperOnclick;

    }
}
