/*
 * Lets the user set two time ranges, each a start and an end shown as HH:mm text, and hands the
 * four displayed strings to an OnBusinessTimeSetListener when confirm is tapped. The starting
 * texts come from the argument bundle written by newInstance and read in onCreateView. Tapping any
 * time field opens a 24-hour TimePickerDialog, and its callback writes into the field picked by a
 * type code. Each clear button blanks one pair. Confirm reports the values without dismissing;
 * here only cancel calls dismiss.
 */
package com.dw.bossreport.app.dialogFragment;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BaseDialogFragment;

import java.util.Calendar;

public class BusinessTimeSettingFragment extends BaseDialogFragment implements View.OnClickListener{
    /**
     * Type codes passed to showTimeDialog to choose the target field. START and END belong to the
     * first range, START1 and END1 to the second, and the values only need to be distinct.
     */
    private static final int TIMEPICKER_START=1;
    private static final int TIMEPICKER_START1=3;
    private static final int TIMEPICKER_END=2;
    private static final int TIMEPICKER_END1=4;
    private String begintime,endtime;
    private String begintime1,endtime1;
    private TextView mTvStartTime, mTvEndTime;
    private TextView mTvStartTime1, mTvEndTime1;
    private OnBusinessTimeSetListener listener;
    public BusinessTimeSettingFragment() {
        // Required empty public constructor
    }

    /**
     * Argument keys must match the ones read in onCreateView. The parameter order is begin, end,
     * begin1, end1.
     */
    public static BusinessTimeSettingFragment newInstance(String begintime, String endtime,String begintime1, String endtime1) {
        BusinessTimeSettingFragment fragment = new BusinessTimeSettingFragment();
        Bundle args = new Bundle();
        args.putString("begintime", begintime);
        args.putString("begintime1", begintime1);
        args.putString("endtime", endtime);
        args.putString("endtime1", endtime1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing keys fall back to an empty string. With no arguments at all, the four fields
        // stay null.
        if (getArguments() != null) {
            begintime = getArguments().getString("begintime", "");
            begintime1 = getArguments().getString("begintime1", "");
            endtime = getArguments().getString("endtime","");
            endtime1 = getArguments().getString("endtime1","");
        }
        View view = inflater.inflate(R.layout.fragment_buinesstime_set, container, false);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.clear).setOnClickListener(this);
        view.findViewById(R.id.clear1).setOnClickListener(this);
        mTvStartTime = view.findViewById(R.id.tv_startTime);
        mTvEndTime = view.findViewById(R.id.tv_endTime);
        mTvStartTime1 = view.findViewById(R.id.tv_startTime1);
        mTvEndTime1 = view.findViewById(R.id.tv_endTime1);
        // Values are shown exactly as passed, with no check that they are HH:mm.
        mTvStartTime.setText(begintime);
        mTvEndTime.setText(endtime);
        mTvStartTime1.setText(begintime1);
        mTvEndTime1.setText(endtime1);
        mTvEndTime.setOnClickListener(this);
        mTvStartTime1.setOnClickListener(this);
        mTvEndTime1.setOnClickListener(this);
        mTvStartTime.setOnClickListener(this);
        return view;
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * One handler serves all eight clickable views and dispatches on the view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Reads whatever the fields display at this moment, so a cleared pair is reported
                // as two empty strings. If no listener was set, the tap does nothing.
                if (listener!=null)
                listener.setTime(mTvStartTime.getText().toString(), mTvEndTime.getText().toString(),
                        mTvStartTime1.getText().toString(), mTvEndTime1.getText().toString());
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            // Clear affects only the first range; clear1 affects only the second.
            case R.id.clear:
                mTvStartTime.setText("");
                mTvEndTime.setText("");
                break;
            case R.id.clear1:
                mTvStartTime1.setText("");
                mTvEndTime1.setText("");
                break;
            case R.id.tv_startTime:
                showTimeDialog(TIMEPICKER_START);
                break;
            case R.id.tv_startTime1:
                showTimeDialog(TIMEPICKER_START1);
                break;
            case R.id.tv_endTime:
                showTimeDialog(TIMEPICKER_END);
                break;
            case R.id.tv_endTime1:
                showTimeDialog(TIMEPICKER_END1);
                break;
            default:
                break;
        }
    }
    
    /**
     * Opens at the current clock time, not at the field's existing value. The final true selects
     * 24-hour mode, so hourOfDay runs from 0 to 23.
     */
    private void showTimeDialog(final int type) {
        Calendar calendar = Calendar.getInstance();
        int mHour = calendar.get(Calendar.HOUR_OF_DAY);//小时
        int mMinute = calendar.get(Calendar.MINUTE);//分钟
        TimePickerDialog mTimeSetDialog = new TimePickerDialog(getActivity(),TimePickerDialog.THEME_TRADITIONAL,new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                // Zero-pads both parts; for example, hour 9 and minute 5 become "09:05".
                String time = String.format("%02d:%02d", hourOfDay, minute);
                if (type == TIMEPICKER_START) {
                    mTvStartTime.setText(time);
                } else if (type==TIMEPICKER_START1){
                    mTvStartTime1.setText(time);
                } else if (type==TIMEPICKER_END){
                    mTvEndTime.setText(time);
                } else if (type==TIMEPICKER_END1){
                    mTvEndTime1.setText(time);
                }
            }
        }, mHour, mMinute, true);
        mTimeSetDialog.show();

    }
    /**
     * Must be set before the user confirms, since the listener is held only in this field.
     */
    public void setOnTimeSetListener(OnBusinessTimeSetListener listener) {
     this.listener=listener;
    }
    /**
     * Receives the four field texts in the order first start, first end, second start, second end.
     */
    public interface OnBusinessTimeSetListener{
        void setTime(String begin,String endtime, String begin1, String endtime1);
    }
}
