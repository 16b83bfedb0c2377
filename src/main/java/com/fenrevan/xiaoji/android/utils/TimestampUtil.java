/*
 * Supplies the current epoch time and checks whether a date string falls on today in the default
 * time zone.
 */
package com.fenrevan.xiaoji.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimestampUtil {

    public static long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * 日期文字（yyyy-MM-dd 开头）是否为今天
     */
    public static boolean isToday(String time) {
        if (time == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // parse reads only the leading yyyy-MM-dd and ignores the rest, so "2020-01-05 08:30"
            // is accepted. Reformatting both dates compares calendar days only.
            return format.format(format.parse(time)).equals(format.format(new Date()));
        } catch (ParseException e) {
            return false;
        }
    }
}
