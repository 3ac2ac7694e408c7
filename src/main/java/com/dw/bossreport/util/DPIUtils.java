/*
 * Sorts the activity's screen density into three levels. Below high density maps to HDPI, high up
 * to extra-high maps to XHDPI, and everything else maps to XXHDPI.
 */
package com.dw.bossreport.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

public class DPIUtils {

    public static final int HDPI=1;
    public static final int XHDPI=2;
    public static final int XXHDPI=3;
    public static int getDpiSize(Activity context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int dpi = displayMetrics.densityDpi;

        Log.e("dpi",dpi+"");
        if(dpi < DisplayMetrics.DENSITY_HIGH){
            return HDPI;
        }else{
            return dpi >=  DisplayMetrics.DENSITY_HIGH&&dpi<DisplayMetrics.DENSITY_XHIGH ? XHDPI:XXHDPI;
        }
    }
}
