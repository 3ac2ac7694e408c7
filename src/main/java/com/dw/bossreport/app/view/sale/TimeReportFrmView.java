/*
 * Callback that gives a time report screen its list of TimeReportModel entries.
 */
package com.dw.bossreport.app.view.sale;

import com.dw.bossreport.app.pojo.TimeReportModel;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface TimeReportFrmView extends BaseView {
    void showTimeReportData(List<TimeReportModel> list);
}
