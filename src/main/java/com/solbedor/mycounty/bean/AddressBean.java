/*
 * Holds a server reply about addresses: a success flag as a string and a list of Address entries.
 * Address carries one address, readable through getters, and only its isDefault and isDeleted
 * flags can be changed after construction.
 */
package com.solbedor.mycounty.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressBean {
    String isSuccess;
    /**
     * getDisList returns this stored list itself, and it is null if never filled.
     */
    ArrayList<Address> disList;

    public String getIsSuccess() {
        return isSuccess;
    }

    public ArrayList<Address> getDisList() {
        return disList;
    }
    /**
     * Only Address implements Serializable. Single addresses can be serialized, but serializing
     * the outer AddressBean would throw NotSerializableException.
     */
    public static class Address implements Serializable {
       String consignee;
       String contactNumber;
       String locationCode;
       String locationName;
       String cityCode;
       String cityName;
       String areaCode;
       String areaName;
       String detailedAddress;
       String userAccount;
       /**
        * The id is a primitive long, so it reads 0 when never assigned, while every string field
        * reads null.
        */
       long id;
       String isDefault;
       String gmtCreate;
       String gmtModify;
       String isDeleted;

        /**
         * These two setters change the isDefault and isDeleted string flags in place. No other
         * field has a setter.
         */
        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getLocationCode() {
            return locationCode;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public long getId() {
            return id;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModify() {
            return gmtModify;
        }

        public String getIsDeleted() {
            return isDeleted;
        }
        /**
         * Sets five fields. The other ten, for example locationName and gmtCreate, stay null.
         */
        public Address(String areaCode, String consignee, String contactNumber, String detailedAddress, long id) {
            this.areaCode = areaCode;
            this.consignee = consignee;
            this.contactNumber = contactNumber;
            this.detailedAddress = detailedAddress;
            this.id = id;
        }

        /**
         * Lists all fifteen fields in declaration order and quotes each string, so a null string
         * appears as 'null'.
         */
        @Override
        public String toString() {
            return "Address{" +
                    "consignee='" + consignee + '\'' +
                    ", contactNumber='" + contactNumber + '\'' +
                    ", locationCode='" + locationCode + '\'' +
                    ", locationName='" + locationName + '\'' +
                    ", cityCode='" + cityCode + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", areaCode='" + areaCode + '\'' +
                    ", areaName='" + areaName + '\'' +
                    ", detailedAddress='" + detailedAddress + '\'' +
                    ", userAccount='" + userAccount + '\'' +
                    ", id=" + id +
                    ", isDefault='" + isDefault + '\'' +
                    ", gmtCreate='" + gmtCreate + '\'' +
                    ", gmtModify='" + gmtModify + '\'' +
                    ", isDeleted='" + isDeleted + '\'' +
                    '}';
        }
    }
}
