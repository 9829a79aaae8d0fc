/*
 * Fetches the self-pickup details for an order and passes the ZtInfo from the reply to
 * PaySuccess_ztActivity. The request uses code 3. Errors and failures are ignored, so the activity
 * hears back only when the request completes.
 */
package com.solbedor.mycounty.presenter.presenterImpl;

import com.solbedor.mycounty.activity.PaySuccess_ztActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.ZtInfo;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.PayResultZtModel;
import com.solbedor.mycounty.presenter.PaySuccessZTPresenter;

public class PaySuccessZtPresenterImp implements PaySuccessZTPresenter, HttpListener {

    private PaySuccess_ztActivity activity;
    private PayResultZtModel model;

    public PaySuccessZtPresenterImp(PaySuccess_ztActivity activity) {
        this.activity = activity;
        model = new PayResultZtModel(activity);

    }

    /**
     * 获取自提信息
     *
     * @param tradeSerial 订单流水
     * @param token       用户的token
     */
    @Override
    public void getZTinfo(String tradeSerial, String token) {
        // The model takes its arguments in a different order from this method: token first, then
        // the trade serial.
        model.getZtinfo(token, tradeSerial, this, 3);
    }

    @Override
    public void onFail(int requestCode) {

    }

    @Override
    public void onError(Basebean basebean, int requestCode) {

    }

    @Override
    public void onComplete(Basebean basebean, int requestCode) {
        switch (requestCode) {
            case 3:
                ZtInfo info = (ZtInfo) basebean.getData();
                activity.onGetZtInfo(info);
                break;
        }
    }
}
