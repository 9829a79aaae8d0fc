package com.solbedor.mycounty.interfaces;

/*
 * 定义基本的Acitity 必有的 初始化xml和codes的方法
 */
public interface IActivity {
    /**
     * 实例化xml
     */
    void initView();
    
    /**
     * 设置值
     */
    void initData();
}
