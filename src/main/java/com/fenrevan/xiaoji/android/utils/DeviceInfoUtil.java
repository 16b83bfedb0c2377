/*
 * Builds device description strings. One joins the brand, model and Android release from Build;
 * the other gives the wlan0 hardware address as colon-separated hex. Neither method reads its
 * context parameter.
 */
package com.fenrevan.xiaoji.android.utils;

import android.content.Context;
import android.os.Build;

import java.net.NetworkInterface;

public class DeviceInfoUtil {

    /**
     * 机型信息
     */
    public static String getDeviceInfo(Context context) {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    /**
     * wlan0 的 mac 地址，取不到时为 02:00:00:00:00:00
     */
    public static String getMac(Context context) {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address != null) {
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    // Each byte becomes two lowercase hex digits, with a colon before every byte
                    // but the first; bytes 0x0A and 0xFF give "0a:ff".
                    mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02x", b));
                }
                return mac.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when wlan0 is absent, has no hardware address, or the lookup throws.
        return "02:00:00:00:00:00";
    }
}
