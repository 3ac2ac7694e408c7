/*
 * A log adapter that keeps the given format strategy but allows each log call only when
 * App.isDebug() is true, ignoring priority and tag, so nothing is printed through it otherwise.
 */
package com.dw.bossreport.util;

import com.dw.bossreport.app.App;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

public class LoggerAdapter extends AndroidLogAdapter {
    public LoggerAdapter(FormatStrategy formatStrategy) {
        super(formatStrategy);
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return App.isDebug();
    }
}
