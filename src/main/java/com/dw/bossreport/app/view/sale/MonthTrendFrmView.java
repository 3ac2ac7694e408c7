/*
 * Callback that gives a month trend screen its list of MonthTrendModel entries.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.MonthTrendModel;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface MonthTrendFrmView extends BaseView {
    void showTurnOver(List<MonthTrendModel> list);
}
