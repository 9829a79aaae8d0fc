/*
 * Shows one image per goods entry of a billing record, where each list element is a GoodsListBean
 * whose variety picture is loaded through GlideUtils. Tapping an image opens GoodsdetailActivity
 * for that entry's project.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.activity.GoodsdetailActivity;
import com.solbedor.mycounty.base.MyBaseAdapter;
import com.solbedor.mycounty.bean.BillingInfoBean;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.GlideUtils;

import java.util.ArrayList;

public class ImgAdatper extends MyBaseAdapter {
    public ImgAdatper(ArrayList list, Context context) {
        super(list, context);
    }

    @Override
    protected ViewHolder createViewHolder(View convertView, int position) {
        Holder viewHolder=new Holder();
       viewHolder.img=convertView.findViewById(R.id.img);
        return viewHolder;
    }

    @Override
    protected View bindData(int position, View convertView, ViewGroup parent, ViewHolder viewHolder) {
        Holder holder = (Holder) viewHolder;
        // Declared final so the click listener below captures this row's own goods entry rather
        // than whatever the row shows later.
        final BillingInfoBean.DataBean.GoodsListBean goodsListBean = (BillingInfoBean.DataBean.GoodsListBean) list.get(position);
        GlideUtils.getInstance().loadImage(context,goodsListBean.getVarietyPic()  , holder.img);

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,  GoodsdetailActivity.class);
                // The project id is turned into a String by concatenating it with an empty string.
                // The detail screen therefore receives it as a string extra under the key
                // "tradeId".
                intent.putExtra("tradeId",""+goodsListBean.getProjectId());
                // Launches from the adapter's stored context, the same one passed to the
                // constructor.
                context.startActivity(intent);

            }
        });
        return null;
    }

    @Override
    public View createConvertView(int position) {
        // The row view is inflated without a parent, and AutoUtils.auto is then applied to it
        // before it is returned for reuse.
        View view = inflater.inflate(R.layout.item_img, null);
        AutoUtils.auto(view);
        return view;
    }

    public class Holder extends ViewHolder {
        ImageView img;
    }
}
