/*
 * Null-tolerant arithmetic helpers for BigDecimal and Integer. Null operands count as zero, and
 * some results are clamped at zero. Division and multiplication round half-up to two places, and
 * the formatting helpers set or strip decimal places. The overloads only delegate to one another:
 * safeSubtract(sum, ...) and subtract both call the Boolean variant, with clamping switched on or
 * off.
 */
package com.dw.bossreport.util;

import com.google.common.base.Optional;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BigDecimalUtils {

    private static final String TAG = "BigDecimalUtils";

    /**
     * 用户容错的累加方式 默认从零累加
     *
     * @param arg
     * @return
     */
    public static BigDecimal safeAdd(BigDecimal sum, BigDecimal... arg) {
        // A null start value becomes zero, so safeAdd(null, 2, null) returns 2.
        sum = sum == null ? BigDecimal.ZERO : sum;
        // A null varargs array, such as a single null cast to the array type, leaves sum
        // unchanged.
        if (arg != null) {
            for (BigDecimal a : arg) {
                a = a == null ? BigDecimal.ZERO : a;
                sum = sum.add(a);
            }
        }
        return sum;
    }


    /**
     * 用户容错的累加方式 默认从零累加
     *
     * @param arg
     * @return
     */
    public static Integer safeAdd(Integer sum, Integer... arg) {
        sum = sum == null ? 0 : sum;
        if (arg != null) {
            for (Integer a : arg) {
                sum = sum + Optional.fromNullable(a).or(0);
            }
        }
        // The Integer total is clamped: any result at or below zero comes back as 0, so safeAdd(1,
        // -3) gives 0.
        return sum > 0 ? sum.intValue() : 0;
    }

    /**
     * 安全相减
     *
     * @param sum
     * @param arg
     * @return
     */
    public static BigDecimal safeSubtract(BigDecimal sum, BigDecimal... arg) {
        // Clamps negative results to zero; subtract below passes false to keep them.
        return safeSubtract(true, sum, arg);
    }


    public static BigDecimal subtract(BigDecimal sum, BigDecimal... arg) {
        return safeSubtract(false, sum, arg);
    }


    /**
     * 安全相减
     *
     * @param sum
     * @param arg
     * @return
     */
    public static BigDecimal safeSubtract(Boolean MinusZero, BigDecimal sum, BigDecimal... arg) {
        sum = sum == null ? BigDecimal.ZERO : sum;
        if (arg != null) {
            for (BigDecimal a : arg) {
                a = a == null ? BigDecimal.ZERO : a;
                sum = sum.subtract(a);
            }
        }
        // MinusZero is unboxed here, so it must not be null. With true, 5 minus 7 gives 0; with
        // false it gives -2.
        if (MinusZero && sum.compareTo(BigDecimal.ZERO) == -1) {
            return BigDecimal.ZERO;
        }
        return sum;
    }


    /**
     * 用户容错的相减方式，结果小于零时返回零
     *
     * @param arg
     * @return
     */
    public static Integer safeSubtract(Integer sum, Integer... arg) {
        sum = sum == null ? 0 : sum;
        if (arg != null) {
            for (Integer a : arg) {
                sum = sum - Optional.fromNullable(a).or(0);
            }
        }
        // Same clamp as the Integer safeAdd, so 3 minus 5 gives 0.
        return sum != null && sum > 0 ? sum.intValue() : 0;
    }

    /**
     * 安全的除法运算
     *
     * @param dividend
     * @param divisor
     * @param <T>
     * @return
     */
    public static <T extends Number> BigDecimal safeDivide(T dividend, T divisor) {
        return safeDivide(dividend, divisor, BigDecimal.ZERO);
    }

    /**
     * 带有设置默认值的安全除法
     *
     * @param dividend
     * @param divisor
     * @param def
     * @param <T>
     * @return
     */
    public static <T extends Number> BigDecimal safeDivide(T dividend, T divisor, BigDecimal def) {
        // If either operand is null, def is returned as passed.
        if (dividend == null || divisor == null) {
            return def;
        }
        try {
            // A zero divisor throws ArithmeticException and a NaN or infinite operand makes
            // valueOf throw; both are caught so def is returned. 1 divided by 3 gives 0.33.
            return BigDecimal.valueOf(dividend.doubleValue()).divide(BigDecimal.valueOf(divisor.doubleValue()), 2, BigDecimal.ROUND_HALF_UP);
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * 安全的乘法运算
     *
     * @param dividend
     * @param divisor
     * @param <T>
     * @return
     */
    public static <T extends Number> BigDecimal safeMultiply(T dividend, T divisor) {
        if (dividend == null || divisor == null) {
            return BigDecimal.ZERO;
        }
        // Both values pass through doubleValue and Double.toString, so 0.1 times 3 gives exactly
        // 0.30.
        return BigDecimal.valueOf(dividend.doubleValue())
                .multiply(BigDecimal.valueOf(divisor.doubleValue()))
                .setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 格式化，保留len位小数，四舍五入
     *
     * @param f
     * @param <T>
     * @return
     */
    public static <T extends Number> BigDecimal format(T f, int len) {
        if (f == null) return BigDecimal.ZERO;
        // Half-up rounding: 2.345 with len 2 gives 2.35. The scale also pads, so 2 with len 2
        // gives 2.00.
        BigDecimal bigDecimal = BigDecimal.valueOf(f.doubleValue()).setScale(len, BigDecimal.ROUND_HALF_UP);
        return bigDecimal;
    }

    /**
     * 格式化，保留len位小数，向下取整
     *
     * @param f
     * @param <T>
     * @return
     */
    public static <T extends Number> BigDecimal formatRoundDown(T f, int len) {
        if (f == null) return BigDecimal.ZERO;
        // ROUND_DOWN truncates toward zero, so -2.349 with len 2 gives -2.34.
        BigDecimal bigDecimal = BigDecimal.valueOf(f.doubleValue()).setScale(len, BigDecimal.ROUND_DOWN);
        return bigDecimal;
    }


    /**
     * 脱去金额结尾的零
     *
     * @param f
     * @return
     */
    public static BigDecimal removeAmtLastZero(BigDecimal f) {
        // f must not be null.
        String val = f.toString();
        if (val.indexOf('.') != -1) {
            //去掉小数部分末尾的零
            String[] arrFloat = val.split("\\.");
            // The fraction digits are scanned right to left. Zeros are dropped until the first
            // non-zero digit, and every digit after that is kept. For 12.3400 the kept list is
            // 4,3, which is reversed to 34, giving 12.34.
            String secondAmt = arrFloat[1];
            List<String> keepVal = new ArrayList<>();
            boolean keepCurr = false;
            for (int i = secondAmt.length() - 1; i > -1; i--) {
                String currVal = String.valueOf(secondAmt.charAt(i));
                if (!currVal.equals("0")) {
                    keepCurr = true;
                }
                if (!currVal.equals("0") || keepCurr) {
                    keepVal.add(currVal);
                }
            }

            StringBuffer backAmt = new StringBuffer();
            for (int i = keepVal.size() - 1; i > -1; i--) {
                backAmt.append(keepVal.get(i));
            }
            // If every fraction digit is zero, backAmt is empty and val becomes text like "12.",
            // which BigDecimal parses as 12.
            val = String.format("%s.%s", arrFloat[0], backAmt.toString());
        }
        return new BigDecimal(val);
    }


    /**
     * 字符串安全转换为BigDecimal，空串返回零
     *
     * @param str
     * @return
     */
    public static BigDecimal fmtString(String str) {
        // Whatever StringUtil.isNull accepts gives zero. Any other non-numeric text makes the
        // constructor throw NumberFormatException.
        if (StringUtil.isNull(str)) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(str);
    }
}
