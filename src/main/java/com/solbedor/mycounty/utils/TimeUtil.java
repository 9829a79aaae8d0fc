package com.solbedor.mycounty.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    /**
     * Millisecond timestamp to "yyyy-MM-dd HH:mm:ss" in the device's time zone.
     */
    public static String timetoDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
