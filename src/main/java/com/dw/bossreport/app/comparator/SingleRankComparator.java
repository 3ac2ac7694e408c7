/*
 * Sorts RankModel items descending by one field picked with comparatorSign: getXsjexj for
 * SIGN_ACCOUNT and for any unknown sign, getSl for SIGN_NUM and getRatio for SIGN_Ratio. Unlike
 * DeliverySingleRankComparator, the same sign constants select getXsjexj and getSl rather than
 * getWmje and getWmsl.
 */
package com.dw.bossreport.app.comparator;

import com.dw.bossreport.app.pojo.RankModel;

import java.util.Comparator;

/**
 * 单品排行
 */
public class SingleRankComparator implements Comparator {
    private int comparatorSign;
    public static final int SIGN_ACCOUNT = 0;
    public static final int SIGN_NUM = 1;
    public static final int SIGN_Ratio = 2;

    public SingleRankComparator(int comparatorSign) {
        this.comparatorSign = comparatorSign;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        RankModel lhsRankModel = (RankModel) lhs;
        RankModel rhsRankModel = (RankModel) rhs;
        if (comparatorSign == SIGN_ACCOUNT) {
            return checkDataReturn(lhsRankModel.getXsjexj() - rhsRankModel.getXsjexj());
        } else if (comparatorSign == SIGN_NUM) {
            return checkDataReturn(lhsRankModel.getSl() - rhsRankModel.getSl());
        } else if (comparatorSign == SIGN_Ratio) {
            return checkDataReturn(lhsRankModel.getRatio() - rhsRankModel.getRatio());
        } else {
            return checkDataReturn(lhsRankModel.getXsjexj() - rhsRankModel.getXsjexj());
        }
    }

    /**
     * Returns 1 for a negative difference, so the larger value sorts earlier; 0 only when the
     * difference is exactly 0.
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
