package com.solbedor.mycounty.utils;

import android.content.Context;

public class Utils {
    /**
     * Hides the middle of a name or phone: "13812345678" gives "138****5678". Text of up to 7
     * characters keeps only its first character, e.g. "张三公司" gives "张***".
     */
    public static String SetencryptPhone(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        if (text.length() > 7) {
            return text.substring(0, 3) + "****" + text.substring(text.length() - 4);
        }
        StringBuilder sb = new StringBuilder(text.substring(0, 1));
        for (int i = 1; i < text.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    public String getAppVersionName(Context context) {
        return VersonUtils.getAppVersionName(context);
    }
}
