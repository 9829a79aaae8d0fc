/*
 * Single callback that hands a String result back to the caller.
 */
package com.solbedor.mycounty.interfaces;

/**
 * 点击回调的接口函数
 */
public interface OkListener {
    public void OK(String s);
}
