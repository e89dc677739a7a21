/*
 * Converts exam-day strings to epoch milliseconds and back, and counts the calendar days between
 * two dates. Both conversions build their pattern through format(showTime), so text written by
 * long2Str reads back with str2Long only when the same showTime is passed.
 */
package com.melvirel.app.special.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the exam-day picker: "yyyy-MM-dd", or "yyyy-MM-dd HH:mm" with the time shown.
 */
public class DateFormatUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    private static SimpleDateFormat format(boolean showTime) {
        // A new formatter on every call, because SimpleDateFormat keeps parse state and cannot be
        // shared between threads.
        return new SimpleDateFormat(showTime ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.CHINA);
    }

    /**
     * Milliseconds of the date, or 0 when it does not parse.
     */
    public static long str2Long(String dateStr, boolean showTime) {
        try {
            return format(showTime).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String long2Str(long timestamp, boolean showTime) {
        return format(showTime).format(new Date(timestamp));
    }

    /**
     * Calendar days from startDate to endDate, times of day ignored: 0 for the same day, negative
     * when endDate is earlier.
     */
    public static int getGapCount(Date startDate, Date endDate) {
        long start = startOfDay(startDate);
        long end = startOfDay(endDate);
        // Math.round absorbs days of 23 or 25 hours at daylight-saving changes: 23 hours is about
        // 0.958 days and rounds to 1, where plain truncation would give 0.
        return (int) Math.round((end - start) / (24d * 60 * 60 * 1000));
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
