/*
 * Converts between date strings, epoch milliseconds and readable descriptions. Most methods build
 * their own SimpleDateFormat, which uses the device time zone. They parse the input, then format
 * it again, return its millisecond value or describe its distance from now. Most of them print
 * parse failures and return an empty string or 0 instead. The unit constants feed getFutureTimeDes
 * and getDesMis.
 */
package com.solbedor.mycounty.utils;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间单位
 */
public class DateUtil {

    /**
     * 秒
     */
    public static final long Second = 1000;
    /**
     * 分钟
     */
    public static final long Minute = Second * 60;
    /**
     * 小时
     */
    public static final long Hour = Minute * 60;
    /**
     * 天
     */
    public static final long Day = Hour * 24;
    /**
     * 星期
     */
    public static final long Week = Day * 7;
    /**
     * 自定义单位 月
     */
    public static final long Month = Day * 35;
    /**
     * 自定义单位 年
     */
    public static final long Year = Day * 365;


    /**
     * Parses a date in the yyyy-MM-dd HH:mm:ss.S form. Android's DateUtils then phrases its
     * distance from now at second resolution, with abbreviated months, for past and future times
     * alike. An unparsable date yields "".
     */
    public static String getDes(String date) {

        String time = "";

        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
        try {

            Date date1 = sim.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            time = (String) DateUtils.getRelativeTimeSpanString(calendar.getTimeInMillis(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Same as the one-argument form, but with the caller's pattern and without the
     * abbreviated-month flag.
     */
    public static String getDes(String date, String pat) {

        String time = "";
        SimpleDateFormat sim = new SimpleDateFormat(pat);
        try {

            Date date1 = sim.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            time = (String) DateUtils.getRelativeTimeSpanString(calendar.getTimeInMillis(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 未来时间描述
     *
     * @param date
     * @return
     */
    public static String getFutureTimeDes(String date) {
        return getFutureTimeDes(date, "yyyy-MM-dd HH:mm:ss.S");
    }

    /**
     * 未来时间描述
     *
     * @param date
     * @param par
     * @return
     */
    public static String getFutureTimeDes(String date, String par) {

        String time = "";

        SimpleDateFormat sim = new SimpleDateFormat(par);
        try {

            Date date1 = sim.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            long timeMillis = calendar.getTimeInMillis();
            // Times already in the past return "" before any unit is chosen.
            if (timeMillis < Calendar.getInstance().getTimeInMillis()) {
                return time;
            }
            // timeMillis now holds the remaining time, and each branch truncates by integer
            // division. For example, 90 minutes is 5400000 ms, which is at least Hour but below
            // Day, so it gives 1 followed by the hour suffix.
            timeMillis = timeMillis - System.currentTimeMillis();

            if (timeMillis < Minute) {
                return (int) (timeMillis / Second) + "秒后";
            } else if (timeMillis < Hour) {
                return (int) (timeMillis / Minute) + "分钟后";
            } else if (timeMillis < Day) {
                return (int) (timeMillis / Hour) + "小时后";
            } else if (timeMillis < Week) {
                return (int) (timeMillis / Day) + "天后";
            } else if (timeMillis < Month) {
                // Month is 35 days, so weeks are reported up to 34 days: 20 days gives 2 weeks and
                // 34 days gives 4.
                return (int) (timeMillis / Week) + "周后";
            } else if (timeMillis < Year) {
                // From 35 days on, months are counted in 30-day steps: 40 days gives 1 and 70 days
                // gives 2.
                return (int) (timeMillis / (Day * 30)) + "个月后";
            }
            return (int) (timeMillis / Year) + "年后";

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static long getMilisTime(String date, String par) {

        SimpleDateFormat sim = new SimpleDateFormat(par);
        try {

            Date date1 = sim.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);

            return calendar.getTimeInMillis();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 0 is also the epoch instant, so a caller cannot tell a failed parse from that moment.
        return 0;
    }

    //返回月和日
    public static String getMonthTime(String date) {
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
        try {

            Date date1 = sim.parse(date);
            // The same formatter parses the full input and, after applyPattern, prints only the
            // month, day, hour and minute.
            sim.applyPattern("MM-dd HH:mm");
            return sim.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    //根据传入的时间获取格式化的时间
    public static String getTime(String date, String pat) {

        // The input must be in the yyyy-MM-dd HH:mm:ss form; pat only shapes the output. Any input
        // that does not match returns "".
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            Date date1 = sim.parse(date);
            sim.applyPattern(pat);
            return sim.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    //根据传入的时间获取格式化的时间
    public static String getTime(String date, String pat, String format) {

        // format describes the input and pat the output, so the call converts a date string from
        // one layout to another.
        SimpleDateFormat sim = new SimpleDateFormat(format);
        try {

            Date date1 = sim.parse(date);
            sim.applyPattern(pat);
            return sim.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDesMis(long mis) {
        // Splits a millisecond span into whole days, hours and minutes and drops the seconds. For
        // example, 90061000 ms gives 1 day, 1 hour and 1 minute.
        int day = (int) (mis / Day);
        int hours = (int) ((mis % Day) / Hour);
        int minutes = (int) (((mis % Day) % Hour) / Minute);
        return day + "天" + hours + "时" + minutes + "分";
    }

    //时间戳转换成时间
    public static String stampToDate(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // s must be epoch milliseconds written in decimal. A non-numeric string throws
        // NumberFormatException, which this method does not catch.
        long lt = new Long(s);
        Date date = new Date(lt);
        return simpleDateFormat.format(date);
    }

    public static long dataOne(String time) {

        // Returns 0 for any exception, including a string that does not match yyyy-MM-dd HH:mm:ss.
        // Locale.CHINA fixes only the formatter's locale, not its time zone.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long lt = 0;
        Date date;
        try {
            date = sdr.parse(time);

            lt = date.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return lt;

    }

    public static long dataOne2(String time) {

        // Date-only form of dataOne. The result is the start of that day in the device time zone,
        // or 0 on failure.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        long lt = 0;
        Date date;
        try {
            date = sdr.parse(time);

            lt = date.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return lt;

    }
}
