package com.solbedor.mycounty.utils;

public class DoubleUtils {
    /**
     * Drops a zero fraction: 3.0 gives "3", 2.5 stays "2.5". A value within floating error of a whole
     * number is that number: 19.99 * 100 (1998.9999999999998) gives "1999".
     */
    public static String doubleTrans(double d) {
        if (Math.abs(d - Math.rint(d)) < 1e-6) {
            return String.valueOf((long) Math.rint(d));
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
