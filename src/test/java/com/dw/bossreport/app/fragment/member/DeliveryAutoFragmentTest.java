/*
 * Tests of the self-run shop delivery page, opened for a store through SelfRunShop.open. Expected
 * orders come from ZYPTDD through orders, by SIGN value: 0 for new, 1 for accepted and -1 for
 * refused. They are compared with the order numbers read off the cards now laid out in the
 * RecyclerView. The tall h2000dp screen keeps every card of the day attached as a child, since
 * shown and row read the laid-out children, not the adapter.
 */
package com.dw.bossreport.app.fragment.member;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.activity.member.SelfRunShop;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shop's orders of today by tab; 接单 and 拒单 move an order to 已完成 / 已取消; 联系客人 dials. */
@Config(qualifiers = "h2000dp")
public class DeliveryAutoFragmentTest extends SelfRunShop {

    /**
     * The fragment ends with "SIGN = ", so orders appends the SIGN value straight after it.
     */
    private static final String TODAY = "from ZYPTDD where BMBH = 'CW02' and CAST(DATELINE AS DATE) = CURRENT_DATE and SIGN = ";

    @Test
    public void acceptAndRefuseMoveOrdersToTheirTabs() throws IOException {
        MainActivity main = logInAs("1001", "123");
        // Opening the shop returns its fragment, so the tabs and the list are found in its view
        // rather than the activity's.
        DeliveryAutoFragment shop = SelfRunShop.open(main, "川味小馆西门店");
        RecyclerView list = shop.getView().findViewById(R.id.rv_delivery_order);
        List<String> fresh = orders(0);
        idleUntil(() -> shown(list).equals(fresh));
        // The test needs at least three new orders today, since it uses the first, second and
        // third.
        String first = fresh.get(0);
        String pay = queryValue("select sum(m.PRICE * m.TOTAL) + max(d.PACKPRICE + d.PSF - d.FULL_SUB_MONEY - d.COUPONMONEY) "
                + "from ZYPTDD d join ZYPTDDMX m on m.ORDERSN = d.ORDERSN where d.ORDERSN = '" + first + "'");
        assertEquals("支付金额：￥" + pay, text(row(list, first), R.id.tv_delivery_order_paymoney));

        // Accept and refuse each open a confirmation dialog that confirm answers before the toast
        // appears.
        row(list, first).findViewById(R.id.bt_order_accept).performClick();
        confirm("是否接收此单");
        waitForToast("操作成功");
        assertEquals("1", queryValue("select SIGN from ZYPTDD where ORDERSN = '" + first + "'"));
        String second = fresh.get(1);
        row(list, second).findViewById(R.id.bt_order_refuse).performClick();
        confirm("是否拒绝此单");
        waitForToast("拒单成功，请联系财务进行退款");
        assertEquals("-1", queryValue("select SIGN from ZYPTDD where ORDERSN = '" + second + "'"));
        // Both orders leave the new tab once their SIGN has changed.
        idleUntil(() -> !shown(list).contains(first) && !shown(list).contains(second));

        String third = fresh.get(2);
        row(list, third).findViewById(R.id.iv_tv_delivery_consumer_tel).performClick();
        // Calling the guest starts an ACTION_DIAL intent with a tel: URI of the order's TEL,
        // checked without dialing.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + queryValue("select TEL from ZYPTDD where ORDERSN = '" + third + "'"), dial.getDataString());

        shop.getView().findViewById(R.id.rb_delivery_finish).performClick();
        List<String> done = orders(1);
        assertTrue(done.contains(first));
        idleUntil(() -> shown(list).equals(done));
        shop.getView().findViewById(R.id.rb_delivery_cancel).performClick();
        List<String> refused = orders(-1);
        assertTrue(refused.contains(second));
        idleUntil(() -> shown(list).equals(refused));
    }

    /** A shop the platform has not given an account id: the order load stops with the coded message. */
    @Test
    public void shopWithoutAccountIdIsIncomplete() {
        MainActivity main = logInAs("1001", "123");
        SelfRunShop.open(main, "川味小馆南门店");
        // The toast view is checked as a TextView and its text is compared, so the wait holds
        // until that exact message appears.
        idleUntil(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof TextView
                && "部门信息不完整".contentEquals(((TextView) ShadowToast.getLatestToast().getView()).getText()));
    }

    private static List<String> orders(int sign) throws IOException {
        // LISTAGG orders by DATELINE, then ORDERSN, both descending, to match the card order shown
        // on the page.
        return Arrays.asList(queryValue("select LISTAGG(ORDERSN, ',') WITHIN GROUP (ORDER BY DATELINE desc, ORDERSN desc) "
                + TODAY + sign).split(","));
    }

    private static void confirm(String question) {
        // Waits for the newest dialog whose title contains the question, so a dialog left over
        // from an earlier step is not confirmed by mistake.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_title).contains(question));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** The order numbers of the shown cards, in order. */
    private static List<String> shown(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The card label carries the "订单编号：" prefix, which is removed to leave the bare order
            // number.
            out.add(text(list.getChildAt(i), R.id.tv_delivery_order_sn).replace("订单编号：", ""));
        }
        return out;
    }

    private static View row(RecyclerView list, String ordersn) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches with endsWith so the label's prefix can stay; the AssertionError lists the
            // shown orders when none match.
            if (text(list.getChildAt(i), R.id.tv_delivery_order_sn).endsWith(ordersn)) return list.getChildAt(i);
        }
        throw new AssertionError(ordersn + " not shown in " + shown(list));
    }
}
