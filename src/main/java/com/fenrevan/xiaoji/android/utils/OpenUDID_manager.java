/*
 * Keeps one random 16-hex-digit id across launches; getOpenUDID returns null until sync has loaded
 * or created it.
 */
package com.fenrevan.xiaoji.android.utils;

import android.content.Context;

import java.security.SecureRandom;

/**
 * OpenUDID：首次生成 16 位十六进制随机串并保存
 */
public class OpenUDID_manager {

    private static String openUDID;

    public static void sync(Context context) {
        openUDID = (String) SharedPreferencesUtil.getData(context, "openudid", "");
        if (openUDID.isEmpty()) {
            // OR-ing in the sign bit makes toHexString print all 16 digits, e.g. 0x1F becomes
            // 800000000000001f.
            openUDID = Long.toHexString(new SecureRandom().nextLong() | Long.MIN_VALUE);
            SharedPreferencesUtil.writeData(context, "openudid", openUDID);
        }
    }

    public static String getOpenUDID() {
        return openUDID;
    }
}
