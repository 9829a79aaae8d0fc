/*
 * Receives the outcome of SimPleRequest calls made through HttpManager.
 */
package com.solbedor.mycounty.http.listener;

import com.solbedor.mycounty.base.Basebean;

/**
 * 逻辑请求结果与异常都在此处进行处理
 */

public interface HttpListener<T> {

    /**
     * The position argument is the one the caller passed to SimPleRequest, returned unchanged.
     */
    void onComplete(Basebean<T> baseBean, int position);
    void onError(Basebean<T> baseBean, int position);
    /**
     * Called only for transport failures, where there is no response body.
     */
    void onFail(int position);
}
