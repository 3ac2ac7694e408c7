/*
 * Holds a line chart setup hook whose init leaves the chart unchanged.
 */
package com.dw.bossreport.app.chartmanager;

import com.github.mikephil.charting.charts.LineChart;

/***
 * 折线图外观
 */
public class LineChartManager {

    public static void init(LineChart mLineChart){
    }





}
