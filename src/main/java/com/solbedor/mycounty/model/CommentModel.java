package com.solbedor.mycounty.model;

import android.content.Context;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;

public class CommentModel extends BaseModel {

    public CommentModel(Context context) {
        super(context);
    }

    /**
     * 获取全部评价
     *
     * @param houseId
     * @param stardCode
     * @param st
     * @param requestCode
     */
    public void getAllRemark(String houseId, String stardCode, HttpListener st, int requestCode) {
        // No token is sent with this request, only houseId and stardCode.
        HttpManager.getInstance().SimPleRequest(getService().getAllRemark(houseId, stardCode), st, context, requestCode);

    }
}
