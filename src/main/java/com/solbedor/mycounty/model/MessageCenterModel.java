/*
 * Requests one page of notices by pageSize and pageNo, with no token, always using request code 0.
 */
package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

/**
 * 消息中心获取model
 */
public class MessageCenterModel extends BaseModel {

    public MessageCenterModel(Context context) {
        super(context);
    }

    public void getNoticeCenterList(HttpListener st, int pageSize, int pageNo) {
        // Argument order stays pageSize before pageNo.
        HttpManager.getInstance().SimPleRequest(getService().getNoticeCenterList(pageSize, pageNo), st, context, 0);

    }
}
