package com.dw.bossreport.app.pojo;

/**
 * Basic data of one marketing activity (report_basic): name, type, start and end time, the same
 * keys as a row of the activity list.
 */
public class ReportActivitiesInfoModel extends MarketContentModel {
}
