/*
 * Receives the WeChat payment result intent, turns its error code into a PayMessage posted on the
 * default EventBus, then closes at once.
 */
package com.solbedor.mycounty.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.solbedor.mycounty.message.PayMessage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页面：把支付结果发给支付页面后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent hands the intent's response to onResp below; finish follows right after, so
        // this screen never stays open.
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Codes other than success, common error and user cancel post nothing, so listeners hear
        // of no result in those cases.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK://成功
                EventBus.getDefault().post(new PayMessage(PayMessage.WEIXIN_PAY_SUCCESS, null));
                break;
            case BaseResp.ErrCode.ERR_COMM://错误
                EventBus.getDefault().post(new PayMessage(PayMessage.WEIXIN_PAY_ERROR, null));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                EventBus.getDefault().post(new PayMessage(PayMessage.WEIXIN_PAY_CANCLE, null));
                break;
        }
    }
}
