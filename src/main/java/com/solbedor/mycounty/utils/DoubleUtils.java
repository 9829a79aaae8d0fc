package com.solbedor.mycounty.utils;

public class DoubleUtils {
    /**
     * Drops a zero fraction: 3.0 gives "3", 2.5 stays "2.5".
     */
    public static String doubleTrans(double d) {
        if (d == Math.rint(d)) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }

    public static int getInt(double d) {
        return (int) d;
    }

    /**
     * Rounds up, so 2.1 gives 3.
     */
    public static int ceilInt(double d) {
        return (int) Math.ceil(d);
    }

    /**
     * Drops the fraction, so 2.9 gives 2.
     */
    public static int DoubleFormatInt(double d) {
        return (int) Math.floor(d);
    }
}
