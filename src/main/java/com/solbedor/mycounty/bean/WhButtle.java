/*
 * A read-only holder for an id, a longCode, an address and a village, with getters and no setters.
 */
package com.solbedor.mycounty.bean;

public class WhButtle {


    long id;
    String longCode;
    String address;
    String village;

    public long getId() {
        return id;
    }

    public String getLongCode() {
        return longCode;
    }

    public String getAddress() {
        return address;
    }

    public String getVillage() {
        return village;
    }
}
