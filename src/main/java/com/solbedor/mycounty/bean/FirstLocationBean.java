package com.solbedor.mycounty.bean;

import java.util.List;

/**
 * One level of regions (provinces, cities or districts) for the home page location picker.
 */
public class FirstLocationBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String code;
        private String regionName;

        public String getCode() {
            return code;
        }

        public String getRegionName() {
            return regionName;
        }
    }
}
