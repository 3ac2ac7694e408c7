/*
 * Wraps a dialog holding a DatePicker and a 24-hour TimePicker that both edit one shared Joda
 * DateTime. The constructor inflates the layout, wires each picker's listener to replace mDateTime
 * on every change, and builds the dialog. show or showDate then seeds the pickers and opens it.
 * Confirm passes the current mDateTime to the registered listener and closes; cancel only closes.
 */
package com.dw.bossreport.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dw.bossreport.R;

import org.joda.time.DateTime;

public class DateTimePicker {

    private Context mContext;
    private TextView mTitleView;
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;
    private AlertDialog mDialog;
    private OnDatetimeSelectedListener mOnDatetimeSelectedListener;

    /**
     * Starts at the current time. Joda DateTime is immutable, so every listener reassigns this
     * field instead of changing it.
     */
    private DateTime mDateTime = new DateTime();
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null mDateTime skips the callback but still closes the dialog.
            if (mOnDatetimeSelectedListener != null && mDateTime != null) {
                mOnDatetimeSelectedListener.onDatetimeSelected(mDateTime);
            }

            mDialog.dismiss();
        }
    };

    public DateTimePicker(Context context) {
        mContext = context;
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_date_time_picker, null);

        mDatePicker = (DatePicker) mDialogView.findViewById(R.id.date_picker);
        mTimePicker = (TimePicker) mDialogView.findViewById(R.id.time_picker);
        mTimePicker.setIs24HourView(true);

        // DatePicker months are 0-based while Joda's are 1-based, hence the -1 here and the +1 in
        // the listener: March is Joda 3 and picker 2.
        mDatePicker.init(mDateTime.getYear(), mDateTime.getMonthOfYear() - 1, mDateTime.getDayOfMonth(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mDateTime = mDateTime.withDate(year, monthOfYear + 1, dayOfMonth);
            }
        });

        // Seconds and milliseconds are reset to zero on every time change.
        mTimePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> mDateTime = mDateTime.withTime(hourOfDay, minute, 0, 0));

        mTitleView = (TextView) mDialogView.findViewById(R.id.tv_title);
        mDialogView.findViewById(R.id.btn_confirm).setOnClickListener(mOnClickListener);
        mDialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog = new AlertDialog.Builder(mContext).setView(mDialogView).create();
    }

    //修改弹出框标题
    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * 设置时间选择器是否显示
     *
     * @param visibilityOfTimePicker
     */
    public void setVisibilityOfTimePicker(int visibilityOfTimePicker) {
        mTimePicker.setVisibility(visibilityOfTimePicker);
    }

    public void show(DateTime dateTime) {
        mDateTime = dateTime;

        // If the dialog is already open, only mDateTime is replaced; the pickers keep their
        // displayed values until the user changes them.
        if (!mDialog.isShowing()) {
            mDatePicker.updateDate(mDateTime.getYear(), mDateTime.getMonthOfYear() - 1, mDateTime.getDayOfMonth());
            mTimePicker.setCurrentHour(mDateTime.getHourOfDay());
            mTimePicker.setCurrentMinute(mDateTime.getMinuteOfHour());
            mDialog.show();
        }
    }

    /**
     * 显示日期选择对话框
     *
     * @param dateTime
     */
    public void showDate(DateTime dateTime) {

        // Hides the time picker for this instance from now on; a later show does not make it
        // visible again unless setVisibilityOfTimePicker is called. The time picker is not reset,
        // so the chosen DateTime keeps the hour and minute of the passed value.
        mTimePicker.setVisibility(View.GONE);

        mDateTime = dateTime;

        if (!mDialog.isShowing()) {
            mDatePicker.updateDate(mDateTime.getYear(), mDateTime.getMonthOfYear() - 1, mDateTime.getDayOfMonth());
            mDialog.show();
        }
    }

    public void setOnDatetimeSelectedListener(OnDatetimeSelectedListener onDatetimeSelectedListener) {
        mOnDatetimeSelectedListener = onDatetimeSelectedListener;
    }

    public interface OnDatetimeSelectedListener {
        void onDatetimeSelected(DateTime dateTime);
    }
}
