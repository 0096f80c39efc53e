/*
 * Formats durations and turns the current time into local day numbers and day-start timestamps.
 */
package com.valrira.dhjy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期与时长
 */
public class DateUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * 秒数格式化为 "mm:ss"，满一小时为 "hh:mm:ss"
     */
    public static String generateTime(int totalSeconds) {
        // For 3725 seconds this gives 5 seconds, 2 minutes and 1 hour, so 01:02:05. For 125
        // seconds it gives 02:05.
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * 本地时区下从 1970-01-01 起的天数，同一天内不变
     */
    public static int getCurrentDays() {
        long now = System.currentTimeMillis();
        // Adding the zone offset before dividing makes the count change at local midnight rather
        // than at UTC midnight.
        return (int) ((now + TimeZone.getDefault().getOffset(now)) / DAY_MILLIS);
    }

    /**
     * "yyyy-MM-dd" 形式的日期在本地时区当天 0 点的时间戳（毫秒），无法解析时为 0
     */
    public static long getTimeStampDay(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Non-lenient parsing rejects a month or day out of range instead of rolling it over. The
        // parsed date uses the default time zone.
        format.setLenient(false);
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
