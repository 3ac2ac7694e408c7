/*
 * Sorts MemberRechargeCompareModel items by getCZJE in descending order; the difference of the two
 * values decides the order through checkDataReturn.
 */
package com.dw.bossreport.app.comparator;

import com.dw.bossreport.app.pojo.MemberRechargeCompareModel;

import java.util.Comparator;

/**
 * 门店充值
 */
public class MemberStoresRechageComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        MemberRechargeCompareModel lhsMemberRechargeCompareModel = (MemberRechargeCompareModel) lhs;
        MemberRechargeCompareModel rhsMemberRechargeCompareModel = (MemberRechargeCompareModel) rhs;
        return checkDataReturn(lhsMemberRechargeCompareModel.getCZJE() - rhsMemberRechargeCompareModel.getCZJE());
    }

    /**
     * Maps a negative difference to 1 and a positive one to -1, reversing natural order: 100
     * against 250 gives 1, so 250 sorts ahead.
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
