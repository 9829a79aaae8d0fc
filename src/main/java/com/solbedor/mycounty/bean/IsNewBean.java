/*
 * Holds the isNew flag as a String rather than a boolean, with a getter and setter.
 */
package com.solbedor.mycounty.bean;

public class IsNewBean {
    private String isNew;

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }
}
