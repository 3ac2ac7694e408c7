/*
 * Sorts DepartIncomeDetailInfoModel items by getEnd_fee, largest first. Each value passes through
 * StringUtil.returnFloatOrZeor before the subtraction, and checkDataReturn turns the difference
 * into the comparator result.
 */
package com.dw.bossreport.app.comparator;

import com.dw.bossreport.app.pojo.DepartIncomeDetailInfoModel;
import com.dw.bossreport.util.StringUtil;

import java.util.Comparator;

/**
 * 营收流排名
 */
public class RevenueStreamComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {

        DepartIncomeDetailInfoModel lhsDepartIncomeDetailInfoModel = (DepartIncomeDetailInfoModel) lhs;
        DepartIncomeDetailInfoModel rhsDepartIncomeDetailInfoModel = (DepartIncomeDetailInfoModel) rhs;
        return checkDataReturn(StringUtil.returnFloatOrZeor(lhsDepartIncomeDetailInfoModel.getEnd_fee()) - StringUtil.returnFloatOrZeor(rhsDepartIncomeDetailInfoModel.getEnd_fee()));
    }

    /**
     * A negative difference maps to 1: 40.5 against 60 gives -19.5, so 60 comes first.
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
