/*
 * Null-or-empty checks for lists, where hasValue is the negation of isNull.
 */
package com.dw.bossreport.util;

import java.util.List;

public class ListUtil {
    public static <T> boolean isNull(List<T> data) {
        return data == null || data.size() <= 0;
    }

    public static <T> boolean hasValue(List<T> data) {
        return !isNull(data);
    }
}
