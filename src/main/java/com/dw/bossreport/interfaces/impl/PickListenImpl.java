/*
 * Default IPickListen whose only behaviour is writing a picked date or time into the target view.
 * The other callbacks are empty, so subclasses override only what they need.
 */
package com.dw.bossreport.interfaces.impl;

import android.view.View;
import android.widget.TextView;

import com.dw.bossreport.interfaces.IPickListen;
import com.dw.bossreport.util.DateUtils;

import java.util.Date;

public class PickListenImpl implements IPickListen {

    @Override
    public void onInit() {

    }

    @Override
    public void onDateSure(Date date,View view) {
        String date_time = DateUtils.getDateFormat(date, DateUtils.YYYYMMDD);
        // Only TextView targets, including subclasses such as EditText, are updated; the formatted
        // string is also stored as the tag so it can be read back apart from the displayed text.
        if (view instanceof TextView){
            ((TextView) view).setText(date_time);
            ((TextView) view).setTag(date_time);
        }
    }

    @Override
    public void onTimeSure(Date date,View view) {
        // Same as onDateSure but uses the hour-minute pattern.
        String date_time = DateUtils.getDateFormat(date, DateUtils.HHMM);
        if(view instanceof TextView){
            ((TextView) view).setText(date_time);
            ((TextView) view).setTag(date_time);
        }
    }

    @Override
    public void onCancle() {

    }

    @Override
    public void onClose() {
    }

    @Override
    public void onStateSure(int p1, int p2, int p3) {
    }
}
