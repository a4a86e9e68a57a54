/*
 * Formats a time given in seconds for display: times from today's midnight up to a bound show as
 * HH:mm, and others as yyyy-MM-dd, in the default time zone, while zero gives an empty string. The
 * two methods differ only in that bound.
 */
package com.global.tomorrow.im.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    private TimeUtil(){

    }


    public static String getTimeStr(long time){
        if (0 == time)
            return "";
        Calendar calendar = Calendar.getInstance();
        // The input is in seconds, so it is scaled to milliseconds: 1700000000 becomes
        // 1700000000000.
        calendar.setTimeInMillis(time * 1000);
        Date date = calendar.getTime();
        Calendar todayCalendar = Calendar.getInstance();
        // The bound is 23:59 today with the current seconds and milliseconds kept, so a later time
        // falls through to the date format.
        todayCalendar.set(Calendar.HOUR_OF_DAY, 23);
        todayCalendar.set(Calendar.MINUTE, 59);
        if (todayCalendar.before(calendar)){
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        }
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        if (todayCalendar.before(calendar)){
            return new SimpleDateFormat("HH:mm").format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }


    public static String getChatTimeStr(long time){
        if (0 == time)
            return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000);
        Date date = calendar.getTime();
        Calendar todayCalendar = Calendar.getInstance();
        // Here the bound is the current instant, so any time after now gets a full date.
        if (todayCalendar.before(calendar)){
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        }
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        if (todayCalendar.before(calendar)){
            return new SimpleDateFormat("HH:mm").format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

}
