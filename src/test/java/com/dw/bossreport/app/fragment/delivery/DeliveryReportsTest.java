/*
 * Robolectric tests of the 外卖 report pages. Each test logs in, opens one menu item through open or
 * menu, and computes the expected figures with SQL through queryValue. It then polls the live
 * views with idleUntil until they match, because the pages load their data asynchronously. The SQL
 * fragments (REVIEWS, bills, customers) restrict rows to the stores user 0001 may see, so they
 * must stay in step with the account that open logs in with. settle is called before every click
 * that changes a filter or date.
 */
package com.dw.bossreport.app.fragment.delivery;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.util.DataFormatUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 外卖 tab's reports after login; the landing range (今日) reaches all but the first as yesterday. */
public class DeliveryReportsTest extends StandInTest {

    /** Reviews of yesterday of the stores user 0001 may see. */
    private static final String REVIEWS = "from WMPJXX where PJSJ >= DATEADD(DAY, -1, CURRENT_DATE) and PJSJ < CURRENT_DATE "
            + "and WMID in (select j.WMID from JGSZ j join YHBMQXSZ q on q.BMBH = j.BMBH where q.YHBH = '0001')";

    @Test
    public void reviewsShowTheCountsAndListOfThePlatformAndRatingChosen() throws IOException {
        // The page opens on the 美团 platform with every rating, so the first expected counts are
        // filtered on WMPT = '美团' alone.
        MainActivity main = open(R.id.linear_evaluate);
        String mt = queryValue("select count(*) " + REVIEWS + " and WMPT = '美团'");
        // The header label embeds the count, so waiting for "全部(n)" also waits for the reviews
        // request to finish; for example 12 reviews give "全部(12)".
        idleUntil(() -> text(main, R.id.rb_result_all).equals("全部(" + mt + ")"));
        assertEquals("好评(" + queryValue("select count(*) " + REVIEWS + " and WMPT = '美团' and PF >= 4") + ")",
                text(main, R.id.rb_result_good));
        // The list is paged, so it shows at most 20 rows: 35 reviews give 20 rows and 7 give 7.
        idleUntil(() -> rows(main) == Math.min(20, Integer.parseInt(mt)));

        // Both 饿了么 figures are queried before the click so the platform switch is not racing the
        // database calls.
        String elm = queryValue("select count(*) " + REVIEWS + " and WMPT = '饿了么'");
        String elmBad = queryValue("select count(*) " + REVIEWS + " and WMPT = '饿了么' and PF < 3");
        settle();
        main.findViewById(R.id.rb_elm).performClick();
        idleUntil(() -> text(main, R.id.rb_result_all).equals("全部(" + elm + ")"));
        assertEquals("差评(" + elmBad + ")", text(main, R.id.rb_bad));
        settle();
        // Choosing the bad rating filters the list without paging, so the row count must equal the
        // PF < 3 count exactly.
        main.findViewById(R.id.rb_bad).performClick();
        idleUntil(() -> rows(main) == Integer.parseInt(elmBad));
    }

    /** Bills of the day n days back of the stores user 0001 may see. */
    private static String bills(int daysBack) {
        // The window is one day wide and half-open: daysBack 1 gives JYSJ from DATEADD(DAY, -1) up
        // to DATEADD(DAY, 0), which is all of yesterday; daysBack 0 gives today up to tomorrow.
        // Leaving out the "1 - daysBack" upper bound would widen the window to every later day.
        return " from XSJBXX where JYSJ >= DATEADD(DAY, -" + daysBack + ", CURRENT_DATE) and JYSJ < DATEADD(DAY, "
                + (1 - daysBack) + ", CURRENT_DATE) and BMBH in (select BMBH from YHBMQXSZ where YHBH = '0001')";
    }

    @Test
    public void costRatioShowsTheTakeawayShareOfTheDayAndStepsBack() throws IOException {
        MainActivity main = open(R.id.linear_costRatio);
        // Day 0 is checked on the landing date, then img_pre steps one day back and the loop
        // checks day 1; the click after the last pass is not verified.
        for (int day = 0; day <= 1; day++) {
            // new BigDecimal fails on a null sum, so each checked day needs at least one bill in
            // the visible stores.
            BigDecimal all = new BigDecimal(queryValue("select sum(JEZJ)" + bills(day)));
            BigDecimal wm = new BigDecimal(queryValue("select sum(JEZJ)" + bills(day) + " and YCFS = '外卖'"));
            // Sums the takeaway JEZJ per store and keeps the largest, which is the value the top
            // card in rv_deliveryDepart is expected to show.
            String top = queryValue("select max(s) from (select sum(case when YCFS = '外卖' then JEZJ else 0 end) as s"
                    + bills(day) + " group by BMBH) t");
            // The share is rounded half up to 2 places and then turned into a double, which drops
            // trailing zeros: wm 125, all 1000 gives 12.50, shown as "12.5%".
            String ratio = wm.multiply(new BigDecimal(100)).divide(all, 2, RoundingMode.HALF_UP).doubleValue() + "%";
            idleUntil(() -> text(main, R.id.tv_all).equals(DataFormatUtils.formatData(all.toPlainString()))
                    && text(main, R.id.tv_deliveryRatio).equals(ratio));
            assertEquals(DataFormatUtils.formatData(wm.toPlainString()), text(main, R.id.tv_deliveryAll));
            assertTrue(visibleTexts(main.findViewById(R.id.rv_deliveryDepart))
                    .contains("外卖营业额：¥" + DataFormatUtils.formatData(top)));
            settle();
            main.findViewById(R.id.img_pre).performClick();
        }
    }

    @Test
    public void productRankShowsYesterdaysTakeawayDishesByAmountThenByQuantity() throws IOException {
        MainActivity main = open(R.id.linear_productRank);
        String dishes = " from XSMXXX m join XSJBXX h on h.XSDH = m.XSDH where h.YCFS = '外卖' and h.XSDH in (select XSDH"
                + bills(1) + ") group by m.XMBH, m.XMMC";
        // Ties on amount fall back to XMBH ascending, so the expected first dish is deterministic;
        // the amount query uses the same ordering so it picks the same row.
        String byAmount = queryValue("select top 1 m.XMMC" + dishes + " order by sum(m.XSJEXJ) desc, m.XMBH");
        String amount = queryValue("select top 1 sum(m.XSJEXJ)" + dishes + " order by sum(m.XSJEXJ) desc, m.XMBH");
        idleUntil(() -> text(main, R.id.tv_name1).equals(byAmount));
        assertEquals("金额：" + DataFormatUtils.formatData(amount), text(main, R.id.tv_money1));
        // The quantity ranking breaks ties first by amount, then by XMBH, matching the order the
        // page is expected to use.
        String byCount = queryValue("select top 1 m.XMMC" + dishes + " order by sum(m.SL) desc, sum(m.XSJEXJ) desc, m.XMBH");
        settle();
        main.findViewById(R.id.rb_orderBy_num).performClick();
        idleUntil(() -> text(main, R.id.tv_name1).equals(byCount));
    }

    @Test
    public void consumeFrequencyCountsCustomersByOrdersInTheRangeChosen() throws IOException {
        MainActivity main = open(R.id.linear_costCount);
        // The page opens on yesterday and on customers with exactly one order; the 28-day figures
        // are prepared before the range is changed.
        String yesterday = customers(1, 1);
        String once = customers(28, 1);
        String twice = customers(28, 2);
        idleUntil(() -> text(main, R.id.tv_people_num).equals(yesterday));
        settle();
        // tv_time opens the range dialog, and tv_startTime in it opens a DatePickerDialog; each is
        // fetched as the latest shadow dialog after a short idle.
        main.findViewById(R.id.tv_time).performClick();
        idleFor(100);
        Dialog range = ShadowDialog.getLatestDialog();
        range.findViewById(R.id.tv_startTime).performClick();
        idleFor(100);
        LocalDate start = LocalDate.now().minusDays(28);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so getMonthValue() - 1 is passed; a March start
        // date is given as 2.
        picker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        // Only the start is changed; the end keeps the dialog's default, which the customers query
        // takes as ending before today.
        range.findViewById(R.id.tv_sure).performClick();
        idleUntil(() -> text(main, R.id.tv_people_num).equals(once));
        // The per-platform line is checked only for 美团, on the 28-day range with one order per
        // customer.
        assertEquals("美团外卖：" + customers(28, 1, "美团") + " 人", text(main, R.id.tv_mt_people_num));
        settle();
        main.findViewById(R.id.rb_two).performClick();
        idleUntil(() -> text(main, R.id.tv_people_num).equals(twice));
    }

    /** Customers (per platform) with n orders from daysBack days ago up to yesterday. */
    private static String customers(int daysBack, int n, String... platform) throws IOException {
        // Customers are counted per platform and phone number, so the same SJHM on both platforms
        // counts twice. With no platform argument the IN list becomes ('美团', '饿了么'); with one it
        // narrows to that platform. "having count(*) = n" keeps customers with exactly n orders,
        // not at least n.
        return queryValue("select count(*) from (select h.WMPT, w.SJHM from XSJBXX h join WMDDXX w on w.XSDH = h.XSDH "
                + "where h.JYSJ >= DATEADD(DAY, -" + daysBack + ", CURRENT_DATE) and h.JYSJ < CURRENT_DATE and h.WMPT in ('"
                + (platform.length > 0 ? platform[0] : "美团', '饿了么") + "') group by h.WMPT, w.SJHM having count(*) = " + n + ") t");
    }

    /** Account 1901 has the rights but no store. */
    @Test
    public void withoutStoresFrequencyAndReviewsAskForStores() {
        // 1901 is logged in directly rather than through open, because open waits for the landing
        // fragment as 1001.
        MainActivity main = logInAs("1901", "123");
        // A fixed idle is used here instead of waiting for MainFragment.
        idleFor(1000);
        menu(main, R.id.linear_costCount);
        waitForToast("请选择有外卖的门店信息");
        menu(main, R.id.linear_evaluate);
        waitForToast("请选择要查看的顾客评价门店");
    }

    /** Logs in as 1001 and opens an item of the 外卖 menu once the landing page is up. */
    private static MainActivity open(int item) {
        MainActivity main = logInAs("1001", "123");
        // Menu items are only clickable once the landing fragment tagged "MainFragment" is
        // attached; clicking earlier would hit a page still being built.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("MainFragment") != null);
        menu(main, item);
        return main;
    }

    private static void menu(MainActivity main, int item) {
        // openMenu opens the 外卖 drop-down under tv_delivery and returns the view holding the
        // items; the item is then found by its id and clicked.
        openMenu(main, R.id.tv_delivery, item).findViewById(item).performClick();
    }

    /** Lets the refresh layout finish (its closing steps are timed on the looper's clock). */
    private static String text(MainActivity main, int id) {
        // Looks the id up from the decor view, so views of the activity's whole window are found,
        // including those inside fragments.
        return text(main.getWindow().getDecorView(), id);
    }

    private static int rows(MainActivity main) {
        RecyclerView rv = main.findViewById(R.id.rv_comment);
        // Returns -1 while the list is not yet inflated, so idleUntil keeps polling instead of
        // failing; -1 never equals a row count.
        return rv == null ? -1 : rv.getAdapter().getItemCount();
    }
}
