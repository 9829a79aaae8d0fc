/*
 * Global mutable state shared across the app: the session token (sent by PayIntentService with
 * each payment poll), the account name, the selected province, city and area, and key names for
 * SharedPreferences. Only areaCode starts with a non-empty value.
 */
package com.solbedor.mycounty.utils;

public class Constants {
    public static String IsUpdate = "0";
    public static String versonName = "";

    public static String token = "";
    public static String userAccount = "";
    public static String proCode = "";
    public static String proName = "";
    public static String cityCode = "";
    public static String cityName = "";
    public static String areaCode = "110115";
    public static String areaName = "";
    public static final String SP_TOKEN_NAME = "sp_token_name";
    public static final String SP_PRO_NAME = "sp_pro_name";
    public static final String SP_PRO_ID = "sp_pro_id";
    public static final String SP_CITY_NAME = "sp_city_name";
    public static final String SP_CITY_ID = "sp_city_id";
    public static final String SP_AREA_NAME = "sp_area_name";
    public static final String SP_AREA_ID = "sp_area_id";
    public static final String SP_USERNAME_NAME = "sp_username_name";

}
