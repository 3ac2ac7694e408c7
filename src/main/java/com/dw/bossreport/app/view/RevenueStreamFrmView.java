/*
 * View contract extending BaseView that receives one DepartAllIncomInfoModel to display.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.DepartAllIncomInfoModel;

public interface RevenueStreamFrmView extends BaseView {
    void showAllIncomData(DepartAllIncomInfoModel inModes);
}
