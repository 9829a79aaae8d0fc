package com.solbedor.mycounty.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * WeChat prepay parameters for an order, plus the pay-by-scan code (codePath, valid timeExpire
 * minutes). money is set by the app. Serializable because it is passed in a Bundle.
 */
public class WeiXinPay implements Serializable {

    /**
     * The fields from appid to sign feed the WeChat pay request; codePath and timeExpire serve
     * paying by scanning a code instead.
     */
    private String appid;
    private String partnerid;
    private String prepay_id;
    /**
     * package is a Java keyword, so the field is named packageX and SerializedName maps the
     * reply's package key onto it.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String outTradeNo;
    private String codePath;
    private String timeExpire;
    private String body;
    /**
     * Has the only setter, so set it before putting the bean in a Bundle; a value set afterwards
     * does not reach the copy the next screen receives.
     */
    private String money;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getCodePath() {
        return codePath;
    }

    public String getTimeExpire() {
        return timeExpire;
    }

    public String getBody() {
        return body;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
