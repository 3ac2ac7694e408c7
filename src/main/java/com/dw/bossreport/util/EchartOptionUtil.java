/*
 * Builds ECharts option objects with the GsonOption builder. The line chart has a title, an
 * axis-triggered tooltip, a value y-axis and a category x-axis labelled by xData, with one series
 * plotting yData. Each y value sits above the x label at the same index, so the arrays are
 * expected to line up. The bar-chart option carries only the tooltip and the same axes.
 */
package com.dw.bossreport.util;

import com.github.abel533.echarts.axis.CategoryAxis;
import com.github.abel533.echarts.axis.ValueAxis;
import com.github.abel533.echarts.code.Trigger;
import com.github.abel533.echarts.json.GsonOption;
import com.github.abel533.echarts.series.Line;

/**
 * echart工具类
 */

public class EchartOptionUtil {

    /**
     * 设置折线图的属性
     * @param xData
     * @param yData
     * @return
     */
    public static GsonOption getLineChartOptions(Object[] xData, Object[] yData) {
        GsonOption option = new GsonOption();
        option.title("折线图");
        option.legend("销量");
        option.tooltip().trigger(Trigger.axis);
        //y轴
        option.yAxis(new ValueAxis());
        //x轴
        CategoryAxis axis = new CategoryAxis();
        // onZero(false) keeps the x-axis line at the bottom of the grid rather than at y = 0.
        // boundaryGap(true) centres each category in its band.
        axis.axisLine().onZero(false);
        axis.boundaryGap(true);
        axis.data(xData);
        option.xAxis(axis);
        //绘制路线
        Line line = new Line();
        // After itemStyle() the chain returns style objects, not the Line, so line itself is
        // passed to series below.
        line.smooth(false)
                .name("销量")
                .data(yData)
                .itemStyle().normal().lineStyle().shadowColor("rgba(0,0,0,0.4)");
        option.series(line);
        return option;
    }

    public static GsonOption getBarChartOptions(Object[] xData, Object[] yData) {
        GsonOption option = new GsonOption();
        option.tooltip().trigger(Trigger.axis);
        //y轴
        option.yAxis(new ValueAxis());
        //x轴
        CategoryAxis axis = new CategoryAxis();
        axis.axisLine().onZero(false);
        axis.boundaryGap(true);
        axis.data(xData);
        option.xAxis(axis);
        return option;
    }
}
