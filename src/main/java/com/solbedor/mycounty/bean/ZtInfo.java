/*
 * A read-only holder for a pick-up record: a QR code path, a kettle number, a contact phone, a
 * contract number, a pick-up contract number and an address. All of them are strings.
 */
package com.solbedor.mycounty.bean;

public class ZtInfo {

    String QRCodePath;

    String buttleName; //釜号

    String contactsPhone; //联系电话

    String contratNo; //合同号

    String pickNo; //提货合同号

    String detailAddress;//地址

    public ZtInfo() {
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getQRCodePath() {
        return QRCodePath;
    }

    public String getButtleName() {
        return buttleName;
    }

    public String getContratNo() {
        return contratNo;
    }

    public String getPickNo() {
        return pickNo;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }
}
