package com.dw.bossreport.util;

import android.content.Context;

/**
 * Holds the application context for density conversions.
 */
public class DensityUtil {

    private static Context sContext;

    public static void initContext(Context context) {
        sContext = context.getApplicationContext();
    }
}
