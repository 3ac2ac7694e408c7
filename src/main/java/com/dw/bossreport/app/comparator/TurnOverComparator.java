/*
 * Sorts TurnoverModel items in descending order of one field chosen by comparatorSign, from
 * SIGN_ZK through SIGN_WX, with SIGN_JEZJ and any unlisted value using getJezj. Unlike the other
 * comparators in this package, it compares BigDecimal values directly and reverses the order by
 * calling compareTo on the right-hand item.
 */
package com.dw.bossreport.app.comparator;

import com.dw.bossreport.app.pojo.TurnoverModel;

import java.math.BigDecimal;
import java.util.Comparator;

/**
 * 营业额列表排名
 */
public class TurnOverComparator implements Comparator {
    private int comparatorSign;
    public static final int SIGN_JEZJ = 1;
    public static final int SIGN_ZK = 2;
    public static final int SIGN_SJ = 3;
    public static final int SIGN_JCRS = 4;
    public static final int SIGN_KDJ = 5;
    public static final int SIGN_ELM = 6;
    public static final int SIGN_MT = 7;
    public static final int SIGN_WX = 8;

    public TurnOverComparator(int comparatorSign) {
        this.comparatorSign = comparatorSign;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        TurnoverModel lhsTurnoverModel = (TurnoverModel) lhs;
        TurnoverModel rhsTurnoverModel = (TurnoverModel) rhs;
        if (comparatorSign == SIGN_ZK) {

            // BigDecimal.compareTo ignores scale, so 1.0 and 1.00 give 0; with a left value of 30
            // and a right value of 45, 45 compared to 30 gives 1, placing 45 first.
            return new BigDecimal(rhsTurnoverModel.getZkje()).compareTo(new BigDecimal(lhsTurnoverModel.getZkje()));
        } else if (comparatorSign == SIGN_SJ) {
            return new BigDecimal(rhsTurnoverModel.getDtsjyye()).compareTo(new BigDecimal(lhsTurnoverModel.getDtsjyye()));
        } else if (comparatorSign == SIGN_JCRS) {
            return new BigDecimal(rhsTurnoverModel.getJcrs()).compareTo(new BigDecimal(lhsTurnoverModel.getJcrs()));
        } else if (comparatorSign == SIGN_KDJ) {
            return new BigDecimal(rhsTurnoverModel.getKdj()).compareTo(new BigDecimal(lhsTurnoverModel.getKdj()));
        } else if (comparatorSign == SIGN_ELM) {
            return new BigDecimal(rhsTurnoverModel.getElmje()).compareTo(new BigDecimal(lhsTurnoverModel.getElmje()));
        } else if (comparatorSign == SIGN_MT) {
            return new BigDecimal(rhsTurnoverModel.getMtje()).compareTo(new BigDecimal(lhsTurnoverModel.getMtje()));
        } else if (comparatorSign == SIGN_WX) {
            return new BigDecimal(rhsTurnoverModel.getWxddje()).compareTo(new BigDecimal(lhsTurnoverModel.getWxddje()));
        } else {
            return new BigDecimal(rhsTurnoverModel.getJezj()).compareTo(new BigDecimal(lhsTurnoverModel.getJezj()));
        }
    }

    /**
     * Maps a negative float to 1, zero to 0 and a positive value to -1, the same reversed mapping
     * the other comparators apply.
     */
    private int checkDataReturn(float i) {
        int num = 0;
        if (i < 0) {
            num = 1;
        } else if (i == 0) {
            num = 0;
        } else {
            num = -1;
        }
        return num;
    }
}
