/*
 * Null-tolerant string helpers. The value checks treat null, blank text and the word null in any
 * case as missing, and the converters map a missing value to "", "0" or 0. The numeric parsers
 * trim before parsing. The OrZeor variants turn bad text into 0, while returnDoubleOrThrows lets
 * the NumberFormatException through. getLength and splitFunction measure text for display and cut
 * it into pieces that fit a GBK byte budget.
 */
package com.dw.bossreport.util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * String checks and conversions. null, "" after trim, and "null" all count as no value.
 */
public class StringUtil {

    /**
     * Eleven digits starting with 1. The value is trimmed first, so surrounding spaces still
     * match.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isNull(String s) {
        // For example, "  NULL " counts as missing, while "nul" does not.
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean isNotNull(String s) {
        return !isNull(s);
    }

    public static boolean hasValue(String s) {
        return isNotNull(s);
    }

    /**
     * 是否为手机号
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static String returnNotNull(String s) {
        return isNull(s) ? "" : s;
    }

    public static String returnValue(String s) {
        return isNull(s) ? "" : s;
    }

    public static String returnNotNullData(String s) {
        return isNull(s) ? "" : s;
    }

    public static String returnStringOrZero(String s) {
        return isNull(s) ? "0" : s;
    }

    public static String returnStringOrZero(float f) {
        return String.valueOf(f);
    }

    /**
     * " 3.5 " gives 3.5, while "abc" and "null" give 0.
     */
    public static double returnDoubleOrZeor(String s) {
        if (isNull(s)) return 0;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float returnFloatOrZeor(String s) {
        if (isNull(s)) return 0;
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 0 for no value; any other text must be a number, or this throws.
     */
    public static double returnDoubleOrThrows(String s) {
        if (isNull(s)) return 0;
        return Double.parseDouble(s.trim());
    }

    /**
     * Truncates toward zero through the double: "2.9" gives 2 and "-2.9" gives -2.
     */
    public static int returnIntValueOrZero(String s) {
        return (int) returnDoubleOrZeor(s);
    }

    /**
     * Display length: a Chinese character counts 1, any other character 0.5.
     */
    public static double getLength(String s) {
        double length = 0;
        if (s == null) return 0;
        for (int i = 0; i < s.length(); i++) {
            String c = s.substring(i, i + 1);
            // Each UTF-16 char is tested alone. For example, "门店A1" counts 1+1+0.5+0.5 = 3.
            length += c.matches("[\u4e00-\u9fa5]") ? 1 : 0.5;
        }
        return length;
    }

    /**
     * Cuts the text into pieces of at most divideLen GBK bytes each (at least one character per
     * piece).
     */
    public static List<String> splitFunction(String splitString, int divideLen) {
        // null input returns null, while an empty string returns an empty list.
        if (splitString == null) return null;
        List<String> list = new ArrayList<>();
        try {
            int startPoint = 0;
            while (startPoint < splitString.length()) {
                // First tries divideLen chars, since each char takes at least one GBK byte. A
                // divideLen below 1 is treated as 1.
                int endPoint = Math.min(startPoint + Math.max(divideLen, 1), splitString.length());
                // Shrinks the window until it fits in divideLen bytes, but never below one char,
                // so a char wider than the budget becomes a piece of its own. For example, "门店A1"
                // with divideLen 3: "门店A" is 5 bytes and "门店" is 4, so "门" (2 bytes) is cut first.
                // Then "店A1" shrinks to "店A" (3 bytes), and "1" is left.
                while (endPoint - startPoint > 1 && splitString.substring(startPoint, endPoint).getBytes("GBK").length > divideLen) {
                    endPoint--;
                }
                list.add(splitString.substring(startPoint, endPoint));
                startPoint = endPoint;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return list;
    }
}
