/*
 * View contract extending BaseView that receives one ReportAllDataModel to display.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.ReportAllDataModel;

public interface MarketContentFrmView extends BaseView {
    void showDetaiData(ReportAllDataModel reportAllDataModel);
}
