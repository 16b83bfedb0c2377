/*
 * Checks only the mobile-number shape; null, spaces or a +86 prefix all give false.
 */
package com.fenrevan.xiaoji.android.utils;

public class PhoneUtil {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean isMobileNum(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }
}
