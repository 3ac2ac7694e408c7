/*
 * Opens a self-run shop's order screen and reaches the hours dialog through the state box and its
 * time option. It checks that the four times shown match ZYPTMD for CW01, and that new times and a
 * cleared second period are saved. Reloading the shop then shows the saved values again.
 */
package com.dw.bossreport.app.dialogFragment;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.activity.member.SelfRunShop;
import com.dw.bossreport.app.fragment.member.DeliveryAutoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The state dialog's time option edits the two periods; the platform keeps them and the shop info shows them again. */
public class BusinessTimeSettingFragmentTest extends SelfRunShop {

    /**
     * CONCAT_WS skips NULL arguments, so the expected "11:00,14:30,," also shows that the cleared
     * second period is stored as two empty strings.
     */
    private static final String HOURS = "select CONCAT_WS(',', BEGINTIME, ENDTIME, BEGINTIME1, ENDTIME1) from ZYPTMD where BMBH = 'CW01'";

    @Test
    public void newHoursAreKeptAndShownAgain() throws IOException {
        MainActivity main = logInAs("1001", "123");
        DeliveryAutoFragment shop = SelfRunShop.open(main, "川味小馆东门店");
        String before = queryValue(HOURS);
        // Waits for the shop info to load, so the dialog is filled from it.
        idleUntil(() -> !((TextView) shop.getView().findViewById(R.id.tv_shop_name)).getText().toString().isEmpty());
        View dialog = openTimes(shop);
        // split with limit -1 keeps trailing empty fields: "11:00,14:30,," gives four entries, not
        // two.
        assertEquals(Arrays.asList(before.split(",", -1)), times(dialog));

        pickTime(dialog, R.id.tv_startTime, 11, 0);
        pickTime(dialog, R.id.tv_endTime, 14, 30);
        // clear1 empties both the start and the end of the second period.
        dialog.findViewById(R.id.clear1).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
        waitForToast("营业时间设置成功");
        assertEquals("11:00,14:30,,", queryValue(HOURS));

        // Picking the same shop again reloads its info before the dialog is reopened.
        SelfRunShop.reselect(main, "川味小馆东门店");
        idleFor(500);
        assertEquals(Arrays.asList("11:00", "14:30", "", ""), times(openTimes(shop)));
    }

    /** The state box, then the dialog's time option: the hours dialog. */
    private static View openTimes(DeliveryAutoFragment shop) {
        shop.getView().findViewById(R.id.cb_shop_state).performClick();
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_timeSet).performClick();
        idleFor(100);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static List<String> times(View dialog) {
        return Arrays.asList(text(dialog, R.id.tv_startTime), text(dialog, R.id.tv_endTime),
                text(dialog, R.id.tv_startTime1), text(dialog, R.id.tv_endTime1));
    }

    private static void pickTime(View dialog, int field, int hour, int minute) {
        dialog.findViewById(field).performClick();
        idleFor(100);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the picker to the wanted time and confirms it, which fills the field that was
        // clicked.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
    }
}
