/*
 * Holds the province, city and county picked in a region chooser, each as an id, a parent id and a
 * name copied from a LocationAddressBean.LocationAddress. getLocation gives the most specific
 * non-empty name, and getDetailedLocation joins the names from province downwards. setCityNUll and
 * setCountyNull blank a level with empty strings, so the display and ID-name getters treat that
 * level as unset.
 */
package com.solbedor.mycounty.db;

import android.text.TextUtils;

import com.solbedor.mycounty.bean.LocationAddressBean;

public class SelectBean {
    String provinceID;
    String provincePID;
    String provinceName;
    String cityID;
    String cityPID;
    String cityName;
    String countyID;
    String countyPID;
    String countyName;

    public SelectBean(){}

    public String getLocation(){
        // Takes the first non-empty name from county, then city, then province. For example, an
        // empty county with city "A" gives "A", and all three empty gives "".
        return !TextUtils.isEmpty(countyName)?countyName:!TextUtils.isEmpty(cityName)?cityName:!TextUtils.isEmpty(provinceName)?provinceName:"";
    }

    public String getDetailedLocation(){
        String location="";
        // Each level is added only when the level above it is present. Province "P" with an empty
        // city and county "C" gives just "P".
        if(!TextUtils.isEmpty(provinceName)){
            location=provinceName;
            if(!TextUtils.isEmpty(cityName)){
                location+=cityName;
                if(!TextUtils.isEmpty(countyName)){
                    location+=countyName;
                }
            }
        }
        return location;
    }

    /**
     * Returns "" when the id is null or empty, and "id,name" otherwise, for example "12,North". A
     * null name still joins, giving "12,null".
     */
    public String getProIDName(){return TextUtils.isEmpty(provinceID)?"":provinceID+","+provinceName;};
    public String getCityIDName(){return TextUtils.isEmpty(cityID)?"":cityID+","+cityName;};
    public String getCounIDName(){return TextUtils.isEmpty(countyID)?"":countyID+","+countyName;};

    /**
     * Reads the code, parent code and region name from the argument, so a null argument throws
     * here.
     */
    public void setProvince(LocationAddressBean.LocationAddress province){

        this.provinceID =province.getCode();
        this.provincePID =province.getParentCode();
        this.provinceName =province.getRegionName();
    }

    public void setCity(LocationAddressBean.LocationAddress city){
        this.cityID =city.getCode();
        this.cityPID =city.getParentCode();
        this.cityName =city.getRegionName();
    }

    /**
     * Blanks the city with empty strings rather than null, which getLocation and getCityIDName
     * treat as unset. The county is left unchanged.
     */
    public void setCityNUll(){

        this.cityID ="";
        this.cityPID ="";
        this.cityName ="";
    }

    public void setCounty(LocationAddressBean.LocationAddress county){
        this.countyID =county.getCode();
        this.countyPID =county.getParentCode();
        this.countyName =county.getRegionName();
    }

    public void setCountyNull(){

        this.countyID ="";
        this.countyPID ="";
        this.countyName ="";
    }

    public String getProvinceID() {
        return provinceID;
    }

    public String getProvincePID() {
        return provincePID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityID() {
        return cityID;
    }

    public String getCityPID() {
        return cityPID;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyID() {
        return countyID;
    }

    public String getCountyPID() {
        return countyPID;
    }

    public String getCountyName() {
        return countyName;
    }
}
