/*
 * Binds order contracts into reusable order rows: createConvertView inflates and scales a row,
 * createViewHolder looks up its widgets once into a Holder, and bindData fills that Holder for a
 * position. The contract status string decides which action buttons are visible and, for statuses
 * "20" and "27", what the pay button sends. The settlement type decides whether the
 * deposit/balance block shows and which half is highlighted. Amounts are divided by 100.0 for
 * display, so 12345 shows as "123.45". Taps either start PayOrderActivity or CommentActivity
 * directly or go to the listener given through setItemClickListener.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.activity.CommentActivity;
import com.solbedor.mycounty.activity.PayOrderActivity;
import com.solbedor.mycounty.base.MyBaseAdapter;
import com.solbedor.mycounty.bean.OrderBean;
import com.solbedor.mycounty.interfaces.ItemClickListener;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.DoubleUtils;
import com.solbedor.mycounty.utils.GlideUtils;

import java.util.ArrayList;

public class ItemAdatper extends MyBaseAdapter {

	public ItemAdatper(ArrayList list, Context context) {
		super(list, context);
	}

	@Override
	protected ViewHolder createViewHolder(View convertView, int position) {
		// Each widget is looked up once per inflated row, and bindData reuses these references
		// whenever the row is recycled.
		Holder viewHolder = new Holder();
		viewHolder.order_look = convertView.findViewById(R.id.order_look);
		viewHolder.order_num = convertView.findViewById(R.id.order_num);
		viewHolder.order_money = convertView.findViewById(R.id.order_money);
		viewHolder.shopname = convertView.findViewById(R.id.shopname);
		viewHolder.good_img = convertView.findViewById(R.id.good_img);
		viewHolder.order_type = convertView.findViewById(R.id.order_type);
		viewHolder.good_name = convertView.findViewById(R.id.good_name);
		viewHolder.good_price = convertView.findViewById(R.id.good_price);
		viewHolder.good_originalprice = convertView.findViewById(R.id.good_originalprice);
		viewHolder.good_num = convertView.findViewById(R.id.good_num);
		viewHolder.order_ping = convertView.findViewById(R.id.order_ping);
		viewHolder.order_cancle = convertView.findViewById(R.id.order_cancle);
		viewHolder.order_pay = convertView.findViewById(R.id.order_pay);
		viewHolder.order_ensure = convertView.findViewById(R.id.order_ensure);
		viewHolder.layout_ding = convertView.findViewById(R.id.layout_ding);
		viewHolder.text_ding_money = convertView.findViewById(R.id.text_ding_money);
		viewHolder.text_ding = convertView.findViewById(R.id.text_ding);
		viewHolder.text_wei = convertView.findViewById(R.id.text_wei);
		viewHolder.text_wei_money = convertView.findViewById(R.id.text_wei_money);
		return viewHolder;
	}

	@Override
	protected View bindData(final int position, View convertView, ViewGroup parent, ViewHolder h) {
		final Holder viewHolder = (Holder) h;
		// Every list entry is cast to the contract bean, so any other element type throws
		// ClassCastException here. A null entry skips all binding below.
		final OrderBean.TradeContractListVOBean orderBean = (OrderBean.TradeContractListVOBean) list.get(position);
		if (orderBean!=null){
				viewHolder.order_type.setText(orderBean.getContractStatusDesc());
			// Every case sets the visibility of all five action buttons, so a recycled row never
			// keeps buttons from another order. A status outside these cases changes no
			// visibility, and a null status throws NullPointerException in the string switch.
			switch (orderBean.getContractStatus()){
				case "20":
					// For status "20", settlement type "3" hides the deposit block and pays the
					// full total. Type "1" shows the block with the deposit half highlighted and
					// pays only the deposit. Any other type sets neither the block's visibility
					// nor a pay listener.
					switch (orderBean.getSettType()){
					case "3":
						viewHolder.layout_ding.setVisibility(View.GONE);
						viewHolder.order_pay.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// The bean is read from the list again at tap time, so the tap
								// uses whatever the list holds at that position then.
								OrderBean.TradeContractListVOBean orderBean = (OrderBean.TradeContractListVOBean) list.get(position);
								// Items flagged "1" as new-only hand payment to the listener's
								// confirmIsnew instead of opening the pay screen. A null flag
								// throws NullPointerException.
								if (orderBean.getIsOnlyNew().equals("1")){//是否是新品
									itemClickListener.confirmIsnew(position);
								}else {
									Intent intent = new Intent(context, PayOrderActivity.class);
									intent.putExtra("orderNo", orderBean.getContractNo());
									intent.putExtra("pay_type", "1001");
									// The total is sent as a string, for example 12345 becomes
									// "123.45". parseInt on the distribute mode throws
									// NumberFormatException unless it is an integer string.
									intent.putExtra("total_money", orderBean.getTotalPrice() / 100.0 + "");
									intent.putExtra("receive_type", Integer.parseInt(orderBean.getDistributeMode()));
									context.startActivity(intent);
								}
							}
						});

							break;
						case "1":
							viewHolder.layout_ding.setVisibility(View.VISIBLE);
							viewHolder.text_ding_money.setTextColor(context.getResources().getColor(R.color.colorfd6824));
							viewHolder.text_ding.setTextColor(context.getResources().getColor(R.color.colorfd6824));
							viewHolder.text_wei_money.setTextColor(context.getResources().getColor(R.color.color666666));
							viewHolder.text_wei.setTextColor(context.getResources().getColor(R.color.color666666));
							viewHolder.order_pay.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									OrderBean.TradeContractListVOBean orderBean = (OrderBean.TradeContractListVOBean) list.get(position);
									Intent intent = new Intent(context,PayOrderActivity.class);
									intent.putExtra("orderNo",orderBean.getContractNo());
									// The deposit stage sends pay type "1004" with the deposit
									// only, for example a deposit of 5000 sends "50.0".
									intent.putExtra("pay_type", "1004");
									intent.putExtra("receive_type",Integer.parseInt(orderBean.getDistributeMode()));
									intent.putExtra("total_money",orderBean.getBuyerDeposit()/100.0+"");
									context.startActivity(intent);
								}
							});
							break;
					}
					viewHolder.order_look.setVisibility(View.GONE);
					viewHolder.order_cancle.setVisibility(View.VISIBLE);
					viewHolder.order_pay.setVisibility(View.VISIBLE);
					viewHolder.order_ping.setVisibility(View.GONE);
					viewHolder.order_ensure.setVisibility(View.GONE);
					break;
				// Status "27" is the balance stage: the pay button stays visible, the balance half
				// of the deposit block is highlighted, and the pay button sends type "1002" with
				// total minus deposit. For example, a total of 12000 and a deposit of 2000 give
				// (12000-2000)/100.0, sent as "100.0".
				case "27":
					viewHolder.order_look.setVisibility(View.GONE);
					viewHolder.order_cancle.setVisibility(View.GONE);
					viewHolder.order_pay.setVisibility(View.VISIBLE);
					viewHolder.order_ping.setVisibility(View.GONE);
					viewHolder.order_ensure.setVisibility(View.GONE);
					viewHolder.layout_ding.setVisibility(View.VISIBLE);
					viewHolder.text_ding_money.setTextColor(context.getResources().getColor(R.color.color666666));
					viewHolder.text_ding.setTextColor(context.getResources().getColor(R.color.color666666));
					viewHolder.text_wei_money.setTextColor(context.getResources().getColor(R.color.colorfd6824));
					viewHolder.text_wei.setTextColor(context.getResources().getColor(R.color.colorfd6824));
					viewHolder.order_pay.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							OrderBean.TradeContractListVOBean orderBean = (OrderBean.TradeContractListVOBean) list.get(position);
							Intent intent = new Intent(context, PayOrderActivity.class);
							intent.putExtra("orderNo", orderBean.getContractNo());
							intent.putExtra("pay_type", "1002");
							intent.putExtra("total_money", (orderBean.getTotalPrice()-orderBean.getBuyerDeposit()) / 100.0 + "");
							intent.putExtra("receive_type", Integer.parseInt(orderBean.getDistributeMode()));
							context.startActivity(intent);
						}
					});
					break;
				case "23":
					// Status "23" shows no buttons at all. The deposit block is hidden for
					// settlement type "3" and shown all in grey for type "1".
					switch (orderBean.getSettType()){
					case "3":
						viewHolder.layout_ding.setVisibility(View.GONE);
						break;
					case "1":
						viewHolder.layout_ding.setVisibility(View.VISIBLE);
						viewHolder.text_ding_money.setTextColor(context.getResources().getColor(R.color.color666666));
						viewHolder.text_ding.setTextColor(context.getResources().getColor(R.color.color666666));
						viewHolder.text_wei_money.setTextColor(context.getResources().getColor(R.color.color666666));
						viewHolder.text_wei.setTextColor(context.getResources().getColor(R.color.color666666));
						break;
				}
					viewHolder.order_look.setVisibility(View.GONE);
					viewHolder.order_cancle.setVisibility(View.GONE);
					viewHolder.order_pay.setVisibility(View.GONE);
					viewHolder.order_ping.setVisibility(View.GONE);
					viewHolder.order_ensure.setVisibility(View.GONE);
					break;
				// Statuses 21, 22 and 25 each show one button (look, confirm and comment
				// respectively). Statuses 24 and 26 show none. All five of these hide the deposit
				// block.
				case "21":
					viewHolder.order_look.setVisibility(View.VISIBLE);
					viewHolder.order_cancle.setVisibility(View.GONE);
					viewHolder.order_pay.setVisibility(View.GONE);
					viewHolder.order_ping.setVisibility(View.GONE);
					viewHolder.order_ensure.setVisibility(View.GONE);
					viewHolder.layout_ding.setVisibility(View.GONE);
					break;
				case "22":
					viewHolder.order_look.setVisibility(View.GONE);
					viewHolder.order_cancle.setVisibility(View.GONE);
					viewHolder.order_pay.setVisibility(View.GONE);
					viewHolder.order_ping.setVisibility(View.GONE);
					viewHolder.order_ensure.setVisibility(View.VISIBLE);
					viewHolder.layout_ding.setVisibility(View.GONE);
					break;
				case "24":
					viewHolder.order_look.setVisibility(View.GONE);
					viewHolder.order_cancle.setVisibility(View.GONE);
					viewHolder.order_pay.setVisibility(View.GONE);
					viewHolder.order_ping.setVisibility(View.GONE);
					viewHolder.order_ensure.setVisibility(View.GONE);
					viewHolder.layout_ding.setVisibility(View.GONE);
					break;
				case "25":
					viewHolder.order_look.setVisibility(View.GONE);
					viewHolder.order_cancle.setVisibility(View.GONE);
					viewHolder.order_pay.setVisibility(View.GONE);
					viewHolder.order_ping.setVisibility(View.VISIBLE);
					viewHolder.order_ensure.setVisibility(View.GONE);
					viewHolder.layout_ding.setVisibility(View.GONE);
					break;
				case "26":
					viewHolder.order_look.setVisibility(View.GONE);
					viewHolder.order_cancle.setVisibility(View.GONE);
					viewHolder.order_pay.setVisibility(View.GONE);
					viewHolder.order_ping.setVisibility(View.GONE);
					viewHolder.order_ensure.setVisibility(View.GONE);
					viewHolder.layout_ding.setVisibility(View.GONE);
					break;
			}
			// The fields below are filled for every non-null item regardless of status. The
			// contract weight is shown twice, as the item count here and as "xN" further down.
			viewHolder.order_num.setText("共" + DoubleUtils.doubleTrans(orderBean.getContractWeight()) + "件商品");
			// Plain double-to-string concatenation means 9900 shows as "¥99.0", not "¥99.00".
			viewHolder.order_money.setText("合计：¥" + orderBean.getTotalPrice() / 100.0);
			viewHolder.shopname.setText(orderBean.getSellerCompanyName());
			GlideUtils.getInstance().loadImage(context, orderBean.getVarietyPic(), viewHolder.good_img);
			viewHolder.good_name.setText(orderBean.getVarietyName());
			viewHolder.good_price.setText("¥" + orderBean.getActiveUnitPrice() / 100.0);
			viewHolder.good_originalprice.setText("¥" + orderBean.getUnitPrice() / 100.0);
			// Strike-through is added to the paint's own flags, so anti-aliasing stays on.
			viewHolder.good_originalprice.getPaint().setFlags(viewHolder.good_originalprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			viewHolder.good_num.setText("x" + DoubleUtils.doubleTrans(orderBean.getContractWeight()));
			// Deposit and balance amounts are written even when the block is hidden, so visibility
			// alone decides whether they are seen. Balance is total minus deposit.
			viewHolder.text_ding_money.setText("¥" + orderBean.getBuyerDeposit() / 100.0);
			viewHolder.text_wei_money.setText("¥" + (orderBean.getTotalPrice() - orderBean.getBuyerDeposit()) / 100.0);
			// These listeners are reset on every bind and only pass the position on.
			// itemClickListener must already be set, or a tap throws NullPointerException.
			viewHolder.order_look.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					itemClickListener.SetClick(position);
				}
			});
			viewHolder.order_cancle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					itemClickListener.Cancle(position);
				}
			});
			viewHolder.order_ensure.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					itemClickListener.confirm(position);
				}
			});

			// The comment screen receives the contract id as a string and the item picture path,
			// both read from the list at tap time.
			viewHolder.order_ping.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context, CommentActivity.class);
					OrderBean.TradeContractListVOBean orderBean = (OrderBean.TradeContractListVOBean) list.get(position);
					intent.putExtra("contractId",String.valueOf(orderBean.getId()));
					intent.putExtra("imgPath",orderBean.getVarietyPic());
					context.startActivity(intent);
				}
			});
		}
		return null;
	}

	@Override
	public View createConvertView(int position) {
		// With a null parent, the root element's layout_ attributes are not applied at inflate
		// time. AutoUtils.auto then adjusts the inflated view.
		View view = inflater.inflate(R.layout.item_order, null);
		AutoUtils.auto(view);
		return view;
	}
	/**
	 * One listener is shared by look, cancel, confirm and the new-only pay path. Set it through
	 * setItemClickListener before any row can be tapped.
	 */
	public ItemClickListener itemClickListener;
	public void setItemClickListener(ItemClickListener itemClickListener){
		this.itemClickListener = itemClickListener;
	}
	/**
	 * Caches one row's widgets. The deposit (ding) and balance (wei) labels are kept next to their
	 * amounts so each pair can be recoloured together.
	 */
	public class Holder extends ViewHolder{
		TextView order_look;
		TextView order_num;
		TextView order_money;
		TextView shopname;
		ImageView good_img;
		TextView order_type;
		TextView good_name;
		TextView good_price;
		TextView good_originalprice;
		TextView good_num;
		TextView order_ping;
		TextView order_cancle;
		TextView order_pay;
		TextView order_ensure;
		LinearLayout layout_ding;
		TextView text_ding_money;
		TextView text_wei_money;
		TextView text_ding;
		TextView text_wei;
	}
}
