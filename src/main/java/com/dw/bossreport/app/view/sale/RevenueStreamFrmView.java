/*
 * Callback that gives a revenue stream screen one DepartAllIncomInfoModel holding all its income
 * data.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.DepartAllIncomInfoModel;
import com.dw.bossreport.app.view.BaseView;

public interface RevenueStreamFrmView extends BaseView {


    void showAllIncomData(DepartAllIncomInfoModel departAllIncomInfoModel);
}
