/*
 * Formats pie values with two decimals and thousands separators, adding " %" only when a chart was
 * given and that chart uses percent values, which PieChartManager.initPieChart turns on.
 */
package com.dw.bossreport.app.chartformatter;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/***
 * 饼状图的值修饰
 */
public class MyPercentFormatter extends ValueFormatter {
    public DecimalFormat mFormat; // Decimal formatter
    private PieChart pieChart;
    public MyPercentFormatter() {
        // Example: 1234.5 formats as "1,234.50".
        mFormat = new DecimalFormat("###,###,##0.00"); // 保留两位小数
    }
    public MyPercentFormatter(PieChart pieChart) {
        this();
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        // Without a chart, labels are always plain numbers.
        if(pieChart!=null&&pieChart.isUsePercentValuesEnabled()){
            return getFormattedValue(value);
        }else {
            return mFormat.format(value);
        }
    }
}
