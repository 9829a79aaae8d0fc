/*
 * Formats an amount in cents as a two-decimal string: 1234 gives "12.34" and 5 gives "0.05".
 */
package com.solbedor.mycounty.utils;

import java.text.DecimalFormat;

public class NumberUtils {
    //输入价格，单位为分
    public static String changeLong(long num) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num / 100.00);
    }

    public static String changeLong(double num) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num / 100.00);
    }

}
