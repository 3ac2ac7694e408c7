/*
 * View contract extending BaseView that receives a list of TimeReportModel entries to display.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.TimeReportModel;

import java.util.List;

public interface TimeReportFrmView extends BaseView {
    void showTimeReportData(List<TimeReportModel> timeReportMode );
}
