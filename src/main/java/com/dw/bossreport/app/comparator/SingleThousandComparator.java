/*
 * Sorts SingleOrTypeThousandModel items descending by getXsjexj, getSl or getQc according to
 * comparatorSign. The constants here start at 1, so a sign of 0 matches none of them and lands in
 * the final branch, which also uses getXsjexj.
 */
package com.dw.bossreport.app.comparator;

import com.dw.bossreport.app.pojo.SingleOrTypeThousandModel;

import java.util.Comparator;

/**
 * 单品挖穿 or 传统分类挖穿
 */
public class SingleThousandComparator implements Comparator {

    private int comparatorSign;
    /**
     * These values differ from SingleRankComparator, where SIGN_ACCOUNT is 0, so the two sets of
     * constants are not interchangeable.
     */
    public static final int SIGN_ACCOUNT = 1;
    public static final int SIGN_NUM = 2;
    public static final int SIGN_THOUSAND = 3;

    public SingleThousandComparator(int comparatorSign) {
        this.comparatorSign = comparatorSign;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        SingleOrTypeThousandModel lhsSingleOrTypeThousandModel = (SingleOrTypeThousandModel) lhs;
        SingleOrTypeThousandModel rhsSingleTypeThousandModel = (SingleOrTypeThousandModel) rhs;
        if (comparatorSign == SIGN_ACCOUNT) {
            return checkDataReturn(lhsSingleOrTypeThousandModel.getXsjexj() - rhsSingleTypeThousandModel.getXsjexj());
        } else if (comparatorSign == SIGN_NUM) {
            return checkDataReturn(lhsSingleOrTypeThousandModel.getSl() - rhsSingleTypeThousandModel.getSl());
        } else if (comparatorSign == SIGN_THOUSAND) {
            return checkDataReturn(lhsSingleOrTypeThousandModel.getQc() - rhsSingleTypeThousandModel.getQc());
        } else {
            return checkDataReturn(lhsSingleOrTypeThousandModel.getXsjexj() - rhsSingleTypeThousandModel.getXsjexj());
        }
    }

    /**
     * Maps the difference to the reversed sign: for getQc values 2 and 9 the difference is -7,
     * which returns 1 and puts 9 first.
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
