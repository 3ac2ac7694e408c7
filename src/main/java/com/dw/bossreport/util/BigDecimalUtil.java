package com.dw.bossreport.util;

import java.math.BigDecimal;

public class BigDecimalUtil {
    /**
     * 格式化，保留len位小数，四舍五入
     *
     * @param f
     * @param <T>
     * @return
     */
    public static <T extends Number> BigDecimal format(T f, int len) {
        // Null gives zero. valueOf reads the value through Double.toString, so 2.675 stays 2.675
        // and rounds to 2.68 at len 2.
        if (f == null) return BigDecimal.ZERO;
        BigDecimal bigDecimal = BigDecimal.valueOf(f.doubleValue()).setScale(len, BigDecimal.ROUND_HALF_UP);
        return bigDecimal;
    }

    /**
     * @功能：格式化浮点数
     */
    public static Float getFloatFormat(Float inputFloat) {
        // The float is widened to double first, so 1.005f is read as 1.0049999952316284 and rounds
        // to 1.0. A null argument throws NullPointerException on unboxing.
        BigDecimal b = BigDecimal.valueOf(inputFloat);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 提供相对精确的乘法运算
     *
     * @param v1    被乘数
     * @param v2    乘数
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两个参数的积
     */
    public static String multiplyReturnStr(String v1, String v2, int scale, int roundMode) {
        // Negative scale is rejected; zero rounds to a whole number.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        double v1D = StringUtil.returnDoubleOrZeor(v1);
        double v2D = StringUtil.returnDoubleOrZeor(v2);

        // valueOf reads each value through Double.toString, so 1.005 times 1 at scale 2, HALF_UP,
        // gives 1.01 here.
        BigDecimal b1 = BigDecimal.valueOf(v1D);
        BigDecimal b2 = BigDecimal.valueOf(v2D);
        BigDecimal amt = b1.multiply(b2).setScale(scale, roundMode);
        // toPlainString never uses exponent form, so 0.0000001 at scale 7 is written out in full
        // instead of as 1E-7.
        return amt.toPlainString();
    }

    /**
     * 提供相对精确的乘法运算
     *
     * @param v1D   被乘数
     * @param v2D   乘数
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两个参数的积
     */
    public static String multiplyReturnStr(double v1D, double v2D, int scale, int roundMode) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        BigDecimal b1 = BigDecimal.valueOf(v1D);
        BigDecimal b2 = BigDecimal.valueOf(v2D);
        BigDecimal amt = b1.multiply(b2).setScale(scale, roundMode);
        return amt.toPlainString();
    }

    /**
     * 提供相对精确的乘法运算
     *
     * @param v1    被乘数
     * @param v2    乘数
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两个参数的积
     */
    public static double multiplyReturnDouble(String v1, String v2, int scale, int roundMode) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        double v1D = StringUtil.returnDoubleOrZeor(v1);
        double v2D = StringUtil.returnDoubleOrZeor(v2);

        BigDecimal b1 = BigDecimal.valueOf(v1D);
        BigDecimal b2 = BigDecimal.valueOf(v2D);
        return b1.multiply(b2).setScale(scale, roundMode).doubleValue();
    }

    /**
     * 提供相对精确的乘法运算
     *
     * @param v1    被乘数
     * @param v2    乘数
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两个参数的积
     */
    public static double multiplyReturnDouble(double v1, double v2, int scale, int roundMode) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.multiply(b2).setScale(scale, roundMode).doubleValue();
    }

    /**
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static String multiplyReturnStr(String v1, String v2) {
        // Defaults are two decimals with half-up rounding.
        return multiplyReturnStr(v1, v2, 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * @param v1D 被乘数
     * @param v2D 乘数
     * @return 两个参数的积
     */
    public static String multiplyReturnStr(double v1D, double v2D) {
        return multiplyReturnStr(v1D, v2D, 2, BigDecimal.ROUND_HALF_UP);
    }
    /**
     * 乘法，四舍五入，保留两位小数
     *
     * @param v1D 被乘数
     * @param v2D 乘数
     * @return 两个参数的积
     */
    public static double multiplyReturnDouble(double v1D, double v2D) {
        return multiplyReturnDouble(v1D, v2D, 2, BigDecimal.ROUND_HALF_UP);
    }
    /**
     * 乘法，四舍五入，保留两位小数
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double multiplyReturnDouble(String v1, String v2) {
        return multiplyReturnDouble(v1, v2, 2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 提供相对精确的除法运算
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两个参数的商
     */
    public static float divReturnFloat(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(v1);
        // A zero divisor is replaced by 1, so division by zero returns the rounded dividend
        // instead of throwing. For example, divReturnFloat(5, 0, 2) gives 5.0.
        v2 = v2 == 0 ? 1 : v2;
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 提供相对精确的除法运算
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两个参数的商
     */
    public static double divReturnDouble(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(v1);
        v2 = v2 == 0 ? 1 : v2;
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * 提供相对精确的除法运算
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两个参数的商
     */
    public static String divReturnStr(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Double.toString is used here, unlike the double overload above, so 0.1 is read as 0.1
        // rather than its binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        v2 = v2 == 0 ? 1 : v2;
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        BigDecimal bigDecimal = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toPlainString();
    }

    /**
     * 提供相对精确的除法运算
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两个参数的商
     */
    public static double divReturnDouble(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Text that StringUtil.isNull accepts becomes "0" or "1". A divisor of "0" still reaches
        // divide and throws ArithmeticException, and non-numeric text throws
        // NumberFormatException.
        v1 = StringUtil.isNull(v1) ? "0" : v1;
        v2 = StringUtil.isNull(v2) ? "1" : v2;
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供相对精确的除法运算
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两个参数的商
     */
    public static String divReturnStr(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        v1 = StringUtil.isNull(v1) ? "0" : v1;
        v2 = StringUtil.isNull(v2) ? "1" : v2;
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);

        BigDecimal bigDecimal = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toPlainString();
    }

    /**
     * 除法，四舍五入，保留两位小数
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double divReturnDouble(String v1, String v2) {
        return divReturnDouble(v1, v2, 2);
    }

    /**
     * 除法，四舍五入，保留两位小数
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static String divReturnStr(String v1, String v2) {
        return divReturnStr(v1, v2, 2);
    }

    /**
     * 提供相对精确的除法运算，结果向上取整
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static int divUpFloat(float v1, float v2) {
        // v + "" goes through Float.toString, so 0.1f is read as 0.1.
        BigDecimal b1 = new BigDecimal(v1 + "");
        v2 = v2 == 0 ? 1 : v2;
        BigDecimal b2 = new BigDecimal(v2 + "");
        // The quotient is rounded up to a whole number. 10/3 gives 4 and 2.001/1 gives 3.
        float aFloat = b1.divide(b2, 0, BigDecimal.ROUND_CEILING
        ).floatValue();
        return (int) Math.ceil(aFloat);
    }

    /**
     * 提供相对精确的加法运算
     *
     * @param v1 加数
     * @param v2 被加数
     * @return 两个参数的和
     */
    public static double add(String v1, String v2) {
        // A null argument throws NullPointerException and non-numeric text throws
        // NumberFormatException. The sum is rounded to two places, half-up.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供相对精确的减法运算
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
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
        // ROUND_DOWN truncates toward zero, so -1.239 at len 2 gives -1.23.
        BigDecimal bigDecimal = BigDecimal.valueOf(f.doubleValue()).setScale(len, BigDecimal.ROUND_DOWN);
        return bigDecimal;
    }
}
