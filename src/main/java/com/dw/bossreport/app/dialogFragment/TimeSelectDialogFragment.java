/*
 * Dialog for choosing a start and end date, optionally with hours and minutes. newInstance stores
 * the initial texts and the needTime flag as arguments; onCreateView picks the matching
 * dateFormat, fills in empty texts and turns them into startDt and endDt, which seed the pickers.
 * Tapping either text opens a DatePickerDialog or a DateTimePicker that writes the picked value
 * back as text. Confirm parses both texts with dateFormat, rejects a start after the end, and
 * reports to OnTimeSelectListener. Cancel notifies the listener and closes the dialog.
 */
package com.dw.bossreport.app.dialogFragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BaseDialogFragment;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.ToastUtil;
import com.dw.bossreport.widget.DateTimePicker;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * 选择时间弹出框（开始，结束时间）
 */
public class TimeSelectDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Initial texts from the arguments; onClick overwrites them with the trimmed text-view
     * contents on confirm.
     */
    private String startDate;
    private String endDate;
    private TextView mTvStart;
    private TextView mTvEnd;
    public OnTimeSelectListener listener;
    /**
     * Chooses both the parse pattern and the picker type: DateTimePicker with minutes when true,
     * DatePickerDialog when false.
     */
    private boolean needTime;
    /**
     * Set once in onCreateView and never updated after a pick, so a picker always reopens on the
     * initial value rather than on the last choice.
     */
    private DateTime endDt;
    private DateTime startDt;
    /**
     * Must match the text the pickers write, yyyy-MM-dd or yyyy-MM-dd HH:mm, or parsing on confirm
     * fails.
     */
    private SimpleDateFormat dateFormat;

    private static final int DATEPICKER_START = 1;
    private static final int DATEPICKER_END = 2;

    /**
     * Date-only variant; needTime is stored as false.
     */
    public static TimeSelectDialogFragment newInstance(String startTime, String endTime) {
        return newInstance(startTime, endTime, false);
    }

    /**
     * @param needHours 是否需要小时
     */
    public static TimeSelectDialogFragment newInstance(String startTime, String endTime, boolean needHours) {
        TimeSelectDialogFragment fragment = new TimeSelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("startDate", startTime);
        bundle.putString("endDate", endTime);
        bundle.putBoolean("needTime", needHours);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments read as empty strings, which the empty check below replaces with the
        // current moment.
        startDate = getArguments().getString("startDate", "");
        endDate = getArguments().getString("endDate", "");
        needTime = getArguments().getBoolean("needTime", false);
        View v = inflater.inflate(R.layout.fragment_time_search_dialog, container, false);
        if (needTime) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        } else {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }
        mTvStart = (TextView) v.findViewById(R.id.tv_startTime);
        mTvEnd = (TextView) v.findViewById(R.id.tv_endTime);
        mTvEnd.setOnClickListener(this);
        mTvStart.setOnClickListener(this);

        // If either text is empty, both become now in the active pattern, so a half-filled range
        // is discarded rather than kept.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            startDate = dateFormat.format(new Date());
            endDate = dateFormat.format(new Date());
        }
        if (needTime) {
            // Only startDate is tested for the minutes shape; endDate is assumed to be in the same
            // shape and is parsed with the same pattern.
            if (DateTimeUtil.isYYMMDDHHMMTime(startDate)) {
                startDt = DateTimeUtil.strToDateTime(startDate, DateTimeUtil.YYYY_MM_DD_HH_MM);
                endDt = DateTimeUtil.strToDateTime(endDate, DateTimeUtil.YYYY_MM_DD_HH_MM);
            } else {
                // Other strings go through Joda's ISO parsing and are reformatted with the
                // YYYY_MM_DD_HH_MM pattern, so the displayed text matches dateFormat on confirm.
                startDt = new DateTime(startDate);
                endDt = new DateTime(endDate);
                startDate = startDt.toString(DateTimeUtil.YYYY_MM_DD_HH_MM);
                endDate = endDt.toString(DateTimeUtil.YYYY_MM_DD_HH_MM);
            }
        } else {
            // The displayed text is not reformatted here; a seconds-bearing text still works on
            // confirm, because SimpleDateFormat.parse reads only the leading yyyy-MM-dd part.
            if (DateTimeUtil.isYYMMDDHHMMSSTime(startDate)) {
                startDt = DateTimeUtil.strToDateTime(startDate, DateTimeUtil.YYYY_MM_DD_HH_MM_SS);
                endDt = DateTimeUtil.strToDateTime(endDate, DateTimeUtil.YYYY_MM_DD_HH_MM_SS);
            } else {
                startDt = new DateTime(startDate);
                endDt = new DateTime(endDate);
            }
        }
        Logger.e(startDt + "  " + endDt);

        mTvStart.setText(startDate);
        mTvEnd.setText(endDate);

        v.findViewById(R.id.tv_sure).setOnClickListener(this);
        v.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.timeSelectCancel();
                }
                dismiss();
                break;
            case R.id.tv_sure:

                startDate = mTvStart.getText().toString().trim();
                endDate = mTvEnd.getText().toString().trim();

                // An empty text shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                    ToastUtil.showShortToastSafe(getActivity(), "请选择开始结束日期");
                } else {
                    try {
                        // Equal dates pass, because after() is false for them; a ParseException is
                        // printed, and the dialog stays open without a message.
                        if (dateFormat.parse(startDate).after(dateFormat.parse(endDate))) {
                            ToastUtil.showShortToastSafe(getActivity(), "开始日期不能晚于结束日期");
                        } else {
                            // Dismissal happens only inside this branch, so without a listener a
                            // valid confirm leaves the dialog open.
                            if (listener != null) {
                                Logger.e("选择的日期 " + startDate + "  " + endDate);
                                listener.timeSelectListener(startDate, endDate);
                                dismiss();
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_startTime:
                if (needTime) {
                    // The literal 1 and 2 equal DATEPICKER_START and DATEPICKER_END;
                    // showDateTimePickerDialog compares its state against 1.
                    showDateTimePickerDialog(1);
                } else {
                    showDatePickerDialog(DATEPICKER_START);
                }
                break;
            case R.id.tv_endTime:
                if (needTime) {
                    showDateTimePickerDialog(2);
                } else {
                    showDatePickerDialog(DATEPICKER_END);
                }
                break;
        }
    }

    /**
     * 弹出日期选择框
     */
    private void showDatePickerDialog(final int datepickerStart) {
        DateTime currentDt;
        if (datepickerStart == DATEPICKER_START) {
            currentDt = startDt;
        } else {
            currentDt = endDt;
        }
        // Joda months run from 1 to 12 and DatePickerDialog months from 0 to 11, so one is
        // subtracted here and added back in onDateSet.
        int year = currentDt.getYear();
        int month = currentDt.getMonthOfYear() - 1;
        int day = currentDt.getDayOfMonth();
        new DatePickerDialog(getActivity(), 3, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Produces the yyyy-MM-dd shape that the date-only dateFormat expects, for example
                // month index 0 becomes "01".
                String dateStr = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                if (datepickerStart == DATEPICKER_START) {
                    mTvStart.setText(dateStr);
                } else {
                    mTvEnd.setText(dateStr);
                }
            }
        }, year, month, day).show();
    }

    /**
     * 弹出时间分钟选择框
     */
    private void showDateTimePickerDialog(final int state) {
        // Opens on the stored start or end DateTime; the selection is written with the
        // YYYY_MM_DD_HH_MM pattern, matching the dateFormat used when needTime is true.
        final DateTimePicker picker = new DateTimePicker(getActivity());
        if (state == 1) {
            picker.show(startDt);
        } else {
            picker.show(endDt);
        }
        picker.setOnDatetimeSelectedListener(new DateTimePicker.OnDatetimeSelectedListener() {
            @Override
            public void onDatetimeSelected(DateTime dateTime) {
                if (1 == state) {
                    mTvStart.setText(dateTime.toString(DateTimeUtil.YYYY_MM_DD_HH_MM));
                } else {
                    mTvEnd.setText(dateTime.toString(DateTimeUtil.YYYY_MM_DD_HH_MM));
                }
            }
        });
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * timeSelectListener receives the trimmed texts in the active pattern, and only after the
     * order check passes. timeSelectCancel fires only from the cancel button.
     */
    public interface OnTimeSelectListener {
        void timeSelectListener(String start, String end);

        void timeSelectCancel();
    }
}
