package com.solbedor.mycounty.utils;

import java.util.regex.Pattern;

public class StringUtils {
    /**
     * 手机号: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean checkPhone(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * True when the text holds at least one Chinese character.
     */
    public static boolean isChinese(String str) {
        return str != null && Pattern.compile("[\\u4e00-\\u9fa5]").matcher(str).find();
    }

    /**
     * Inserts insert before index, so ("1250", ".", 2) gives "12.50".
     */
    public static String insertString(String src, String insert, int index) {
        return new StringBuilder(src).insert(index, insert).toString();
    }
}
