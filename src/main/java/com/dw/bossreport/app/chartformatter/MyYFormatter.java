package com.dw.bossreport.app.chartformatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

/***
 * 柱状图的y坐标轴
 */
public class MyYFormatter extends ValueFormatter {
    private static final String TAG = "MyYFormatter";


    @Override
    public String getFormattedValue(float value) {
        // Negatives fall here too. Values of 1000 or more show in thousands, e.g. 1500 becomes
        // "1.50k".
        if(value<0.01){
            return "0";
        } else if(value>=1000f){
            value = value/1000f;
            return  String.format("%.2fk",value);
        }else{
            return ""+value;
        }
    }
}
