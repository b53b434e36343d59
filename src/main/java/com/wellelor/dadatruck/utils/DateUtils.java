/*
 * Date helpers built on SimpleDateFormat with Locale.CHINA and the device time zone. parseTime and
 * reformatTime swallow parse errors and return 0 or an empty string instead. currentTimeClamped
 * relies on parseTime to fix its bounds.
 */
package com.wellelor.dadatruck.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Returns the clock in milliseconds, pinned between the start of 2017 and the start of 2090 in
     * local time; a device clock set to 2010 yields the 2017-01-01 value.
     */
    public static long currentTimeClamped() {
        long minTime = parseTime("2017-01-01", "yyyy-MM-dd");
        long maxTime = parseTime("2090-01-01", "yyyy-MM-dd");
        long currentTime = System.currentTimeMillis();
        if(currentTime < minTime){
            currentTime = minTime;
        }else  if(currentTime > maxTime){
            currentTime = maxTime;
        }
        return currentTime;
    }

    public static String formatTime(long time, String format) {
        Date date = new Date(time);
        // A new formatter is created on each call because SimpleDateFormat instances are not
        // thread-safe to share.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(date);
    }

    public static long parseTime(String dateTime, String pattern){
        // Stays 0 when parsing fails, so callers get the epoch instead of an error.
        long msec=0;
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            Date date = formatter.parse(dateTime);
            Logger.d("time = "+dateTime+" ==> "+date.getTime());
            msec = date.getTime();
        } catch (ParseException e) {
        }
        return msec;
    }

    public static String reformatTime(String dateTime, String patternIn, String patternOut){
        // Stays empty when dateTime does not parse; 2018-03-05 with patterns yyyy-MM-dd and MM/dd
        // gives 03/05.
        String re="";
        SimpleDateFormat formatter = new SimpleDateFormat(patternIn, Locale.CHINA);
        try {
            Date date = formatter.parse(dateTime);
            SimpleDateFormat formatOut = new SimpleDateFormat(patternOut, Locale.CHINA);
            Logger.d("time = "+dateTime+" ==> "+formatOut.format(date));
            re = formatOut.format(date);
        } catch (ParseException e) {
        }
        return re;
    }
}
