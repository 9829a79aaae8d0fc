/*
 * Holds six String fields with a getter and setter each: the four that PicknumBean has, plus
 * contactsPhone and buttleName. Nothing is validated, and each field stays null until its setter
 * is called.
 */
package com.solbedor.mycounty.bean;

public class PickNoBean {

    private String pickNo; //提货码
    /**
     * The field is spelled contratNo, and so are its getter and setter, so any code that refers to
     * it by name must use that spelling.
     */
    private String contratNo; //合同号
    private String detailAddress;//地址
    private String QRCodePath;//二维码
    private String contactsPhone;//联系人电话

    private String buttleName;

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getButtleName() {
        return buttleName;
    }

    public void setButtleName(String buttleName) {
        this.buttleName = buttleName;
    }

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
