/*
 * Dialog for picking a delivery date and entering a note before confirming. The date text starts
 * from the argument or from today's date and can be changed through a system date picker. On
 * confirm, the date and the note text go to the listener, and the dialog then closes. For one
 * configured server address the date row is hidden.
 */
package com.dw.bossreport.app.dialogFragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BaseDialogFragment;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.EventIntervalUtil;
import com.dw.bossreport.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReceiverTimeSelectDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private final static int DATEPICKER_START = 1;
    private SimpleDateFormat dateFormat;
    private String startDate;
    private TextView mTvStart;
    private View llJfrq;
    private EditText mEtMark;

    public static ReceiverTimeSelectDialogFragment newInstance(String startDate) {
        ReceiverTimeSelectDialogFragment fragment = new ReceiverTimeSelectDialogFragment();
        Bundle args = new Bundle();
        args.putString("startDate", startDate);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        startDate = getArguments().getString("startDate");


        View view = inflater.inflate(R.layout.dialog_receiver_time_select, container, false);
        // yyyy-MM-dd matches the text the date picker writes, so default and picked dates share
        // one form.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mTvStart = view.findViewById(R.id.tv_receiveTime);
        llJfrq = view.findViewById(R.id.llJfrq);
        mTvStart.setOnClickListener(this);
        // An empty or null argument falls back to today, so the date label has text when the
        // dialog opens.
        if (TextUtils.isEmpty(startDate)) {
            startDate = dateFormat.format(new Date());
        }

        mTvStart.setText(startDate);
        mEtMark = view.findViewById(R.id.et_mark);

        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        // When Config.IP equals Constants.URL_HZSJM the date row is hidden; the date text keeps
        // its default value and is still sent on confirm.
        if (Config.IP.equals(Constants.URL_HZSJM)) {
            llJfrq.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // Clicks rejected by EventIntervalUtil.canOperate show a toast and do nothing else, and
        // this applies to the date label and cancel too.
        if (!EventIntervalUtil.canOperate()) {
            ToastUtil.showLongToastSafe("请不要频繁点击");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_sure:
                // The date is read from the label text rather than a stored field, so whatever the
                // picker last wrote is what gets sent.
                startDate = mTvStart.getText().toString().trim();

                if (TextUtils.isEmpty(startDate)) {
                    ToastUtil.showShortToastSafe(getActivity(), "请选择交付日期");
                    return;
                }

                try {
                    if (listener != null) {
                        // The second argument, named endDate in the interface, receives the note
                        // text. An exception thrown by the listener is caught and printed, which
                        // skips dismiss and leaves the dialog open; without a listener it also
                        // stays open.
                        listener.timeSelectListener(startDate, mEtMark.getText().toString());
                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_cancel:
                // Unlike confirm, cancel dismisses even when no listener is set.
                if (listener != null) {
                    listener.timeSelectCancel();
                }
                dismiss();
                break;
            case R.id.tv_receiveTime:
                showDatePickerDialog(DATEPICKER_START);
                break;
        }
    }

    /**
     * The picker always opens on today's date rather than on the date already shown in the label.
     */
    private void showDatePickerDialog(final int pickerType) {
        // 获取当前日期为默认日期
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                DatePickerDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // 显示选择的日期
                        String dateStr = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                        mTvStart.setText(dateStr);
                    }
                }, year, month, day);

        dialog.show();
    }

    public OnTimeSelectListener listener;

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The second parameter of timeSelectListener carries the note text, not an end date.
     */
    public interface OnTimeSelectListener {
        void timeSelectCancel();

        void timeSelectListener(String startDate, String endDate);
    }
}
