package com.solbedor.mycounty.presenter;

/**
 * Adding, updating and deleting one delivery address.
 */
public interface EditAddressPresenter {
    void addAddress(String disName, String disPhone, String country, String province, String city,
                    String cityid, String areald, String areaName, String disAdress, String isdefault);

    void deleteAddress(long id);

    void updateAddress(String disName, String disPhone, String country, String province, String city,
                       String cityid, String areld, String strareaName, String disAdress, long disId, String isdefault);
}
