/*
 * Holds province, city and county names with int ids, but with no accessors these private fields
 * are reachable only by reflection.
 */
package com.solbedor.mycounty.bean;

import java.io.Serializable;

/**
 * explain:首页选择地址的实体数据
 */
public class FirstLocationSelectBean implements Serializable {

    private String cityName;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String countyName;
    private int countyId;

}
