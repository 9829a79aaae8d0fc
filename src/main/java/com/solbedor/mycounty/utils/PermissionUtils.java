/*
 * Checks and requests Android runtime permissions for an Activity.
 */
package com.solbedor.mycounty.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 检测权限辅助类
 */
public class PermissionUtils {
    /**
     * @param permission 权限
     * @param activity   activity
     * @return 是否全部已授权
     */
    public static boolean checkPermissions(String[] permission, Activity activity) {
        // Returns false at the first denied permission, and true only when every entry is granted.
        // An empty array also gives true.
        boolean permissionGranted = false;
        for (String per : permission) {
            if (ContextCompat.checkSelfPermission(activity, per) == PackageManager.PERMISSION_DENIED) {
                return permissionGranted;
            }
        }
        permissionGranted = true;
        return permissionGranted;
    }

    /**
     * 请求权限
     * @param activity        activity
     * @param permissions     权限组
     * @param PERMISSION_CODE 请求码
     */
    public static void requestPermission(Activity activity, String[] permissions, int PERMISSION_CODE) {
        // The user's answer arrives later in the activity's onRequestPermissionsResult, with the
        // same request code.
        ActivityCompat.requestPermissions(activity, permissions, PERMISSION_CODE);
    }
}
