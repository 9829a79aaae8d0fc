/*
 * Renders the instalment periods of a bill, one item_billinfo row per period, with due date,
 * period count, amount in yuan and paid state. bindData shares two public fields across rows: the
 * first bound row whose status is "1" is remembered as the current period, and only that row shows
 * the repay button. Rows with status "2" get the paid stamp and a grey background. Tapping the
 * repay button opens RepaymentActivity with the period bean and Type 2.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.activity.RepaymentActivity;
import com.solbedor.mycounty.base.MyBaseAdapter;
import com.solbedor.mycounty.bean.BillingInfoBean;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.TimeUtil;

import java.util.ArrayList;

public class BillinginfoAdatper extends MyBaseAdapter {
    /**
     * Set once a row with status "1" has been bound; while it is false, the next such row becomes
     * the current period. Nothing in this adapter resets it.
     */
    public boolean hasCurrentPeriod = false;
    /**
     * Position of the row that shows the repay button; -1 means none has been chosen yet.
     */
    public int currentPosition = -1;

    public BillinginfoAdatper(ArrayList list, Context context) {
        super(list, context);
    }


    @Override
    protected ViewHolder createViewHolder(View convertView, int position) {
        Holder viewHolder = new Holder();
        viewHolder.qishu = convertView.findViewById(R.id.qishu);
        viewHolder.price = convertView.findViewById(R.id.price);
        viewHolder.date = convertView.findViewById(R.id.date);
        viewHolder.huankuan = convertView.findViewById(R.id.huankuan);
        viewHolder.img_yihuan = convertView.findViewById(R.id.img_yihuan);
        viewHolder.layout = convertView.findViewById(R.id.layout);
        return viewHolder;
    }

    @Override
    protected View bindData(final int position, View convertView, ViewGroup parent, ViewHolder h) {
        Holder holder = (Holder) h;
        final BillingInfoBean.DataBean.BillDetailListBean dataBean = (BillingInfoBean.DataBean.BillDetailListBean) list.get(position);
        // closeDate is parsed as a long (a non-numeric value throws NumberFormatException) and
        // only the first ten characters of the formatted text are shown, so that text must be at
        // least ten characters long.
        holder.date.setText(TimeUtil.timetoDate(Long.valueOf(dataBean.getCloseDate())).substring(0, 10));
        holder.qishu.setText(dataBean.getCurrentPeriods() + "/" + dataBean.getTermPeriods() + "期");
        // Amounts are held in fen and divided by 100 for display; e.g. repayAmount 12050 with
        // repayInterest 350 shows "120.5(含分期服务费3.5)".
        holder.price.setText(dataBean.getRepayAmount() / (double) 100 + "(含分期服务费" + dataBean.getRepayInterest() / (double) 100 + ")");
        // A positive breach amount replaces the text with a version that also lists the penalty;
        // e.g. repayBreach 200 appends ",违约金2.0".
        if (dataBean.getRepayBreach() > 0) {
            holder.price.setText(dataBean.getRepayAmount() / (double) 100 + "(含分期服务费" + dataBean.getRepayInterest() / (double) 100 + ",违约金" + dataBean.getRepayBreach() / (double) 100 + ")");
        }

        // the first period with status "1" gets the repay button
        if (hasCurrentPeriod == false && dataBean.getStatus().equals("1")) {
            // The choice depends on bind order: with rows bound top-down, statuses 2, 1, 1 pick
            // position 1, and because the flag stays set, no later status "1" row takes over.
            hasCurrentPeriod = true;
            currentPosition = position;

        }
        // Visibility is set in both branches because the row view may be reused from another
        // position.
        if (currentPosition == position) {
            holder.huankuan.setVisibility(View.VISIBLE);
        } else holder.huankuan.setVisibility(View.GONE);

        // The stamp and background are likewise reset in both branches for reused rows.
        if (dataBean.getStatus().equals("2")) {
            holder.img_yihuan.setVisibility(View.VISIBLE);
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.coloref2f2f2));
        } else {
            holder.img_yihuan.setVisibility(View.GONE);
            holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));

        }
        holder.huankuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the item up again at click time by the captured position, so it sends
                // whatever the list holds there when tapped.
                BillingInfoBean.DataBean.BillDetailListBean dataBean = (BillingInfoBean.DataBean.BillDetailListBean) list.get(position);

                Intent intent = new Intent(context, RepaymentActivity.class);
                // The bean goes into the Intent as an extra, so its type must be one putExtra
                // accepts, such as Serializable or Parcelable.
                intent.putExtra("dataBean", dataBean);
                intent.putExtra("Type", 2);
                context.startActivity(intent);

            }
        });
        return null;
    }

    @Override
    public View createConvertView(int position) {
        View view = inflater.inflate(R.layout.item_billinfo, null);
        AutoUtils.auto(view);
        return view;
    }

    public class Holder extends ViewHolder {
        TextView date;
        TextView qishu;
        TextView price;
        TextView huankuan;
        ImageView img_yihuan;
        RelativeLayout layout;


    }
}
