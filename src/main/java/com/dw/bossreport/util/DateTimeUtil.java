/*
 * Date and time helpers built on Joda-Time and java.text. They read the current clock and format
 * it with the pattern constants. They also convert strings between patterns, parse them to
 * DateTime, map the weekday to a Z1–Z7 code, test whether a string falls on today, and shift a
 * date string by whole days. SimpleDateFormat parsing in isToday goes through getDateFormat, which
 * keeps one formatter per thread and replaces it when a different pattern is asked for. The regex
 * constants decide which parse path getStrWeek takes.
 */
package com.dw.bossreport.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeUtil {
    public static String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    /*******************************************
     * yyyy代表年
     * MM代表月
     * dd代表日
     * HH代表时
     * mm代表分
     * ss代表秒
     * SSS代表毫秒
     */
    public static String YYYY_MM_DD_HH_MM_SS_SSS = "yyyy-MM-dd HH:mm:ss:SSS";
    public static String HH_MM_SS = "HH:mm:ss";
    public static String YYYY_MM_DD = "yyyy-MM-dd";
    public static String YYYYMMDD = "yyyyMMdd";
    public static String YYYYMM = "yyyyMM";
    public static String YYYY_MM_DD_T_HH_MM_SS = "yyyy-MM-ddTHH:mm:ss";
    public static String YYYY_MM_DD_T_HH_MM_SS_SSS = "yyyy-MM-ddTHH:mm:ss:SSS";
    public static String YYYY_MM_DD_T_HH_MM_SS_SSSZ = "yyyy-MM-ddTHH:mm:ss.SSSZ";

    public static String YY_MM_DD_HH_MM = "yy-MM-dd HH:mm";
    public static String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";

    public static long getCurTimeStamp() {
        return System.currentTimeMillis();
    }



    //php使用的10位时间戳(秒)
    public static long getCurPhpTimeStamp() {
        // Integer division truncates to whole seconds, so 12345 ms becomes 12.
        return System.currentTimeMillis() / 1000;
    }


    public static DateTime getCurDatetime() {
        return new DateTime(getCurTimeStamp());
    }

    /**
     * 获取系统当前的时间(HH:mm:ss)
     */
    public static String getCurStrTime() {
        return new DateTime(getCurTimeStamp()).toString(HH_MM_SS);
    }

    /**
     * 获取系统当前的时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurStrDatetime() {
        return new DateTime(getCurTimeStamp()).toString(YYYY_MM_DD_HH_MM_SS);
    }

    /**
     * 获取系统当前的时间(HH:mm:ss:SSS)
     */
    public static String getCurStrTime2() {
        return new DateTime(getCurTimeStamp()).toString("HH:mm:ss:SSS");
    }

    /**
     * 获取系统当前的时间(yyyy-MM-dd)
     */
    public static String getCurStrDate() {
        return new DateTime(getCurTimeStamp()).toString(YYYY_MM_DD);
    }


    /**
     * 获取系统当前时间(指定格式)
     *
     * @param format 格式
     * @return
     */
    public static String getCurStrDatetimeByFormat(String format) {
        return new DateTime(getCurTimeStamp()).toString(format);
    }

    /**
     * 日期格式转化，将forPattern格式的日期转化为toPattern格式
     *
     * @param strToFmt
     * @param forPattern
     * @param toPattern
     * @return
     */
    public static String strToDateTime(String strToFmt, String forPattern, String toPattern) {
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(forPattern);
        // Null or empty input returns the current time in toPattern rather than failing.
        if (StringUtil.isNull(strToFmt)) {
            return DateTime.now().toString(toPattern);
        }

        try {
            // On a parse failure the exception is printed and the input is returned unchanged,
            // still in forPattern.
            strToFmt = dateTimeFormatter.parseDateTime(strToFmt).toString(toPattern);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strToFmt;
    }


    /**
     * 按“yyyy-MM-dd HH:mm:ss”格式解析日期，空串取当前时间
     *
     * @param mdatetime yyyy-MM-dd HH:mm:ss格式日期
     * @return
     */
    public static DateTime strToDateTime(String mdatetime) {

        // Empty input is replaced by the current time in the same pattern, so it always parses.
        // Malformed non-empty text makes Joda throw IllegalArgumentException.
        DateTime dateTime
                = DateTimeFormat.forPattern(YYYY_MM_DD_HH_MM_SS)
                .parseDateTime(StringUtil.isNull(mdatetime) ? DateTime.now().toString(YYYY_MM_DD_HH_MM_SS) : mdatetime);
        return dateTime;

    }


    /**
     * 按指定格式解析日期，格式为空时使用“yyyy-MM-dd HH:mm:ss”
     *
     * @param mdatetime  日期
     * @param patternStr 格式
     * @return
     */
    public static DateTime strToDateTime(String mdatetime, String patternStr) {

        // When patternStr is given but mdatetime is empty, the fallback text is still in
        // yyyy-MM-dd HH:mm:ss form. It then parses only if patternStr accepts that layout.
        DateTime dateTime
                = DateTimeFormat.forPattern(StringUtil.isNull(patternStr) ? YYYY_MM_DD_HH_MM_SS : patternStr)
                .parseDateTime(StringUtil.isNull(mdatetime) ? DateTime.now().toString(YYYY_MM_DD_HH_MM_SS) : mdatetime);
        return dateTime;

    }


    /**
     * 获取当前星期
     *
     * @return
     */
    public static String getWeek() {
        Date date = getCurDatetime().toDate();
        // SimpleDateFormat uses the default locale, so the weekday name is matched in both Chinese
        // and English. In any other locale the result is an empty string.
        String week = new SimpleDateFormat("EEEE").format(date);
        if (week.equals("星期一") || "Monday".equals(week)) {
            week = "Z1";
        } else if (week.equals("星期二") || "Tuesday".equals(week)) {
            week = "Z2";
        } else if (week.equals("星期三") || "Wednesday".equals(week)) {
            week = "Z3";
        } else if (week.equals("星期四") || "Thursday".equals(week)) {
            week = "Z4";
        } else if (week.equals("星期五") || "Friday".equals(week)) {
            week = "Z5";
        } else if (week.equals("星期六") || "Saturday".equals(week)) {
            week = "Z6";
        } else if (week.equals("星期日") || "Sunday".equals(week)) {
            week = "Z7";
        } else {
            week = "";
        }
        return week;
    }


    public static boolean isCurMonth() {


        return false;
    }


    public static String getStrWeek(String strDate) {
        Date date = null;

        // Date-only text goes to Joda's DateTime constructor as an ISO string. Text with hours and
        // minutes goes through strToDateTime with YYYY_MM_DD_HH_MM. Anything else, including text
        // with seconds, returns an empty string.
        if (Pattern.compile(yyyymmddPattern).matcher(strDate).matches()) {
            date = new DateTime(strDate).toDate();
        } else if (Pattern.compile(yyyymmddhhmmPattern).matcher(strDate).matches()) {
            date = strToDateTime(strDate, YYYY_MM_DD_HH_MM).toDate();
        } else {
            return "";
        }
        // Unlike getWeek, the weekday name is returned unmapped, in the default locale.
        String week = new SimpleDateFormat("EEEE").format(date);
        return week;
    }


    public static boolean isToday(String strTime) {
        return isToday(strTime, YYYY_MM_DD);
    }

    /**
     * Holds one formatter per thread, because SimpleDateFormat must not be shared between threads.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();

    public static SimpleDateFormat getDateFormat(String format) {
        // A new formatter replaces the cached one when the slot is empty or the pattern differs. A
        // null format with an empty slot makes the SimpleDateFormat constructor throw
        // NullPointerException.
        if (DateLocal.get() == null || (format != null && !format.equals(DateLocal.get().toPattern()))) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            DateLocal.set(sdf);
        }
        return DateLocal.get();
    }

    /**
     * 判断字符串时间是否是今天
     *
     * @param time
     * @return
     */
    public static boolean isToday(String time, String format) {
        Calendar todayCal = Calendar.getInstance();
        long millis = System.currentTimeMillis();
        todayCal.setTime(new Date(millis));

        Calendar timeCal = Calendar.getInstance();
        try {
            // Only the year and day of year are compared, both in the default time zone. A parse
            // failure is printed and counts as not today.
            timeCal.setTime(getDateFormat(format).parse(time));
            // 判断年是否一致
            if (timeCal.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR)) {
                // 判断天是否一致
                if (timeCal.get(Calendar.DAY_OF_YEAR) - todayCal.get(Calendar.DAY_OF_YEAR) == 0) {
                    return true;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    // YYYY-MM-DD 正则表达式
    public static String yyyymmddPattern = "\\d{4}-\\d{2}-\\d{1,2}";
    // YYYY-MM-DD HH:mm 正则表达式
    public static String yyyymmddhhmmPattern = "\\d{4}-\\d{2}-\\d{1,2} \\d{2}:\\d{2}";
    // YYYY-MM-DD HH:mm:ss 正则表达式
    public static String yyyymmddhhmmssPattern = "\\d{4}-\\d{2}-\\d{1,2} \\d{2}:\\d{2}:\\d{2}";

    /**
     * 获得指定日期的前(-)后(+) pastDate天的日期串,传入时间的格式是 2016-09-17
     *
     * @param oldDate
     * @param pastDate
     * @return
     */
    public static String getDateStr(String oldDate, int pastDate) {
        return getDateStr(oldDate, pastDate, YYYY_MM_DD);
    }

    /**
     * 获得指定日期的前(-)后(+) pastDate天的日期串,传入时间的格式是 任意
     * 20160917 YYYYMMDD
     *
     * @param oldDate
     * @param pastDate
     * @param format
     * @return
     */
    public static String getDateStr(String oldDate, int pastDate, String format) {
        SimpleDateFormat f = new SimpleDateFormat(format, Locale.CHINA);
        Date sourceDate = null;
        try {
            // If parsing fails, sourceDate stays null and the next line throws
            // NullPointerException, so oldDate must match format.
            sourceDate = f.parse(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The shift is in fixed 24-hour steps of milliseconds, so a pastDate of -1 subtracts
        // 86,400,000. The 24L keeps the product in long arithmetic.
        long time = sourceDate.getTime() + pastDate * 24L * 60 * 60 * 1000;
        return f.format(new Date(time));
    }

    public static boolean isYYMMDDHHMMTime(String time) {
        // matches() needs the whole string to fit, so text with trailing seconds returns false.
        return Pattern.compile(yyyymmddhhmmPattern).matcher(time).matches();
    }

    public static boolean isYYMMDDHHMMSSTime(String time) {
        return Pattern.compile(yyyymmddhhmmssPattern).matcher(time).matches();
    }


}
