/*
 * Implementers receive one int value each time refresh is requested.
 */
package com.solbedor.mycounty.interfaces;

/**
 * 订单列表页面。更新fragment的状态的接口函数
 */
public interface RefreshListener {
    public void refresh(int i);
}
