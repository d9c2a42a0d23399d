package com.monitor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/* 时间工具类 */
public class TimeUtil {

    public static String getMinute() {
        Date date = new Date();
        // Minute precision, seconds dropped, in the JVM default time zone. A new formatter per
        // call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String minute = simpleDateFormat.format(date);
        return minute;
    }

    // 当天零点
    public static String getHour0Minute() {
        Date date = new Date();
        // The digits and colon are literal pattern text, so the time part is always 00:00.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd 00:00");
        String minute = simpleDateFormat.format(date);
        return minute;
    }



}
