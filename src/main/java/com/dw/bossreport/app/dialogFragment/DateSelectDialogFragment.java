/*
 * Shows a DatePickerDialog preset from a date string in the arguments, parsed as yyyy-MM-dd when
 * isShowDay is true and as yyyy-MM otherwise. When the user sets a date, the choice is formatted
 * back in the same pattern and passed to the listener's onSure. In month-only mode, after the
 * picker is shown, its view tree is searched for the DatePicker and the framework's day column is
 * hidden. initData must run before initDialog because it fills in the year, month and day the
 * picker starts on.
 */
package com.dw.bossreport.app.dialogFragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateSelectDialogFragment extends DialogFragment{
    private boolean isShowDay=true;//判断选择器的dialog是展示年月日还是只展示年月
    /**
     * Starting values for the picker. If parsing fails they keep their previous values, which are
     * 0 on first creation.
     */
    private int mDay,mMonth,mYear;
    private String mTime;

    public OnDateSelectListener listener;

    public static DateSelectDialogFragment newInstance(String time,Boolean isShowDay){
        DateSelectDialogFragment dateSelectDialogFragment = new DateSelectDialogFragment();
        Bundle args = new Bundle();
        args.putString("time",time);
        args.putBoolean("isShowDay",isShowDay);
        dateSelectDialogFragment.setArguments(args);
        return  dateSelectDialogFragment;
    }
    private void initData(){
       mTime = getArguments().getString("time");
       // Falls back to false if the key is absent, though newInstance always writes it.
       isShowDay = getArguments().getBoolean("isShowDay");
       SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatterMonth = new SimpleDateFormat("yyyy-MM");
        Calendar instance = Calendar.getInstance();
        try {
            // The pattern must match the shape of the string. A month-only string parses to the
            // first day of that month, so mDay becomes 1.
            if (isShowDay){
                instance.setTime(formatter.parse(mTime));
            }else {
                instance.setTime(formatterMonth.parse(mTime));
            }
            mDay = instance.get(Calendar.DAY_OF_MONTH);
            // DatePickerDialog also takes a zero-based month, so the value passes straight
            // through.
            mMonth = instance.get(Calendar.MONTH);//月是从0—Calendar.JANUARY开始的  不需要加1
            mYear = instance.get(Calendar.YEAR);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Runs on every dialog creation, so a recreated dialog starts again from the argument
        // string, not from the last picked date.
        initData();
        return  initDialog();
    }
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public Dialog initDialog() {

        DatePickerDialog picker = new DatePickerDialog(getContext(), 3, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // 当dialog点击取消的时候就不执行了.
                if (listener==null){return;}
                mDay = dayOfMonth;
                mMonth = month;
                mYear = year;
                if (isShowDay){
                    // month is zero-based here, hence the +1. For example, month 0 and day 7 give
                    // "-01-07" after the year.
                    listener.onSure(String.format("%d-%02d-%02d", year, (month+1), dayOfMonth));
                }else{
                    listener.onSure(String.format("%d-%02d", year, (month+1)));
                }
            }
        },mYear,mMonth,mDay);
        picker.setTitle("日期对话框");

        picker.show();
        if (!isShowDay){
            DatePicker datePicker = findDatePicker((ViewGroup) picker.getWindow().getDecorView());
            if (datePicker != null) {
                // 隐藏日的选择列，只保留年月
                View dayPicker = datePicker.findViewById(getResources().getIdentifier("day", "id", "android"));
                if (dayPicker != null) {
                    dayPicker.setVisibility(View.GONE);
                }
            }
        }
        return picker;
    }

    /**
     * Depth-first search that returns the first DatePicker in child order, or null when the group
     * is null or holds none.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    public void setListener(OnDateSelectListener listener) {
        this.listener = listener;
    }
    public interface OnDateSelectListener{
        void onSure(String time);//确定
        void onCancel();//不确定
    }
}
