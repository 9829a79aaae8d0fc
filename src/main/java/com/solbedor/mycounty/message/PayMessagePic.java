/*
 * Same shape and constants as PayMessage, so equal codes appear in both and only the event's class
 * tells them apart.
 */
package com.solbedor.mycounty.message;

/**
 * 支付结束之后，订单界面的回调信息
 */
public class PayMessagePic {

    public static final int PAY_SUCCESS = 4097;
    public static final int PAY_FAIL = 0x1002;
    public static final int PAY_ERROR = 0x1003;
    public static final int WEIXIN_PAY_SUCCESS = PAY_SUCCESS + 3;
    public static final int WEIXIN_PAY_ERROR = PAY_SUCCESS + 4;
    public static final int WEIXIN_PAY_CANCLE = PAY_SUCCESS + 5;
    public static final int TIME_OUT = PAY_SUCCESS + 6;
    /**
     * The defaults -1 and null are replaced by the constructor, which stores a null orderNO as is.
     */
    private int code = -1;
    private String orderNO = null;

    public PayMessagePic(int code, String orderNO) {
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
