/*
 * Callback that gives a market content screen its ReportAllDataModel detail data.
 */
package com.dw.bossreport.app.view.member;

import com.dw.bossreport.app.pojo.ReportAllDataModel;
import com.dw.bossreport.app.view.BaseView;

public interface MarketContentFrmView extends BaseView {

    void showDetaiData(ReportAllDataModel detaiData);
}
