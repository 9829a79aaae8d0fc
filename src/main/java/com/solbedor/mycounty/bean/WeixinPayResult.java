package com.solbedor.mycounty.bean;

/**
 * A WeChat payment's trade state, e.g. SUCCESS, USERPAYING or NOTPAY.
 */
public class WeixinPayResult {

    private String state;

    public String getState() {
        return state;
    }
}
