/*
 * Sets up pie charts as static displays. initPieChart turns off touch, rotation, tap highlight,
 * entry labels, hole and legend, shows percent values and starts drawing from the top. showPieChat
 * places a fixed description text centred over the chart from its on-screen position, then sets
 * the data, clears highlights and redraws.
 */
package com.dw.bossreport.app.chartmanager;

import android.content.Context;

import com.dw.bossreport.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;

public class PieChartManager {

    public static void initPieChart(PieChart pieChart){
        pieChart.setTouchEnabled(false);//设置是否可以触摸，如为false，则不能拖动，缩放等
        // Percent mode is what makes MyPercentFormatter built with this chart append " %".
        pieChart.setUsePercentValues(true);//设置显示成百分比（默认false,以数值显示）
        pieChart.getDescription().setEnabled(false);//右下角说明
        pieChart.setExtraOffsets(5, 10, 5, 5);// 偏移量
        pieChart.setDragDecelerationFrictionCoef(0.95f);// 驻力摩擦系数0~1，系数越小摩擦力越大
        pieChart.setRotationAngle(-90);//起始角度，0为水平向右，-90为竖直向上
        pieChart.setRotationEnabled(false);//设置是否可以拖拽旋转
        pieChart.setHighlightPerTapEnabled(false);//点击后是否高亮
        // Entry labels are always turned off, so calling initPieChart again on the same chart
        // leaves them off.
        pieChart.setDrawEntryLabels(false);//设置pieChart图表上面不显示名称
        pieChart.setDrawHoleEnabled(false);
        //设置中间不空心
        Legend mLegend = pieChart.getLegend(); //设置比例图标
        mLegend.setEnabled(false);
    }

    public static void showPieChat(Context context, PieChart pieChart, PieData pieData){
        int[] location = new int[2];
        // The chart must already be laid out; before layout getWidth returns 0 and the position is
        // not final.
        pieChart.getLocationOnScreen(location);//获取控件在屏幕中的坐标
        Description description = new Description();
        description.setText("外卖占总营业额占比");
        int width = pieChart.getWidth();
        // x is the chart's horizontal centre; y is its top edge moved up by the dp12 dimension.
        description.setPosition(location[0] + width/ 2,location[1] - context.getResources().getDimensionPixelOffset(R.dimen.dp12));
        pieChart.setDescription(description);//设置描述

        pieChart.setData(pieData);
        // Passing null clears any highlighted slice left from earlier data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }



}
