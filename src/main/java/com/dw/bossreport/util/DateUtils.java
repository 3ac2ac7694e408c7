package com.dw.bossreport.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting with java.text patterns. Not DateTimeUtil: YYYYMMDD here is "yyyy-MM-dd".
 */
public class DateUtils {

    public static final String YYYYMMDD = "yyyy-MM-dd";
    public static final String HHMM = "HH:mm";

    /**
     * The server writes datetimes as its wall-clock time followed by a literal Z.
     */
    private static final String UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    public static String getDateFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Returns null when the text does not match the pattern.
     */
    public static Date stringToDate(String dateStr, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reformats a server datetime (yyyy-MM-dd'T'HH:mm:ss.SSS'Z') without shifting its zone.
     * Returns the text unchanged when it cannot be parsed.
     */
    public static String utcToString(String utcTime, String pattern) {
        Date date = StringUtil.isNull(utcTime) ? null : stringToDate(utcTime, UTC_PATTERN);
        return date == null ? utcTime : getDateFormat(date, pattern);
    }

    /**
     * First day of the given month (1-12) of the current year, yyyy-MM-dd.
     */
    public static String getFirstDayOfMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        return getDateFormat(calendar.getTime(), YYYYMMDD);
    }

    /**
     * Last day of the given month (1-12) of the current year, yyyy-MM-dd.
     */
    public static String getLastDayOfMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return getDateFormat(calendar.getTime(), YYYYMMDD);
    }
}
