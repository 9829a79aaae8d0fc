/*
 * Holds a list of county entries. Each Countryitem supplies a title for TitleInter and builds a
 * display name from its dash-separated longCode. All fields are package-private and exposed only
 * through getters.
 */
package com.solbedor.mycounty.bean;

import android.text.TextUtils;

import com.solbedor.mycounty.interfaces.TitleInter;

import java.util.ArrayList;

public class Country {
    ArrayList<Countryitem> countyList;
    public ArrayList<Countryitem> getCountyList() {
        return countyList;
    }

    public class Countryitem implements TitleInter{
        String id;
        String county;
        String contactsPhone;
        String contacts;
        String remark;
        String address;
        String countyCode;
        String area;
        //省-市-县-乡
        String longCode;
        String village;

        public String getCounty() {
            return county;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getVillage() {
            return village;
        }

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        @Override
        public String getTitle() {
            // Chooses by id alone: with id null the title is county, otherwise it is village, even
            // when village is null.
            return id==null?county:village;
        }

        public String getArea() {
            return area;
        }

        public String getLongCode() {
            return longCode;
        }

        public String getContactsPhone() {
            return contactsPhone;
        }

        public String getContacts() {
            return contacts;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * A null or empty longCode returns an empty string; otherwise the number of dash-separated
         * parts picks the form.
         */
        public String getName(){
            String show="";
            if(!TextUtils.isEmpty(longCode)){
                String[] names=longCode.split("-");
                if(names.length==3){
                    // For "A-B-C", parts 1 and 2 are B and C: equal parts give C农业服务站, different
                    // ones give BC农业服务站, and part 0 is never shown.
                    show=names[1].equals(names[2])?(names[2]+"农业服务站"):(names[1]+names[2]+"农业服务站");
                }else if(names.length==2){
                    show=names[1]+"农业服务站";
                }else {
                    // Any other part count, such as one part or four, gives the bare suffix.
                    show="农业服务站";
                }
            }
            return show;
        }
    }
}
