/*
 * Wraps one DepartIncomeDetailInfoModel in a private field set by the constructor.
 */
package com.dw.bossreport.app.eventbean;

import com.dw.bossreport.app.pojo.DepartIncomeDetailInfoModel;

public class IncomeItemEvent {
    private DepartIncomeDetailInfoModel bean;

    public IncomeItemEvent(DepartIncomeDetailInfoModel bean) {
        this.bean = bean;
    }
}
