/*
 * Holds four String fields, for pick number, contract number, address and QR code path, with a
 * getter and setter each; PickNoBean has the same four plus two more.
 */
package com.solbedor.mycounty.bean;

public class PicknumBean {
    private String pickNo; //提货码
    private String contratNo; //合同号
    private String detailAddress;//地址
    /**
     * The name starts with capitals, and its accessors are getQRCodePath and setQRCodePath.
     */
    private String QRCodePath;//二维码

    public String getContratNo() {
        return contratNo;
    }

    public void setContratNo(String contratNo) {
        this.contratNo = contratNo;
    }

    public String getPickNo() {
        return pickNo;
    }

    public void setPickNo(String pickNo) {
        this.pickNo = pickNo;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getQRCodePath() {
        return QRCodePath;
    }

    public void setQRCodePath(String QRCodePath) {
        this.QRCodePath = QRCodePath;
    }
}
