/*
 * Formats numeric strings with thousands grouping and at most two decimals, optionally prefixed
 * with ¥, so 1234567.891 becomes 1,234,567.89. Non-numeric text makes parseDouble throw.
 */
package com.dw.bossreport.util;

import java.text.DecimalFormat;

public class DataFormatUtils {

    public static String formatData(String d){
        //每三位数字加","
        String pattern = ",###.##";
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(Double.parseDouble(d));

    }
    public static String formatMoneyData(String d){
        //每三位数字加","，前面加上¥
        String pattern = ",###.##";
        DecimalFormat df = new DecimalFormat(pattern);
        return "¥"+df.format(Double.parseDouble(d));

    }
}
