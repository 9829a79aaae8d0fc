/*
 * Holds a list of LocationAddress regions, each with code, regionName, parentCode, abbname, id and
 * regionType, all exposed only through getters.
 */
package com.solbedor.mycounty.bean;

import java.util.ArrayList;

public class LocationAddressBean {
    ArrayList<LocationAddress> list;

    /**
     * Returns the field named list, so the getter's name does not match the field's name.
     */
    public ArrayList<LocationAddress> getRegionList() {
        return list;
    }

    public static class LocationAddress {
        String code;
        String regionName;
        String parentCode;
        String abbname;
        int id;
        int regionType;

        /**
         * Sets only code and regionName, leaving parentCode and abbname null and id and regionType
         * at 0; the class is static nested, so no outer instance is needed.
         */
        public LocationAddress(String code, String name) {
            this.code = code;
            this.regionName = name;
        }

        public String getAbbname() {
            return abbname;
        }

        public String getCode() {
            return code;
        }

        public String getParentCode() {
            return parentCode;
        }

        public String getRegionName() {
            return regionName;
        }

        public int getId() {
            return id;
        }

        public int getRegionType() {
            return regionType;
        }
    }
}
