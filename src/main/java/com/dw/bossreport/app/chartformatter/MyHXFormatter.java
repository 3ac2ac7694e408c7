/*
 * Formats x-axis labels for the horizontal bar chart by mapping an axis position to an entry in
 * the label list. With a chart width of 0 the label text is returned directly. Otherwise a
 * fixed-width index string is returned, and the real label is stored in Config.turnOverMap under
 * that index for whatever reads the map.
 */
package com.dw.bossreport.app.chartformatter;

import android.util.Log;

import com.dw.bossreport.constant.Config;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/***
 * 柱状图的x坐标轴
 */
public class MyHXFormatter extends ValueFormatter {
    private static final String TAG = "MyHXFormatter";
    private List<String> values;
    private int chatWidth = 0;

    public MyHXFormatter(List<String> barLabels,int chartWidth) {
        values = barLabels;
        this.chatWidth = chartWidth;
    }


    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        Log.d(TAG, "----->getFormattedValue: "+value);
        int index = (int) value;
        // Positions outside the list, including fractions truncated toward zero, get an empty
        // label.
        if(index<0||index> values.size()-1){
            return "";
        }
        index = index % values.size();
        if(chatWidth!=0){
            // Example: chatWidth 3 and index 5 give "  5", which becomes "^^5" below.
            String tempValue  = String.format("%"+chatWidth+"d", index);
            tempValue = tempValue.replace(" ","^");//补位的空格替换成^，实际标签存入Config.turnOverMap
            String tempXLabel  = values.get(index);
            // BarChartManager.showHBarChart clears this map before each new chart, so entries come
            // from the current labels.
            Config.turnOverMap.put(index,tempXLabel);
            return tempValue;
        }
        return values.get(index);
    }
}
