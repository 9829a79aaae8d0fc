/*
 * Stores strings and booleans in three private SharedPreferences files. SaveAddr and getAddr use
 * location_sp_name, the String methods use common_sp_name, and the Boolean methods use a file
 * named "isEmpty". Each setter writes one key with commit, which blocks until written and returns
 * whether it succeeded. Each getter returns "" or false for a missing key.
 */
package com.solbedor.mycounty.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    public static final String LOCATION_SP_NAME = "location_sp_name";
    public static final String Common_SP_NAME = "common_sp_name";
    public static final String Firist_SP_NAME = "isEmpty";

    public static boolean SaveAddr(Context context, String name, String value) {

        SharedPreferences sp = context.getSharedPreferences(LOCATION_SP_NAME, Context.MODE_PRIVATE);

        return sp.edit().putString(name, value).commit();
    }

    public static String getAddr(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(LOCATION_SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(name, "");
    }

    public static boolean SaveString(Context context, String name, String value) {

        SharedPreferences sp = context.getSharedPreferences(Common_SP_NAME, Context.MODE_PRIVATE);

        return sp.edit().putString(name, value).commit();
    }

    public static String getString(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(Common_SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(name, "");
    }
    public static void clearString(Context context) {
        SharedPreferences sp = context.getSharedPreferences(Common_SP_NAME, Context.MODE_PRIVATE);
        // Clears only the common file; the location and boolean entries stay.
        sp.edit().clear().commit();
    }
    public static boolean SaveBoolean(Context context, String name, boolean value) {

        SharedPreferences sp = context.getSharedPreferences(Firist_SP_NAME, Context.MODE_PRIVATE);

        return sp.edit().putBoolean(name, value).commit();
    }

    /**
     * Returns a boxed Boolean, which is never null, because the default is false.
     */
    public static Boolean getBoolean(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(Firist_SP_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(name, false);
    }
}
