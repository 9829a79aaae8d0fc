/*
 * Declares the address edit calls. An address is passed as contact text plus location, city and
 * area code-name pairs, and isdefault is a string.
 */
package com.solbedor.mycounty.presenter;

/**
 * Adding, updating and deleting one delivery address.
 */
public interface EditAddressPresenter {
    void addAddress(String disName, String disPhone, String locationCode, String locationName, String cityCode,
                    String cityName, String areaCode, String areaName, String disAdress, String isdefault);

    void deleteAddress(long id);

    /**
     * Takes the same fields as addAddress plus disId, the address being changed.
     */
    void updateAddress(String disName, String disPhone, String locationCode, String locationName, String cityCode,
                       String cityName, String areaCode, String areaName, String disAdress, long disId, String isdefault);
}
