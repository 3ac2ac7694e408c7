/*
 * View contract extending BaseView that receives a list of MonthTrendModel entries through
 * showTurnOver.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.MonthTrendModel;

import java.util.List;

public interface MonthTrendFrmView extends BaseView {
    void showTurnOver(List<MonthTrendModel> monthTrendModels);
}
