/*
 * Receives the outcome of HttpManager.SimPleRequest2 calls; neither method runs when the call
 * fails to reach the server.
 */
package com.solbedor.mycounty.http.listener;

import com.solbedor.mycounty.base.Basebean2;

public interface HttpListener2<T> {
    void onComplete2(Basebean2<T> baseBean, int position);
    void onError2(Basebean2<T>baseBean,int position);
}
