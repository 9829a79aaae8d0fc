package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener2;
import com.solbedor.mycounty.utils.VersonUtils;

/**
 * Start-up checks: the installed version name and the server's newest version.
 */
public class StarModel extends BaseModel {
    public StarModel(Context context) {
        super(context);
    }

    public static String getAppVersionName(Context context) {
        return VersonUtils.getAppVersionName(context);
    }

    /**
     * Asks for the newest version, sending the installed one; reports with request code 1.
     */
    public void getVerson(HttpListener2 listener, String version) {
        HttpManager.getInstance().SimPleRequest2(getService().getVerson(version), listener, context, 1);
    }
}
