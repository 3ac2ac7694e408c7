/*
 * Two tests drive the profit-analysis screen through the app's UI and compare what it shows with
 * values read straight from the database through queryValue. Both log in, then openProfit goes
 * through the sales menu, the single-store picker and its returned result to reach the fragment
 * tagged "ProfitAnalysisFragment", whose view the tests read. The first test checks income, costs,
 * good ratings, guest count and top category for the store searched as 东门, queried as BMBH
 * '010101'. The second starts from 西门, queried as '010102', which has no cost row for today. It
 * follows the missing-days dialog into the cost entry screen, saves two costs and checks both the
 * page and the mdyycbfy row.
 */
package com.dw.bossreport.app.fragment.sale;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.activity.sale.DepartSingleSelectAty;
import com.dw.bossreport.app.activity.sale.ProfitEditActivity;
import com.dw.bossreport.util.MoneyUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 利润分析 of one store for today, and entering the costs of a day that has none. */
public class ProfitAnalysisFragmentTest extends StandInTest {

    /**
     * The fragment is appended after a column name and formatted with that same name, so "h.JYSJ"
     * + String.format(TODAY, "h.JYSJ") becomes "h.JYSJ >= CURRENT_DATE and h.JYSJ < DATEADD(DAY,
     * 1, CURRENT_DATE)". That is a half-open range covering only today.
     */
    private static final String TODAY = " >= CURRENT_DATE and %s < DATEADD(DAY, 1, CURRENT_DATE)";

    @Test
    public void profitOfAStoreWithCosts() throws IOException {
        MainActivity main = logInAs("1001", "123");
        View page = openProfit(main, "东门");
        // Income is the sum of SSJE over payment rows joined to their sale header, limited to this
        // store's sales of today. The page shows money through MoneyUtils.getChineseMoney, so the
        // expected text goes through the same call.
        String income = queryValue("select sum(p.SSJE) as s from XSFKFS p join XSJBXX h on h.XSDH = p.XSDH "
                + "where h.BMBH = '010101' and h.JYSJ" + String.format(TODAY, "h.JYSJ"));
        // Costs are the nine cost columns of today's mdyycbfy row added together in SQL, giving
        // one figure to compare with tvYycbfy.
        String costs = queryValue("select MDZJ + RGGZ + DF + SF + WLF + GLF + GGXCWLF + YCLSH + QTFY as s from mdyycbfy "
                + "where BMBH = '010101' and RQ = CURRENT_DATE");
        // Good ratings are WMPJXX rows for WMID 'wm010101' with PF of 4 or more, rated today.
        String good = queryValue("select count(*) as n from WMPJXX where WMID = 'wm010101' and PF >= 4 and PJSJ"
                + String.format(TODAY, "PJSJ"));
        // The page fills in from loads the test does not control, so income and the good-rating
        // count together form the ready condition. The other fields are then asserted once.
        settle(() -> text(page, R.id.tvSjsr).equals(MoneyUtils.getChineseMoney(income)) && text(page, R.id.tvHp).equals(good));
        assertEquals(MoneyUtils.getChineseMoney(costs), text(page, R.id.tvYycbfy));
        // The guest count in tvLks is the sum of JCRS over the store's sale headers of today.
        assertEquals(queryValue("select sum(JCRS) as n from XSJBXX where BMBH = '010101' and JYSJ" + String.format(TODAY, "JYSJ")),
                text(page, R.id.tvLks));
        RecyclerView categories = (RecyclerView) page.findViewById(R.id.rvSingleSaleSort);
        // The first row of rvSingleSaleSort must read "1." plus the category with the largest
        // summed SL. Ties are ordered by SSLBBM, so the query's first row is one definite name.
        assertEquals("1." + queryValue("select m.SSLBMC from XSMXXX m join XSJBXX h on h.XSDH = m.XSDH where h.BMBH = '010101' "
                + "and h.JYSJ" + String.format(TODAY, "h.JYSJ") + " group by m.SSLBBM, m.SSLBMC order by sum(m.SL) desc, m.SSLBBM"),
                text(categories.getChildAt(0), R.id.tvXh));
    }

    @Test
    public void missingCostsLeadToTheCostEntry() throws IOException {
        MainActivity main = logInAs("1001", "123");
        View page = openProfit(main, "西门");
        // ProgressDialog is itself an AlertDialog, so the condition excludes it and waits for a
        // shown AlertDialog that is not the loading indicator.
        settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog missing = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog lists the days lacking costs, and its first item must be today as
        // LocalDate.toString prints it (yyyy-MM-dd).
        assertEquals(LocalDate.now().toString(), missing.getListView().getAdapter().getItem(0));
        // The neutral button leads to the cost entry, which main must start for a result.
        missing.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitForNext(main, ProfitEditActivity.class);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The started activity is not run on its own in this environment, so the test builds
        // ProfitEditActivity from the captured intent and takes it through setup.
        ProfitEditActivity edit = Robolectric.buildActivity(ProfitEditActivity.class, started.intent).setup().get();
        assertEquals("门店利润分析填写", text(edit.getWindow().getDecorView(), R.id.tv_center_title));
        idleFor(500);
        // Saving with every cost field empty must be refused with a toast that asks for at least
        // one cost.
        edit.findViewById(R.id.tvSure).performClick();
        waitForToast("费用必须填写其中一项");

        ((EditText) edit.findViewById(R.id.etMdzj)).setText("88");
        ((EditText) edit.findViewById(R.id.etRggz)).setText("150.5");
        edit.findViewById(R.id.tvSure).performClick();
        // With 88 and 150.5 entered, saving must show a new AlertDialog. The condition rules out
        // the earlier missing-days dialog by identity, as well as any ProgressDialog.
        settle(() -> ShadowDialog.getLatestDialog() != missing && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog saved = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(saved.getWindow().getDecorView()).contains("保存成功，是否返回查询报表?"));
        // The negative button of the saved dialog is the one that finishes the edit screen. Its
        // result intent is then handed back to main by hand as RESULT_OK, as a real return would
        // deliver it.
        saved.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(edit::isFinishing);
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());

        LocalDate today = LocalDate.now();
        // The expected management fee is JGSZ.MDYGLF for 010102 divided by the days in the current
        // month, rounded half-up to two places. For example, 3000 over a 31-day month gives 96.77.
        String glf = new BigDecimal(queryValue("select MDYGLF from JGSZ where BMBH = '010102'"))
                .divide(new BigDecimal(today.lengthOfMonth()), 2, RoundingMode.HALF_UP).toString();
        // Entered costs come back with a ¥ prefix and unpadded, so "88" shows as "¥88" and "150.5"
        // as "¥150.5".
        settle(() -> text(page, R.id.tvMdzj).equals("¥88") && text(page, R.id.tvGlf).equals(MoneyUtils.getChineseMoney(glf)));
        assertEquals("¥150.5", text(page, R.id.tvRggz));
        // Reading MDZJ back as "88" shows the row was written for today's date.
        assertEquals("88", queryValue("select MDZJ from mdyycbfy where BMBH = '010102' and RQ = CURRENT_DATE"));
    }

    /** Opens 利润分析 from the sales menu; with no store saved the single-store picker comes first, where the store is searched and picked. */
    private static View openProfit(MainActivity main, String store) {
        idleFor(1000);
        // openMenu opens the sales menu and returns the dialog once it holds linear_store_lirun,
        // and the item is then clicked in that dialog.
        openMenu(main, R.id.tv_sales, R.id.linear_store_lirun).findViewById(R.id.linear_store_lirun).performClick();
        idleFor(50);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // With no store saved, the click must start DepartSingleSelectAty rather than show the
        // fragment directly.
        assertEquals(DepartSingleSelectAty.class.getName(), started.intent.getComponent().getClassName());
        DepartSingleSelectAty pick = Robolectric.buildActivity(DepartSingleSelectAty.class, started.intent).setup().get();
        RecyclerView stores = (RecyclerView) pick.findViewById(R.id.rv_depart);
        // The store list fills in later, so the search text is only typed once the adapter has
        // rows to filter.
        idleUntil(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 0);
        ((EditText) pick.findViewById(R.id.et_search)).setText(store);
        // The search must narrow the list to exactly one row before it is clicked, so the click
        // picks the named store.
        idleUntil(() -> stores.getChildCount() == 1);
        stores.getChildAt(0).performClick();
        Intent result = shadowOf(pick).getResultIntent();
        // Main only shows the fragment looked up below after it receives the picker's result
        // intent.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        idleFor(50);
        return main.getSupportFragmentManager().findFragmentByTag("ProfitAnalysisFragment").getView();
    }
}
