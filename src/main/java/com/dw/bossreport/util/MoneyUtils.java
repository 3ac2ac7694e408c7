/*
 * Turns amount strings, Doubles and BigDecimals into display text. Blank input becomes "0", values
 * are rounded half-up to a scale (2 by default), and trailing zeros are removed through
 * BigDecimalUtils.removeAmtLastZero. The getChineseMoney variants prefix the yen sign. getEditText
 * reads a Double from a text field while the user may still be typing.
 */
package com.dw.bossreport.util;

import android.text.TextUtils;
import android.widget.EditText;

import java.math.BigDecimal;

public class MoneyUtils {
    private static final String TAG = "MoneyUtils";


    /**
     * 输入参数为空时返回"0"，否则原样返回
     *
     * @param amount
     * @return "0" 或原金额
     */
    public static String getStringMoney(String amount) {
        // amount must be non-null because trim runs first; whitespace-only text yields "0", while
        // any other text is returned untrimmed.
        return TextUtils.isEmpty(amount.trim()) ? "0" : amount;
    }

    /**
     * 转为保留两位小数（四舍五入）的金额，输入为空时按0处理
     *
     * @param amount
     * @return 两位小数的金额
     */
    public static BigDecimal getBigDecimalMoney(String amount) {
        // Example: "2.345" gives 2.35 and "" gives 0.00; text that is not a number throws
        // NumberFormatException from the BigDecimal constructor.
        return new BigDecimal(getStringMoney(amount)).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 获取带有￥符号的金额，round到小数后两位，金额的小数位后两位不为0则显示不去除，为0去除小数位
     *
     * @param amount
     * @return "￥10"
     */
    public static String getChineseMoney(String amount) {
        return getChineseMoney(amount, 2);
    }

    public static String getChineseMoneyNoRound(String amount) {
        // No rounding is applied: "3.10" is shown with the yen sign as 3.10.
        return "\u00a5" + new BigDecimal(getStringMoney(amount));
    }

    /**
     * 获取带有￥符号的金额，round到小数后scale，参数scale指定round的小数位数，
     *
     * @param amount
     * @param scale  小数位数
     */
    public static String getChineseMoney(String amount, int scale) {
        // Example with scale 2: "12.005" rounds half-up to 12.01 before the trailing zeros are
        // removed.
        return "\u00a5" + BigDecimalUtils.removeAmtLastZero(new BigDecimal(getStringMoney(amount)).setScale(scale, BigDecimal.ROUND_HALF_UP));
    }


    /**
     * Returns null for empty text or a lone "."; a single trailing dot is stripped, so "12." reads
     * as 12.0 mid-entry. Other partial input such as "-" throws NumberFormatException.
     */
    public static Double getEditText(EditText editText) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return null;
        } else {
            if (editText.getText().toString().endsWith(".")) {
                if (editText.getText().toString().length() == 1) {
                    return null;
                }
                return Double.parseDouble(editText.getText()
                        .toString()
                        .substring(0, editText.getText().toString().length() - 1));
            }
            return Double.parseDouble(editText.getText().toString());
        }
    }


    public static String removeAmtLastZero(BigDecimal amt) {
        return removeAmtLastZero(amt, 2);
    }

    public static String removeAmtLastZero(String amt) {
        return removeAmtLastZero(amt, 2);
    }

    public static String removeAmtLastZero(Double amt) {
        return removeAmtLastZero(amt, 2);
    }

    /**
     * The Double path rounds through BigDecimalUtils.format rather than setScale.
     */
    public static String removeAmtLastZero(Double amt, int scale) {
        return BigDecimalUtils.removeAmtLastZero(BigDecimalUtils.format(amt, scale)).toString();
    }

    public static String removeAmtLastZero(String amt, int scale) {
        // Null or empty input gives "" here rather than the "0" that getStringMoney produces.
        if (TextUtils.isEmpty(amt)) {
            return "";
        }
        BigDecimal bigDecimal = new BigDecimal(amt);
        return BigDecimalUtils.removeAmtLastZero(BigDecimalUtils.format(bigDecimal, scale)).toString();
    }

    public static String removeAmtLastZero(BigDecimal amt, int scale) {
        if (amt == null) {
            return "";
        }
        // Example: 1.005 at scale 2 becomes 1.01 and then goes through trailing-zero removal.
        return BigDecimalUtils.removeAmtLastZero(amt.setScale(scale, BigDecimal.ROUND_HALF_UP)).toString();
    }
}
