/*
 * Opens 茶饮铺北门店's order screen and flips its open state twice through the state dialog.
 * ZYPTMD.IS_SHOW and the box label are checked after each change and after reloading the shop. The
 * test starts from whatever state the row holds and ends with that state restored.
 */
package com.dw.bossreport.app.dialogFragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.activity.member.SelfRunShop;
import com.dw.bossreport.app.fragment.member.DeliveryAutoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

/** The shop state box opens the dialog; 立即闭店 / 立即开店 change the platform's state, which the shop info then reports. */
public class OpenOrCloseStoreFragmentTest extends SelfRunShop {

    private static final String STATE = "select IS_SHOW from ZYPTMD where BMBH = 'CY01'";

    @Test
    public void closingAndOpeningShowInTheShopInfo() throws IOException {
        MainActivity main = logInAs("1001", "123");
        DeliveryAutoFragment shop = SelfRunShop.open(main, "茶饮铺北门店");
        CheckBox state = shop.getView().findViewById(R.id.cb_shop_state);
        // Waits until the label matches the stored state.
        idleUntil(() -> state.getText().toString().equals(label(STATE)));
        boolean open = "1".equals(queryValue(STATE));

        // The dialog offers the action opposite to the current state: an open shop ("1") gets 立即闭店
        // and ends as "0".
        toggle(state, open ? "立即闭店" : "立即开店");
        assertEquals(open ? "0" : "1", queryValue(STATE));
        assertEquals(open ? "已闭店" : "营业中", state.getText().toString());

        // Another shop and back: the shop info now reports the changed state.
        SelfRunShop.reselect(main, "茶饮铺中心店");
        SelfRunShop.reselect(main, "茶饮铺北门店");
        idleUntil(() -> state.getText().toString().equals(open ? "已闭店" : "营业中"));

        toggle(state, open ? "立即开店" : "立即闭店");
        assertEquals(open ? "1" : "0", queryValue(STATE));
    }

    /**
     * Maps "1" to 营业中 and any other value to 已闭店. IOException is wrapped so this can run inside
     * idleUntil.
     */
    private static String label(String sql) {
        try {
            return "1".equals(queryValue(sql)) ? "营业中" : "已闭店";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void toggle(CheckBox state, String action) {
        state.performClick();
        idleFor(100);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView sure = dialog.findViewById(R.id.tv_sure);
        // Fails if the dialog's button does not offer the expected action.
        assertEquals(action, sure.getText().toString());
        // Clears earlier toasts, so the wait below sees the 操作成功 from this tap rather than one
        // left by the first toggle.
        ShadowToast.reset();
        // the dialog takes one tap in 800 ms
        idleFor(900);
        sure.performClick();
        waitForToast("操作成功");
    }
}
