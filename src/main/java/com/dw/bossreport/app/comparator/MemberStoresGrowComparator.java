/*
 * Sorts MemberStoresGrowthModel items by getHYZZ, largest first, through the same inverted sign
 * mapping used by the other comparators in this package.
 */
package com.dw.bossreport.app.comparator;

import com.dw.bossreport.app.pojo.MemberStoresGrowthModel;

import java.util.Comparator;

/**
 * 会员增长
 */
public class MemberStoresGrowComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        MemberStoresGrowthModel lhsMemberStoresGrowthModel = (MemberStoresGrowthModel) lhs;
        MemberStoresGrowthModel rhsMemberStoresGrowthModel = (MemberStoresGrowthModel) rhs;
        return checkDataReturn(lhsMemberStoresGrowthModel.getHYZZ() - rhsMemberStoresGrowthModel.getHYZZ());
    }

    /**
     * A negative difference maps to 1, so with 3 and 7 the item with 7 comes first; equal values
     * give 0.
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
