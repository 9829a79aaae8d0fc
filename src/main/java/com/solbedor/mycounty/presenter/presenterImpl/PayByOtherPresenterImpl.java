/*
 * Sends a trade number for a third-party payment through UploadDeviceIdModel under request code 3.
 * All three callbacks are empty, so the result of the upload never reaches the caller.
 */
package com.solbedor.mycounty.presenter.presenterImpl;

import android.content.Context;

import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.UploadDeviceIdModel;

/**
 * 第三方支付时
 */
public class PayByOtherPresenterImpl implements HttpListener {
    private final UploadDeviceIdModel uploadDeviceIdModel;

    public PayByOtherPresenterImpl(Context context) {
        uploadDeviceIdModel = new UploadDeviceIdModel(context);
    }

    public void uploadDeviceID(String tradeNo) {
        uploadDeviceIdModel.uploadDeviceID(tradeNo, this, 3);
    }

    @Override
    public void onError(Basebean basebean, int requestCode) {

    }

    @Override
    public void onComplete(Basebean basebean, int requestCode) {

    }

    @Override
    public void onFail(int requestCode) {

    }
}
