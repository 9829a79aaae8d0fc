/*
 * Shows a QR code that another person scans to pay an order, built from intent extras: "types"
 * chooses the wallet label, and "pay_bean" supplies amount, description, expiry minutes, QR
 * content and trade number. While the screen is resumed, a timer starts PayIntentService once
 * after five seconds, and the result comes back as a PayMessagePic on EventBus. A success closes
 * the open PayOrderActivity, may upload a device id, and opens a success screen chosen by
 * receiveType. Failure and expiry show dialogs that either finish the screen or request the status
 * again. EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.solbedor.mycounty.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.bean.WeiXinPay;
import com.solbedor.mycounty.dialog.TitleMessageDialog;
import com.solbedor.mycounty.evnent.UpdateEvent;
import com.solbedor.mycounty.message.PayMessagePic;
import com.solbedor.mycounty.model.UploadDeviceIdModel;
import com.solbedor.mycounty.presenter.presenterImpl.PayByOtherPresenterImpl;
import com.solbedor.mycounty.service.PayIntentService;
import com.solbedor.mycounty.utils.ActivityManagerModel;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.QRCodeUtil;
import com.solbedor.mycounty.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayByOtherActivity extends BaseActivity {
	@BindView(R.id.toolbar_back) LinearLayout toolbarBack;
	@BindView(R.id.tv_username) TextView tvUsername;
	@BindView(R.id.tv_money) TextView tvMoney;
	@BindView(R.id.tv_name) TextView tvName;
	@BindView(R.id.tv_pay_type) TextView tvPayType;
	@BindView(R.id.iv_pay_pic) ImageView ivPayPic;
	@BindView(R.id.tv_reminder) TextView tvReminder;
	
	private int type; //1:微信支付  其他：支付宝支付
	private String pay_type; //1003余额支付 1004货到付款
	/**
	 * Read from the "pay_bean" extra; every text, the QR content and the order id used in matching
	 * come from it, so it must be non-null whenever type is not -1.
	 */
	private WeiXinPay weiXinPay;
	private UploadDeviceIdModel uploadDeviceIdModel;
	private int receiveType; //取件方式:1送货上门,2自提
	private String orderNo; //订单号
	private PayByOtherPresenterImpl payByOtherPresenter;
	/**
	 * Built anew on each resume because a Timer cannot schedule again after cancel.
	 */
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_pay_by_other);
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		Intent intent = getIntent();
        // -1 is the default when the extra is missing, and the check below ends the screen in that
        // case.
        type = intent.getIntExtra("types", -1);
        orderNo=intent.getStringExtra("orderNo");
        pay_type=intent.getStringExtra("pay_type");
        receiveType=intent.getIntExtra("receiveType", -1);
        weiXinPay=(WeiXinPay) intent.getExtras().get("pay_bean");
        if (type == -1){
        	this.finish();
		}else {
			String payType;
			// Only 1 gives the WeChat label; every other value, including 0 or 2, gives the Alipay
			// label.
			if (type == 1){
				payType = "微信";
			}else {
				payType = "支付宝";
			}
			tvUsername.setText(Constants.userAccount+":我在"+getResources().getString(R.string.app_name)+"上相中了好货,快帮人家付款吧,我会感谢你的.");
			tvMoney.setText(weiXinPay.getMoney());
			tvName.setText(weiXinPay.getBody());
			tvPayType.setText("使用"+payType+"扫码帮我付款");
			// The red span runs from index 4 to 6 plus the expiry length, covering the expiry
			// digits and the two characters after them; for an expiry of "30", indices 4 to 7 are
			// colored and the end is index 8.
			String msg = "该二维码"+weiXinPay.getTimeExpire()+"分钟内有效,超时需重新申请";
			Spannable spannable = Spannable.Factory.getInstance().newSpannable(msg);
		    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
		    // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at the span's end would also turn red.
		    spannable.setSpan(foregroundColorSpan, 4, 6 + weiXinPay.getTimeExpire().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		    tvReminder.setText(spannable);
		    // The QR encodes getCodePath, with a width of 332 adjusted by AutoUtils, and the same
		    // icon_weixin drawable is passed for both wallet types.
		    ivPayPic.setImageBitmap(QRCodeUtil.createQRCodeBitmap(weiXinPay.getCodePath(), AutoUtils.autoWidth(332),
		    		BitmapFactory.decodeResource(getResources(), R.drawable.icon_weixin), 0.2f));
		    // Registered only on this branch, so onDestroy's unregister is matched only when type
		    // was valid.
		    EventBus.getDefault().register(this);
			// The presenter is used only on a successful payment, to upload the device id.
			payByOtherPresenter=new PayByOtherPresenterImpl(this);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Each resume schedules one status request five seconds later, on a background timer
		// thread that the next pause cancels.
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				Intent intent = new Intent(PayByOtherActivity.this, PayIntentService.class);
	            // A non-WeChat order sends an empty id; onPayEvent matches that same empty string.
	            // tradeType "3" is also sent by the timeout dialog.
	            intent.putExtra("order_id", type == 1 ? weiXinPay.getOutTradeNo():"");
	            intent.putExtra("tradeType", "3");
	            startService(intent);
			}
		}, 5000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cancel drops the task only if it has not run yet; a service start that already happened
		// still delivers its result later.
		timer.cancel();
	}

	@OnClick(R.id.toolbar_back)
	public void onViewClicked() {
		finish();
	}

	//订阅Event事件
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPayEvent(PayMessagePic event) {
		// Events for other orders are ignored, so the expected id must be built exactly as the one
		// sent to PayIntentService. PayIntentService posts from its worker thread, so this handler
		// is delivered on the main thread.
		if (TextUtils.equals(event.getOrderNO(), type == 1 ? weiXinPay.getOutTradeNo() : "")){
			// Unknown codes fall to default and are ignored.
			switch (event.getCode()) {
			case PayMessagePic.PAY_SUCCESS://支付成功
				System.out.println("================服务器支付成功=======");
				//关闭支付订单页面
				ArrayList<BaseActivity> liveActivityList = ActivityManagerModel.getLiveActivityList();
				// Only the first PayOrderActivity is removed and finished, and the break leaves
				// the loop right after the list is changed, so the iteration does not continue
				// over a modified list.
				for (BaseActivity baseActivity : liveActivityList) {
					if (baseActivity instanceof PayOrderActivity){
						ActivityManagerModel.removeLiveActivity(baseActivity);
						baseActivity.finish();
						break;
					}
				}
				//非余额支付且非货到付款
				if (!TextUtils.equals(pay_type, "1004") && !TextUtils.equals(pay_type, "1003")){
					payByOtherPresenter.uploadDeviceID(orderNo);
				}
				
				// For 1003 the listener of UpdateEvent is told about success and no success screen
				// opens.
				if (TextUtils.equals(pay_type, "1003")){
					//余额支付成功回调
					EventBus.getDefault().post(new UpdateEvent(RepaymentActivity.UPDATE_BT_PAY_SUCCESS));
					finish();
				}else {
					//如果是配送上门
					if (receiveType == 1) {
						Intent intent = new Intent(this, PaySuccess_psActivity.class);
						intent.putExtra("pay_type", pay_type);
						intent.putExtra("money", weiXinPay.getMoney());
						startActivity(intent);
					}else if (receiveType == 2) {
						//自提
						Intent intent = new Intent(this, PaySuccess_ztActivity.class);
						intent.putExtra("pay_type", pay_type);
						intent.putExtra("money", weiXinPay.getMoney());
						intent.putExtra("orderNo", orderNo);
						startActivity(intent);
					}
				}
				finish();
				break;
			case PayMessagePic.PAY_FAIL://支付失败
				System.out.println("==============服务器支付失败=========");
				// "更换方式" finishes this screen, while "继续支付" only closes the dialog and leaves the
				// QR shown.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						TitleMessageDialog payFailDialog = new TitleMessageDialog.Builder()
								.setTitle("支付失败")
								.setMessage("请更换其他方式,重新支付")
								.setBtSure("更换方式").setBtCancle("继续支付")
								.setSureListener(new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,int which) {
										finish();
										dialog.dismiss();
									}
								})
								.setCancleListener(new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,int which) {
										dialog.dismiss();
									}
								}).creeateMessageDialog(PayByOtherActivity.this);
						payFailDialog.show();
					}
				});
				break;
			case PayMessagePic.PAY_ERROR://网络异常
				// Only a toast is shown; this branch starts no new status request.
				ToastUtil.showCenter(this, "网络异常,请稍后重试!");
				break;
			case PayMessagePic.TIME_OUT://二维码即将失效
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showPayTimeOutDialog();
					}
				});
				break;
			default:
				break;
			}
		}
    }

	/**
	 * Called on TIME_OUT; confirming starts the same status request as onResume, while the other
	 * button leaves the screen.
	 */
	public void showPayTimeOutDialog() {
		TitleMessageDialog timeOutDialog = new TitleMessageDialog.Builder()
				.setTitle("提示")
				.setMessage("支付二维码即将失效,请尽快支付")
				.setBtSure("好的").setBtCancle("更换方式")
				.setSureListener(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						//开启请求
						Intent intent = new Intent(PayByOtherActivity.this, PayIntentService.class);
			            intent.putExtra("order_id", type == 1 ? weiXinPay.getOutTradeNo():"");
			            intent.putExtra("tradeType", "3");
			            startService(intent);
						dialog.dismiss();
					}
				})
				.setCancleListener(new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						finish();
						dialog.dismiss();
					}
				}).creeateMessageDialog(PayByOtherActivity.this);
		timeOutDialog.show();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the register in onCreate so that payment events are not delivered to a destroyed
		// activity.
		EventBus.getDefault().unregister(this);
	}
}
