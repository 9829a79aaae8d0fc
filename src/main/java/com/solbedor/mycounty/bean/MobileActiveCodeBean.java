/*
 * Holds isSuccess as a String rather than a boolean, readable only through its getter.
 */
package com.solbedor.mycounty.bean;

import java.io.Serializable;

public class MobileActiveCodeBean implements Serializable {
   String isSuccess;

    public String getIsSuccess() {
        return isSuccess;
    }
}
