/*
 * Carries a payment result: a status code plus an order number, both set only by the constructor.
 */
package com.solbedor.mycounty.message;

/**
 * 支付结束之后，订单界面的回调信息
 */
public class PayMessage {

    /**
     * The codes are consecutive, from 4097 (0x1001) through 4103, with TIME_OUT = 4097 + 6.
     */
    public static final int PAY_SUCCESS = 4097;
    public static final int PAY_FAIL = 0x1002;
    public static final int PAY_ERROR = 0x1003;
    public static final int WEIXIN_PAY_SUCCESS = PAY_SUCCESS + 3;
    public static final int WEIXIN_PAY_ERROR = PAY_SUCCESS + 4;
    public static final int WEIXIN_PAY_CANCLE = PAY_SUCCESS + 5;
    public static final int TIME_OUT = PAY_SUCCESS + 6;
    private int code = -1;
    private String orderNO = null;

    public PayMessage(int code, String orderNO) {
        this.code = code;
        this.orderNO = orderNO;
    }

    public int getCode() {
        return code;
    }

    public String getOrderNO() {
        return orderNO;
    }
}
