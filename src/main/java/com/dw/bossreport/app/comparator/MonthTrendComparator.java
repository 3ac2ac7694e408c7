/*
 * Sorts MonthTrendModel items largest first by the field selected through comparatorSign, fixed at
 * construction. SIGN_ZK, SIGN_SJ, SIGN_JCRS, SIGN_KDJ, SIGN_ELM and SIGN_MT each pick their own
 * getter, while SIGN_JEZJ and any unlisted value fall to the final branch and use getJezj. Each
 * branch subtracts the two values and converts the sign with checkDataReturn.
 */
package com.dw.bossreport.app.comparator;

import com.dw.bossreport.app.pojo.MonthTrendModel;

import java.util.Comparator;

/**
 * 月份排名
 */
public class MonthTrendComparator implements Comparator {
    /**
     * Selects the field to sort on; it is set only in the constructor and read on every compare
     * call.
     */
    private int comparatorSign;
    public static final int SIGN_JEZJ = 1;
    public static final int SIGN_ZK = 2;
    public static final int SIGN_SJ = 3;
    public static final int SIGN_JCRS = 4;
    public static final int SIGN_KDJ = 5;
    public static final int SIGN_ELM = 6;
    public static final int SIGN_MT = 7;

    public MonthTrendComparator(int comparatorSign) {
        this.comparatorSign = comparatorSign;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        MonthTrendModel lhsMonthTrendModel = (MonthTrendModel) lhs;
        MonthTrendModel rhsMonthTrendModel = (MonthTrendModel) rhs;
        if (comparatorSign == SIGN_ZK) {
            return checkDataReturn(lhsMonthTrendModel.getZkje() - rhsMonthTrendModel.getZkje());
        } else if (comparatorSign == SIGN_SJ) {
            return checkDataReturn(lhsMonthTrendModel.getDtsjyye() - rhsMonthTrendModel.getDtsjyye());
        } else if (comparatorSign == SIGN_JCRS) {
            return checkDataReturn(lhsMonthTrendModel.getJcrs() - rhsMonthTrendModel.getJcrs());
        } else if (comparatorSign == SIGN_KDJ) {
            return checkDataReturn(lhsMonthTrendModel.getKdj() - rhsMonthTrendModel.getKdj());
        } else if (comparatorSign == SIGN_ELM) {
            return checkDataReturn(lhsMonthTrendModel.getElmje() - rhsMonthTrendModel.getElmje());
        } else if (comparatorSign == SIGN_MT) {
            return checkDataReturn(lhsMonthTrendModel.getMtje() - rhsMonthTrendModel.getMtje());
        } else {
            return checkDataReturn(lhsMonthTrendModel.getJezj() - rhsMonthTrendModel.getJezj());
        }
    }

    /**
     * Inverts the sign of the difference so larger values come first: 12 - 20 = -8 returns 1,
     * placing 20 ahead; a zero difference returns 0 and the pair counts as equal.
     */
    private int checkDataReturn(float f) {
        int num = 0;
        if (f < 0) {
            num = 1;
        } else if (f == 0) {
            num = 0;
        } else {
            num = -1;
        }
        return num;
    }
}
