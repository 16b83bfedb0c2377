/*
 * Turns milliseconds into H:M:S and drops leftover milliseconds. For example, 3723500 gives
 * "01:02:03"; hours never wrap at 24.
 */
package com.fenrevan.xiaoji.android.utils;

import java.util.Locale;

public class TimeTools {

    /**
     * 毫秒 -> 时:分:秒
     */
    public static String getCountTimeByLong(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
