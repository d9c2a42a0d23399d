/*
 * Formats the current local time as 'yyyy-MM-dd HH:mm' strings, either for this minute or for
 * today's midnight.
 */
package com.monitor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/* 时间工具类 */
public class TimeUtil {

    public static String getMinute() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    // 当天零点
    public static String getHour0Minute() {
        return new SimpleDateFormat("yyyy-MM-dd 00:00").format(new Date());
    }



}
