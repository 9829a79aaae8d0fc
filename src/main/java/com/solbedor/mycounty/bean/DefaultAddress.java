/*
 * Wraps one AddressBean.Address in disAdress, with a getter and setter; it is null until set.
 */
package com.solbedor.mycounty.bean;

public class DefaultAddress {
    AddressBean.Address disAdress;

    public AddressBean.Address getDisAdress() {
        return disAdress;
    }

    public void setDisAdress(AddressBean.Address disAdress) {
        this.disAdress = disAdress;
    }
}
