/*
 * Declares getProtocol, the only call, for loading the registration agreement.
 */
package com.solbedor.mycounty.presenter;

public interface RegisterProtocol {
    /**
     * 获取注册动态协议
     */
    public void getProtocol();
}
