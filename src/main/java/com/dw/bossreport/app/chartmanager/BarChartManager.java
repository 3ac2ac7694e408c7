/*
 * Configures MPAndroidChart horizontal bar charts. initHBarChart sets fixed look and interaction,
 * and showHBarChart loads data. Each showHBarChart call clears the shared label map, resets zoom,
 * installs the formatters and renderer, and zooms so about ten bars fit per screen. It then either
 * updates the chart's first data set or builds new BarData, and scrolls back to the start. xValues
 * and yValues are paired by list index.
 */
package com.dw.bossreport.app.chartmanager;

import android.graphics.Matrix;

import com.dw.bossreport.app.chartformatter.MyHXFormatter;
import com.dw.bossreport.app.chartformatter.MyYFormatter;
import com.dw.bossreport.app.chartrenderer.CustomXAxisRenderer;
import com.dw.bossreport.constant.Config;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/***
 * 柱状图外观，值处理
 */
public class BarChartManager {
    /**
     * Used both as the axis label count and as the base of the zoom factor below.
     */
    private static final int DEFAULT_SHOWNUM = 11;//默认显示的数量


    //水平柱状图 样式
    public final static void initHBarChart(HorizontalBarChart chart){
        chart.setDrawBarShadow(false);//设置柱的阴影
        chart.setDrawValueAboveBar(true);//设置值显示在柱上面还是下面
        chart.getDescription().setEnabled(false);//设置表格右下角的描述
        chart.setPinchZoom(false);//缩放
        chart.setMaxVisibleValueCount(100);//设置最多绘制数值的数量
        chart.setScaleEnabled(false);              //设置是否可以缩放
        chart.getAxisRight().setEnabled(false);//设置右边的轴线不显示。
        chart.setDragEnabled(true);//设置是否可以拖动图表
        chart.setHighlightPerDragEnabled(true);//在拖动时是否要设置高亮遮罩
        chart.setDrawGridBackground(false);// 是否在后面绘制网格背景，形同画遮罩一样的效果
    }
    public final static void showHBarChart(HorizontalBarChart mBarChart, List<String> xValues, List<Float> yValues,int barColor){
       // A chatWidth of 0 makes the formatter return the labels unchanged.
       showHBarChart(mBarChart,xValues,yValues,barColor,0);
    }
    public final static void showHBarChart(HorizontalBarChart mBarChart, List<String> xValues, List<Float> yValues, int barColor, int chatWidth){
        //清空标签映射，并重置缩放
        Config.turnOverMap.clear();
        // Resetting to an identity matrix stops the zoom below from stacking on top of a previous
        // call's zoom.
        mBarChart.getViewPortHandler().refresh(new Matrix(), mBarChart, true);
        final XAxis xAxis = mBarChart.getXAxis();
        xAxis.setValueFormatter(new MyHXFormatter(xValues,chatWidth));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的显示位置 BOTTOM:在底部显示   TOP：在顶部显示  BOTH_SIDED:在两端都显示  BOTTOM_INSIDE：显示在底部里层  TOP_INSIDE：显示在顶部里层
        xAxis.setDrawAxisLine(true);//设置是否绘制轴线
        xAxis.setDrawGridLines(false);//设置是否绘制网格线
        xAxis.setCenterAxisLabels(false);//设置标签是否居中
        xAxis.setGranularity(1f);//设置x轴坐标之间的最小间隔
        xAxis.setLabelCount(DEFAULT_SHOWNUM,false);//设置标签数量

        //设置缩放（大于1 放大），显示的数据量小，柱形会粗方便点击
        //通过scaleX的值，换算一下，使一屏幕显示刚好的数量
        float scaleX = new BigDecimal(xValues.size()).divide(new BigDecimal(DEFAULT_SHOWNUM-1),1, RoundingMode.HALF_UP).setScale(1, RoundingMode.HALF_UP).floatValue();
        float scaleWidth = scaleX<1?1:scaleX;
        // Scales the vertical direction, along which a horizontal bar chart lays out its
        // categories.
        mBarChart.zoom(1, scaleWidth, 0f, 0f);
        mBarChart.setExtraTopOffset(30f);//x轴之上的空白
        // The renderer gets the same chatWidth as the formatter installed above.
        mBarChart.setXAxisRenderer(new CustomXAxisRenderer(mBarChart.getViewPortHandler(), mBarChart.getXAxis(),
                mBarChart.getTransformer(YAxis.AxisDependency.RIGHT),mBarChart,chatWidth));

        final YAxis axisLeft = mBarChart.getAxisLeft();//获取左侧轴线 并配置显示的样式开始
        axisLeft.setDrawAxisLine(true);//设置是否绘制轴线
        axisLeft.setDrawGridLines(true);//设置是否绘制网格线
        axisLeft.setAxisMinimum(0f);//设置最小值
        final Legend legend = mBarChart.getLegend();
        legend.setEnabled(false);//设置图例

        axisLeft.setValueFormatter(new MyYFormatter());


        //对应的数据集合
        ArrayList<BarEntry> barEntries1 = new ArrayList<>();
        // Each entry's x is its list index, the same index the formatter uses to pick a label;
        // bars past the end of xValues get an empty label.
        for (int i = 0; i < yValues.size(); i++) {
            BarEntry barEntry = new BarEntry(i, yValues.get(i));
            barEntries1.add(barEntry);
        }

        // On repeat calls, only the first existing data set is refilled; later displays use bar
        // width 0.6, while the first creation below uses 0.4.
        if(mBarChart.getData()!=null&&mBarChart.getData().getDataSetCount()>0){
            BarDataSet barDataSet=(BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            barDataSet.setValues(barEntries1);
            barDataSet.setColor(barColor);
            mBarChart.getBarData().setBarWidth(0.6f);
            barDataSet.setDrawValues(true);
            mBarChart.getBarData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        }else{
            BarDataSet barDataSet1 = new BarDataSet(barEntries1, "");//创建一个数据集,并给它一个类型
            barDataSet1.setColor(barColor);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet1);

            barDataSet1.setDrawValues(true);//设置柱状图上是否绘制对应数值
            BarData data = new BarData(dataSets);
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return super.getFormattedValue(value);
                }
            });
            data.setValueTextSize(10f);//设置柱形图上方值的字体大小
            data.setBarWidth(0.4f);

            mBarChart.setData(data);
            mBarChart.notifyDataSetChanged();
        }
        // Scrolls back to the first bars after zooming.
        mBarChart.moveViewTo(0,0, YAxis.AxisDependency.LEFT);
        //移动到第一位
    }



}
