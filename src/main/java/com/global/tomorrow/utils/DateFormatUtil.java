/*
 * Converts between dates, date strings and epoch milliseconds. Each call builds a new
 * SimpleDateFormat in the default locale, so no formatter is shared between threads.
 */
package com.global.tomorrow.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {

    /** 今天加 day 天, "yyyy-MM-dd" */
    public static String getNowDateStr(int day) {
        Calendar calendar = Calendar.getInstance();
        // A negative day moves back in time. Adding past the end of a month rolls into the next
        // month, and the year rolls the same way.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    /** 日期字符串转毫秒, 无法解析时为 0 */
    public static long formatDate(String pattern, String date) {
        try {
            // Only ParseException is caught. A pattern that SimpleDateFormat rejects still throws.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            // 0 is the same value as the epoch instant itself.
            return 0;
        }
    }

    /** 毫秒转日期字符串 */
    public static String formatDate(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
