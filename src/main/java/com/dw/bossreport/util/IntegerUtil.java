package com.dw.bossreport.util;

/**
 * Integer工具类
 */

public class IntegerUtil {
    /**
     * 返回int值，空返回0
     * @param number
     * @return
     */
    public static int returnIntorZero(Integer number){
        // Null gives 0 instead of throwing NullPointerException on unboxing.
        return number==null?0:number;
    }
}
