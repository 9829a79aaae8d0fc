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
     * @param pieceId
     * @param remarkCode
     * @param st
     * @param requestCode
     */
    public void getAllRemark(String pieceId, String remarkCode, HttpListener st, int requestCode) {
        // No token is sent with this request, only pieceId and remarkCode.
        HttpManager.getInstance().SimPleRequest(getService().getAllRemark(pieceId, remarkCode), st, context, requestCode);

    }
}
