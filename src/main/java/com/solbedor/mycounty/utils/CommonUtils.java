package com.solbedor.mycounty.utils;

public class CommonUtils {
    private static long lastClickTime;

    /**
     * True when the last accepted click was less than 500 ms ago.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
