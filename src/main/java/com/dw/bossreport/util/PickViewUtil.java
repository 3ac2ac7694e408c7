/*
 * Both pickers follow the same order: build the dialog, attach the cancel and dismiss callbacks
 * through setCallbacks, call listen.onInit, then show the dialog. The date picker starts at the
 * given date, or today when none is given, and reports the chosen day together with the TextView.
 * The list picker reports only the tapped index.
 */
package com.dw.bossreport.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dw.bossreport.interfaces.IPickListen;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date and item pickers on the framework dialogs. The result goes to the IPickListen together with
 * the TextView the picker was opened for.
 */
public class PickViewUtil {

    /**
     * 日期选择，确定后回调 onDateSure(date, textView)
     */
    public static void showDatePicker(final TextView textView, final IPickListen listen, String title, Date date) {
        // When date is null the picker starts at the current day.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        DatePickerDialog dialog = new DatePickerDialog(textView.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar selected = Calendar.getInstance();
                // clear() zeroes the time fields, so the Date passed on is midnight of the chosen
                // day and does not carry the current time of day.
                selected.clear();
                // The dialog gives month 0-based, as Calendar expects, so no adjustment is needed.
                selected.set(year, month, dayOfMonth);
                listen.onDateSure(selected.getTime(), textView);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        setCallbacks(dialog, listen);
        // onInit runs before show, so the listener can prepare its state before the dialog
        // appears.
        listen.onInit();
        dialog.show();
    }

    /**
     * 单列选择，选中后回调 onStateSure(位置, 0, 0)
     */
    public static void showStatePicker(TextView textView, List<String> items, final IPickListen listen) {
        // The TextView supplies only the context here; unlike the date picker, it is not passed
        // back.
        AlertDialog dialog = new AlertDialog.Builder(textView.getContext())
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the 0-based index into items; the other two arguments are
                        // always 0 here.
                        listen.onStateSure(which, 0, 0);
                    }
                })
                .create();
        setCallbacks(dialog, listen);
        listen.onInit();
        dialog.show();
    }

    private static void setCallbacks(Dialog dialog, final IPickListen listen) {
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // A cancel, such as back or a tap outside, calls onCancle and then the dismiss
                // that follows calls onClose. A pick dismisses without a cancel, so only onClose
                // runs.
                listen.onCancle();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listen.onClose();
            }
        });
    }
}
