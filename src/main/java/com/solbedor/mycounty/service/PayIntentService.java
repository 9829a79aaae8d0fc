/*
 * Polls the server for the payment state of one order and posts the outcome over EventBus. A
 * caller starts the service with an Intent carrying ORDER_ID and TRADE_TYPE. onHandleIntent runs
 * on the IntentService worker thread, so its blocking Retrofit call and Thread.sleep do not hold
 * up the UI. Each poll either ends the loop with a result code or waits a growing interval and
 * asks again, until a five-minute budget is spent. The result is posted as a PayMessage or a
 * PayMessagePic, depending on the trade type.
 */
package com.solbedor.mycounty.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.util.ArraySet;
import android.text.TextUtils;

import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.WeixinPayResult;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.parameter.BaseParam;
import com.solbedor.mycounty.message.PayMessage;
import com.solbedor.mycounty.message.PayMessagePic;
import com.solbedor.mycounty.utils.Constants;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class PayIntentService extends IntentService {
    public static final String ORDER_ID = "order_id";
    public static final String TRADE_TYPE = "tradeType";
    /**
     * Order IDs already polled by this service instance. The set lives only as long as the
     * instance, so a repeated ID is skipped only while the same instance is still handling work.
     */
    private ArraySet<String> dataID = new ArraySet<>();
    /**
     * Polling budget in milliseconds: 60000 * 5 = 300000, five minutes. It is checked before each
     * wait, not after it.
     */
    long totalTime = 60000 * 5;
    /**
     * Base wait step in milliseconds; each sleep is this value multiplied by count.
     */
    long time = 1000;

    public PayIntentService() {
        // IntentService uses this name for its worker thread.
        super("PayIntentService");
    }

    public PayIntentService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String orderID = intent.getStringExtra(ORDER_ID);
        String tradeType = intent.getStringExtra(TRADE_TYPE);
        System.out.println("===========orderID==" + orderID);
        System.out.println("===========tradeType==" + tradeType);
        // Starts as PAY_FAIL, and every path that ends the loop overwrites it. An empty or
        // already-seen order ID skips the whole block and posts nothing.
        int msg = PayMessage.PAY_FAIL;
        // count grows 1, 2, 3, 4, 6, 8, 10, 20, 40, 80 and then stays at 80, so the sleeps run 1
        // s, 2 s, 3 s, 4 s, 6 s, 8 s, 10 s, 20 s, 40 s, 80 s, 80 s.
        int count = 1;
        // Total milliseconds slept so far. After those sleeps it reaches 254000, still under
        // 300000, so one more 80 s wait brings it to 334000, and the next unpaid answer yields
        // TIME_OUT.
        long total = 0;
        if (!TextUtils.isEmpty(orderID) && !dataID.contains(orderID)) {
            System.out.println("===========开始轮询==");
            dataID.add(orderID);
            boolean isContinue = true;
            while (isContinue) {
                System.out.println("===========轮询==");
                try {
                    // A new Retrofit service is built for each poll. The request carries the trade
                    // type, the order ID and the global Constants.token.
                    Call<Basebean<WeixinPayResult>> call = HttpManager.getInstance().getRetrofit(new BaseParam()).weiXinPayResult(tradeType, orderID, Constants.token);
                    // execute() is synchronous, which is why it must stay on the worker thread. An
                    // IOException from it ends polling with PAY_ERROR.
                    Response<Basebean<WeixinPayResult>> response = call.execute();
                    if (response.isSuccessful()) {
                        Basebean<WeixinPayResult> body = response.body();
                        // Only a server status of "1" means the body holds a usable state. Any
                        // other status, like an unsuccessful HTTP response, ends polling with
                        // PAY_ERROR.
                        if (TextUtils.equals(body.getStatus(), "1")) {
                            WeixinPayResult data = body.getData();
                            switch (data.getState()) {
                                case "SUCCESS":
                                    // 支付成功
                                    msg = PayMessage.PAY_SUCCESS;
                                    isContinue = false;
                                    break;
                                case "USERPAYING":
                                case "NOTPAY":
                                    // 未支付完成时按递增间隔继续轮询，直到超时
                                    if (total < totalTime) {
                                        try {
                                            Thread.sleep(time * count);
                                            total += time * count;
                                            // Growth is linear below 4, steps by 2 below 10 and
                                            // doubles below 60. Once count reaches 60 or more it
                                            // no longer changes.
                                            if (count < 4) {
                                                count += 1;
                                            } else if (count < 10) {
                                                count += 2;
                                            } else if (count < 60) {
                                                count = count * 2;
                                            }
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                            // An interrupt during the wait is reported as
                                            // PAY_ERROR and is not retried.
                                            msg = PayMessage.PAY_ERROR;
                                            isContinue = false;
                                        }
                                    } else {
                                        msg = PayMessage.TIME_OUT;
                                        isContinue = false;
                                    }
                                    break;
                                // Any state other than SUCCESS, USERPAYING or NOTPAY is treated as
                                // a final failure.
                                default:
                                    // 其他状态
                                    msg = PayMessage.PAY_FAIL;
                                    isContinue = false;
                                    break;
                            }
                        } else {
                            msg = PayMessage.PAY_ERROR;
                            isContinue = false;
                        }
                    } else {
                        msg = PayMessage.PAY_ERROR;
                        isContinue = false;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    msg = PayMessage.PAY_ERROR;
                    isContinue = false;
                }
            }
            // Only trade types "1" and "3" get a message. For any other trade type the loop still
            // runs, but its result is not posted.
            if (TextUtils.equals(tradeType, "1")) {
                EventBus.getDefault().post(new PayMessage(msg, orderID));
            } else if (TextUtils.equals(tradeType, "3")) {
                EventBus.getDefault().post(new PayMessagePic(msg, orderID));
            }

        }


    }
}
