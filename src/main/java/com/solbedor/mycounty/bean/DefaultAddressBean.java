/*
 * Same shape as DefaultAddress: one AddressBean.Address in disAdress, with a getter and setter.
 */
package com.solbedor.mycounty.bean;

public class DefaultAddressBean {
    AddressBean.Address disAdress;

    public AddressBean.Address getDisAdress() {
        return disAdress;
    }

    public void setDisAdress(AddressBean.Address disAdress) {
        this.disAdress = disAdress;
    }
}
