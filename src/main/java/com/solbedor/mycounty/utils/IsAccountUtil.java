/*
 * Validates account-related input strings: phone number, password length, six-digit code, email
 * and user name. Each check returns false for null or empty input, except isPassNO, which needs a
 * non-null string.
 */
package com.solbedor.mycounty.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IsAccountUtil {
    private Pattern p;
    private Matcher m;

    // 验证手机号
    public boolean isMobileNO(String account) {

        if (account == null || "".equals(account))
            return false;

        // Example: "12345678901" matches, because it is eleven digits starting with 1. A leading +
        // or any spaces make it fail.
        String telRegex = "[1]\\d{10}";// "[1]"代表第1位为数字1，"\\d{10}"代表后面是10位数字

        return account.matches(telRegex);
    }

    // 验证密码长度为6到16位
    public boolean isPassNO(String account) {

        // Counts characters only and does not check their content; lengths of exactly 6 and 16
        // pass.
        if (account.length() < 6 || account.length() > 16)
            return false;
        return true;
    }

    // 验证验证码为6位数字
    public boolean isVerification(String account) {

        if (account == null || "".equals(account))
            return false;

        // p and m keep the last pattern and matcher, and each call compiles the pattern again.
        p = Pattern.compile("^[0-9]{6}$");
        m = p.matcher(account);
        return m.matches();
    }

    // 验证邮箱
    public boolean isMailbox(String account) {

        if (account == null || "".equals(account))
            return false;
        // Accepts groups of letters and digits joined by single _, - or . separators, ending in a
        // dot and two or three letters.
        p = Pattern.compile("^[a-zA-Z0-9]+([\\_|\\-|\\.]?[a-zA-Z0-9])*\\@[a-zA-Z0-9]+([\\_|\\-|\\.]?[a-zA-Z0-9])*\\.[a-zA-Z]{2,3}$");
        m = p.matcher(account);
        return m.matches();
    }

    // 验证用户名（至少2位且不含@）
    public boolean isUserName(String account) {

        if (account == null || "".equals(account) || account.length() < 2 || account.contains("@"))
            return false;
        return true;
    }

}
