/*
 * Checks the 日流水账 screen with the single-store picker. pickStore drives the picker the screen
 * starts for a result and returns its choice to the main screen. The test compares bill lists and
 * one bill's details with queries, then logs in again to see the saved store reused without the
 * picker. count wraps queryValue for whole-number results.
 */
package com.dw.bossreport.app.fragment.sale;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.activity.sale.DailyStreamDetailActivity;
import com.dw.bossreport.app.activity.sale.DepartSingleSelectAty;
import com.dw.bossreport.util.PreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 日流水账 with the single-store picker. */
public class DailyStreamBaseFragmentTest extends StandInTest {

    @Test
    public void journalOfTheChosenStoreAndABill() throws IOException {
        MainActivity main = logInAs("1001", "123");
        openJournal(main);
        pickStore(main, "南门");
        // Month text is a four-digit year plus two-digit month, the suffix of the per-month bill,
        // line and payment tables.
        String month = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMM"));
        // After 南门 is picked, the test waits until all three month tables for store 010103 exist.
        idleUntil(() -> count("select count(*) as n from dbo.sysobjects where XTYPE = 'U' and NAME in ('xsjbxx_010103_" + month
                + "', 'xsmxxx_010103_" + month + "', 'xsfkfs_010103_" + month + "')") == 3);
        RecyclerView bills = (RecyclerView) main.findViewById(R.id.rv_base);
        SmartRefreshLayout refresh = (SmartRefreshLayout) main.findViewById(R.id.srl_refresh);
        // For that store the refresh must finish with an empty list.
        settle(() -> refresh.getState() == RefreshState.None && bills.getChildCount() == 0);

        main.findViewById(R.id.iv_filter).performClick();
        pickStore(main, "东门");
        // The chosen store is saved as JSON in preferences; the later login relies on it.
        assertTrue(PreferenceUtil.getString(main, "dailyStreamDepartName", "").contains("\"bmbh\":\"010101\""));
        String today = " from XSJBXX where BMBH = '010101' and JYSJ >= CURRENT_DATE and JYSJ < DATEADD(DAY, 1, CURRENT_DATE)";
        int n = count("select count(*) as n" + today);
        String newest = queryValue("select XSDH" + today + " order by JYSJ desc");
        // Waits until the list holds all n bills of today with the newest on top.
        settle(() -> bills.getAdapter().getItemCount() == n && newest.equals(text(bills.getChildAt(0), R.id.tv_sale_base_no)));

        // A cancelled bill is recognised by an XSDH ending in "_1".
        String cancelled = queryValue("select XSDH" + today + " and RIGHT(XSDH, 2) = '_1'");
        // The list is newest first, so the bill's position equals the number of later bills: with
        // 4 later bills it sits at position 4.
        int at = count("select count(*) as n" + today + " and JYSJ > (select JYSJ from XSJBXX where XSDH = '" + cancelled + "')");
        bills.scrollToPosition(at);
        // The row exists only once it has been scrolled into view and laid out.
        settle(() -> bills.findViewHolderForAdapterPosition(at) != null);
        View row = bills.findViewHolderForAdapterPosition(at).itemView;
        assertEquals(cancelled, text(row, R.id.tv_sale_base_no));
        row.performClick();
        DailyStreamDetailActivity detail = next(main, DailyStreamDetailActivity.class);
        assertEquals("取消单", text(detail.getWindow().getDecorView(), R.id.tv_center_title));
        RecyclerView dishes = (RecyclerView) detail.findViewById(R.id.rv_goodsList);
        RecyclerView pays = (RecyclerView) detail.findViewById(R.id.rv_paymethod);
        int lines = count("select count(*) as n from XSMXXX where XSDH = '" + cancelled + "'");
        // The first payment line by XH must be among the payment texts shown.
        String method = queryValue("select NR from XSFKFS where XSDH = '" + cancelled + "' order by XH");
        idleUntil(() -> dishes.getChildCount() == lines && visibleTexts(pays).contains(method));
        assertTrue(visibleTexts(dishes).contains(queryValue("select XMMC from XSMXXX where XSDH = '" + cancelled + "' order by XH")));

        // A fresh login reuses the saved store: no picker is started and the same list comes back.
        MainActivity again = logInAs("1001", "123");
        shadowOf(again).clearNextStartedActivities();
        openJournal(again);
        assertNull(shadowOf(again).getNextStartedActivity());
        RecyclerView reopened = (RecyclerView) again.findViewById(R.id.rv_base);
        settle(() -> reopened.getAdapter().getItemCount() == n && newest.equals(text(reopened.getChildAt(0), R.id.tv_sale_base_no)));
    }

    private static void openJournal(MainActivity main) {
        // Lets post-login work finish before opening the sales menu.
        idleFor(1000);
        openMenu(main, R.id.tv_sales, R.id.linear_sales_daily_stream).findViewById(R.id.linear_sales_daily_stream).performClick();
        idleFor(50);
    }

    /** The single-store picker searches the store by part of its name, picks it and returns the choice to the main screen. */
    private static void pickStore(MainActivity main, String part) {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The screen must have started the single-store picker; any other activity fails here.
        assertEquals(DepartSingleSelectAty.class.getName(), started.intent.getComponent().getClassName());
        DepartSingleSelectAty pick = Robolectric.buildActivity(DepartSingleSelectAty.class, started.intent).setup().get();
        RecyclerView stores = (RecyclerView) pick.findViewById(R.id.rv_depart);
        idleUntil(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 0);
        ((EditText) pick.findViewById(R.id.et_search)).setText(part);
        // The search text must narrow the list to exactly one store.
        idleUntil(() -> stores.getChildCount() == 1);
        stores.getChildAt(0).performClick();
        // Tapping that row finishes the picker; its result is forwarded to main as RESULT_OK.
        assertTrue(pick.isFinishing());
        Intent result = shadowOf(pick).getResultIntent();
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        idleFor(50);
    }

    private static int count(String sql) {
        try {
            return Integer.parseInt(queryValue(sql));
        } catch (IOException e) {
            // Rethrown as an unchecked error so callers, including the wait conditions, need no
            // IOException handling.
            throw new AssertionError(e);
        }
    }
}
