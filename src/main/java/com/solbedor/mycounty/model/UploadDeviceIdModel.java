/*
 * Sends a trade number with this device's ANDROID_ID through BaseModel's service; the reply goes
 * to the listener under the caller's request code.
 */
package com.solbedor.mycounty.model;

import android.content.Context;
import android.provider.Settings;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

/**
 * Saves which device paid an order; the device is named by its ANDROID_ID.
 */
public class UploadDeviceIdModel extends BaseModel {
    public UploadDeviceIdModel(Context context) {
        super(context);
    }

    public void uploadDeviceID(String tradeNo, HttpListener listener, int what) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        HttpManager.getInstance().SimPleRequest(getService().uploadDevice(tradeNo, deviceId), listener, context, what);
    }
}
