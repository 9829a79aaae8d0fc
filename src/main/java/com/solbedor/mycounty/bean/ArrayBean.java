package com.solbedor.mycounty.bean;

/**
 * One label/value row of the member information list.
 */
public class ArrayBean {

    private String key;
    private String value;

    public ArrayBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
