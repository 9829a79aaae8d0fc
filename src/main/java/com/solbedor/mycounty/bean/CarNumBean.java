/*
 * Holds a total count as a string, readable only through gettotalNum.
 */
package com.solbedor.mycounty.bean;

public class CarNumBean {
    String totalNum;

    public String gettotalNum() {
        return totalNum;
    }
}
