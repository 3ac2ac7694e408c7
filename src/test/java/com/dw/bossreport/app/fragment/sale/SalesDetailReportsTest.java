/*
 * Drives five sales reports from the main menu after logging in, and checks each screen against
 * figures computed by SQL over the same tables. The reports are return analysis with its per-dish
 * drill-down, month average against the prior month and prior year, per-thousand-guest sales by
 * category and by dish, live tables down to a single bill, and sales targets. Each test opens a
 * report through open(), which clicks the item in the sales menu and waits for the fragment in
 * fl_content. waitForRow then finds the row whose visible texts contain a given name, and that
 * row's fields are compared with query results.
 */
package com.dw.bossreport.app.fragment.sale;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.activity.SettingActivity;
import com.dw.bossreport.app.activity.login.AccountLoginActivity;
import com.dw.bossreport.app.dialogFragment.DepartReturnProductFragment;
import com.dw.bossreport.util.DataFormatUtils;
import com.dw.bossreport.util.MoneyUtils;
import com.dw.bossreport.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 退菜分析, 环比同期, 单品千次, 门店汇总, 营业目标: opened from the 销售 menu after login. */
public class SalesDetailReportsTest extends StandInTest {

    /**
     * Only the tail of a condition: the caller writes the column first and passes the same column
     * as %s. So "THSJ" + format(TODAY, "THSJ") reads THSJ >= CURRENT_DATE and THSJ < DATEADD(DAY,
     * 1, CURRENT_DATE), which covers the current day as a half-open range.
     */
    private static final String TODAY = " >= CURRENT_DATE and %s < DATEADD(DAY, 1, CURRENT_DATE)";

    @Test
    public void returnsPerStoreThenDishesOfOneStore() throws IOException {
        MainActivity main = logInAs("1001", "123");
        Fragment report = open(main, R.id.linear_returnAnalysis, ReturnProductFragment.class);
        View row = waitForRow(report, R.id.rv_returnProduct, "川味小馆东门店");
        // The store row is checked against store code 010101's returns (TCMXXX by THSJ) for today.
        String where = " from TCMXXX where BMBH = '010101' and THSJ" + String.format(TODAY, "THSJ");
        // The count goes through Float, so a count of 3 is expected on screen as "3.0".
        assertEquals(String.valueOf(Float.parseFloat(queryValue("select count(*)" + where))), text(row, R.id.tv_returnProductCount));
        assertEquals(money(queryValue("select sum(JE)" + where)), text(row, R.id.tv_returnProductMoney));
        // The second pair of figures comes from FJZJL over FJZSJ, using the same today range.
        String reversed = " from FJZJL where BMBH = '010101' and FJZSJ" + String.format(TODAY, "FJZSJ");
        assertEquals(String.valueOf(Float.parseFloat(queryValue("select count(*)" + reversed))), text(row, R.id.tv_returnCount));
        // Kept so the test can confirm the row returns to today's figure after stepping back one
        // day.
        String todays = money(queryValue("select sum(JE)" + reversed));
        assertEquals(todays, text(row, R.id.tv_returnMoney));
        // Going forward from today is refused with a toast, and the report stays on today.
        report.getView().findViewById(R.id.img_next).performClick();
        waitForToast("当前时间已为今天，下一天无数据");
        // The main looper is idled 600 ms between arrow presses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        report.getView().findViewById(R.id.img_pre).performClick();
        // Yesterday runs from midnight a day ago up to, but not including, today's midnight.
        String yesterdays = money(queryValue("select sum(JE) from FJZJL where BMBH = '010101' and FJZSJ >= DATEADD(DAY, -1, CURRENT_DATE) and FJZSJ < CURRENT_DATE"));
        // The row is looked up again on every poll because the list reloads for the new date.
        idleUntil(() -> yesterdays.equals(text(waitForRow(report, R.id.rv_returnProduct, "川味小馆东门店"), R.id.tv_returnMoney)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        report.getView().findViewById(R.id.img_next).performClick();
        idleUntil(() -> todays.equals(text(waitForRow(report, R.id.rv_returnProduct, "川味小馆东门店"), R.id.tv_returnMoney)));
        // Fetched again after the list has reloaded for today.
        row = waitForRow(report, R.id.rv_returnProduct, "川味小馆东门店");

        row.performClick();
        // Clicking a store row replaces the content with the per-dish return list.
        idleUntil(() -> shown(main) instanceof DepartReturnProductFragment);
        // Grouped by dish and ordered by returned amount, largest first, so the top row is the
        // dish with the most returned money.
        String dish = queryValue("select XMMC" + where + " group by XMMC order by sum(JE) desc");
        View dishRow = waitForRow(shown(main), R.id.rv_departReturn, dish);
        assertEquals(money(queryValue("select sum(JE)" + where + " and XMMC = '" + dish + "'")), text(dishRow, R.id.tv_returnAllMoney));
        // The dish's detail list starts collapsed, and a click on linear_itemView expands it.
        assertEquals(View.GONE, dishRow.findViewById(R.id.linear_rv_item).getVisibility());
        dishRow.findViewById(R.id.linear_itemView).performClick();
        idleFor(100);
        assertEquals(View.VISIBLE, dishRow.findViewById(R.id.linear_rv_item).getVisibility());
        // The first inner row is expected to be the earliest return, which matches the query's
        // order by THSJ.
        View first = ((RecyclerView) dishRow.findViewById(R.id.rv_returnDetail)).getChildAt(0);
        String one = where + " and XMMC = '" + dish + "' order by THSJ";
        assertEquals(queryValue("select ZH" + one), text(first, R.id.tv_deskNo));
        // Minutes from ordering (DCSJ) to return (THSJ), cut down by integer division: 150 seconds
        // shows as "2分".
        assertEquals(Integer.parseInt(queryValue("select DATEDIFF(SECOND, DCSJ, THSJ)" + one)) / 60 + "分", text(first, R.id.tv_timeInterval));
        // Date and time are expected on two lines, joined by CHAR(10).
        assertEquals(queryValue("select FORMATDATETIME(THSJ, 'yyyy-MM-dd') || CHAR(10) || FORMATDATETIME(THSJ, 'HH:mm:ss')" + one),
                text(first, R.id.tv_returnTime));
        first.findViewById(R.id.linear_innerItemView).performClick();
        // The return reason appears only after the inner row is clicked.
        assertEquals(View.VISIBLE, first.findViewById(R.id.linear_returnReason).getVisibility());
        assertEquals(queryValue("select THYY" + one), text(first, R.id.tv_reason));
    }

    @Test
    public void monthAverageAgainstPriorMonthAndPriorYear() throws IOException {
        MainActivity main = logInAs("1001", "123");
        Fragment report = open(main, R.id.linear_sales_ratio, SalesRatioFragment.class);
        View row = waitForRow(report, R.id.rv_salesRatio, "川味小馆东门店");
        LocalDate today = LocalDate.now();
        // Month to date: from the first of this month through today, inclusive.
        BigDecimal now = turnover("010101", today.withDayOfMonth(1), today);
        // The same span one year back.
        BigDecimal lastYear = turnover("010101", today.minusYears(1).withDayOfMonth(1), today.minusYears(1));
        // Without prior-year sales, ratio would fall back to "0.0%" and the comparison would check
        // nothing.
        assertTrue(lastYear.signum() > 0);
        // The daily average is month-to-date turnover divided by the day of the month, to 2
        // places, for example 1000 on day 3 gives 333.33.
        assertEquals(String.valueOf(now.divide(new BigDecimal(today.getDayOfMonth()), 2, RoundingMode.HALF_UP).doubleValue()),
                text(row, R.id.tv_dayAverage));
        assertEquals(ratio(now, lastYear), text(row, R.id.tv_lastYear));
        LocalDate lastMonth = today.minusMonths(1);
        // minusMonths clamps the day, so on March 31 the prior span runs from Feb 1 to Feb 28 or
        // 29.
        assertEquals(ratio(now, turnover("010101", lastMonth.withDayOfMonth(1), lastMonth)), text(row, R.id.tv_lastMonth));
        View noHistory = waitForRow(report, R.id.rv_salesRatio, "川味小馆西门店");
        // A store with no prior-year sales shows "0.0%", which is the zero-base branch of ratio.
        assertEquals("0.0%", text(noHistory, R.id.tv_lastYear));
    }

    @Test
    public void perThousandGuestsByCategoryAndByDish() throws IOException {
        MainActivity main = logInAs("1001", "123");
        Fragment report = open(main, R.id.linear_sales_singleThousand, SingleThousandFragment.class);
        // Line items joined to their bill headers, keeping only bills dated today.
        String sales = " from XSMXXX m join XSJBXX h on h.XSDH = m.XSDH where h.JYSJ" + String.format(TODAY, "h.JYSJ");
        // Today's guests are the sum of JCRS over all of today's bills.
        String lks = queryValue("select sum(JCRS) from XSJBXX where JYSJ" + String.format(TODAY, "JYSJ"));
        // The category with the largest quantity sold; ties go to the lower SSLBBM, so the
        // expected top row is fixed.
        String top = queryValue("select m.SSLBMC" + sales + " group by m.SSLBBM, m.SSLBMC order by sum(m.SL) desc, m.SSLBBM");
        View row = waitForRow(report, R.id.rv_thousand, top);
        assertEquals(DataFormatUtils.formatData(lks), ((TextView) report.getView().findViewById(R.id.tv_lks)).getText().toString());
        BigDecimal sl = new BigDecimal(queryValue("select sum(m.SL)" + sales + " and m.SSLBMC = '" + top + "'"));
        // Per thousand guests is quantity × 1000 / guests, to 2 places: 12 sold over 480 guests
        // gives 25.00, printed as 25.0.
        float qc = sl.multiply(new BigDecimal(1000)).divide(new BigDecimal(lks), 2, RoundingMode.HALF_UP).floatValue();
        assertEquals(DataFormatUtils.formatData(qc + ""), text(row, R.id.tv_thousand));

        // Switches the list from categories to single dishes.
        report.getView().findViewById(R.id.rb_singleThousand).performClick();
        String dish = queryValue("select m.XMMC" + sales + " group by m.XMBH, m.XMMC order by sum(m.SL) desc, m.XMBH");
        waitForRow(report, R.id.rv_thousand, dish);
        // The first click on the column title sorts ascending and the second sorts descending, as
        // the two checks below expect.
        report.getView().findViewById(R.id.tv_title_thousand).performClick();
        idleFor(100);
        List<Float> ascending = column(report, R.id.tv_thousand);
        for (int i = 1; i < ascending.size(); i++) assertTrue(ascending.toString(), ascending.get(i - 1) <= ascending.get(i));
        report.getView().findViewById(R.id.tv_title_thousand).performClick();
        idleFor(100);
        List<Float> descending = column(report, R.id.tv_thousand);
        for (int i = 1; i < descending.size(); i++) assertTrue(descending.toString(), descending.get(i - 1) >= descending.get(i));
    }

    @Test
    public void liveTablesPerStoreThenOpenBillsThenBillDetail() throws IOException {
        MainActivity main = logInAs("1001", "123");
        Fragment report = open(main, R.id.linear_live_desk, LiveDeskFragment.class);
        View row = waitForRow(report, R.id.rvMdtj, "茶饮铺北门店");
        // Open amount: YS of store 010201's bills, counted only when the bill's WMDBH still
        // appears in WMLSB.
        String open = queryValue("select sum(YS) from WMLSBJB where BMBH = '010201' and WMDBH in (select WMDBH from WMLSB)");
        // coalesce turns "no sales today" into 0 rather than null, so getChineseMoney and
        // BigDecimal get a number.
        String paid = queryValue("select coalesce(sum(JEZJ), 0) from XSJBXX where BMBH = '010201' and JYSJ" + String.format(TODAY, "JYSJ"));
        assertEquals(MoneyUtils.getChineseMoney(open), text(row, R.id.tvWjje));
        assertEquals(MoneyUtils.getChineseMoney(paid), text(row, R.id.tvYjje));
        // The total is open plus paid, passed as a plain string so no exponent form reaches the
        // formatter.
        assertEquals(MoneyUtils.getChineseMoney(new BigDecimal(open).add(new BigDecimal(paid)).toPlainString()), text(row, R.id.tvZje));

        row.findViewById(R.id.root).performClick();
        idleUntil(() -> shown(main) instanceof LiveDeskUnPayListFragment);
        View bill = waitForRow(shown(main), R.id.rvUnPayList, "C3");
        // Table C3 is expected to be the store's only open bill.
        assertEquals(1, ((RecyclerView) shown(main).getView().findViewById(R.id.rvUnPayList)).getChildCount());
        assertEquals(queryValue("select FORMATDATETIME(JYSJ, 'HH:mm') from WMLSBJB where ZH = 'C3'"), text(bill, R.id.tvKdsj));
        // The back arrow shows once the view has drilled below the store list.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_back).getVisibility());

        bill.findViewById(R.id.root).performClick();
        // Waits for a waiter line so that the detail has loaded, not just the fragment.
        idleUntil(() -> shown(main) instanceof LiveDeskUnPayDetailFragment
                && visibleTexts(shown(main).getView()).contains("点单员：服务员004"));
        List<String> detail = visibleTexts(shown(main).getView());
        // The bill is expected to show both waiters and the dish.
        assertTrue(detail.toString(), detail.contains("点单员：服务员003") && detail.contains("珍珠奶茶"));
        int minutes = Integer.parseInt(queryValue("select DATEDIFF(MI, JYSJ, GETDATE()) from WMLSBJB where ZH = 'C3'"));
        String seated = ((TextView) shown(main).getView().findViewById(R.id.tvJcsj)).getText().toString();
        // The clock can pass a minute boundary between rendering and the query, so one minute less
        // is also accepted.
        assertTrue(seated, seated.equals(minutes + "分钟") || seated.equals(minutes - 1 + "分钟"));

        main.findViewById(R.id.iv_back).performClick();
        idleUntil(() -> shown(main) instanceof LiveDeskUnPayListFragment);
        main.findViewById(R.id.iv_back).performClick();
        idleUntil(() -> shown(main) instanceof LiveDeskFragment);
        // Backing out twice returns to the store list and restores its title.
        assertEquals("门店汇总", ((TextView) main.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void targetsOnlyOnTheTargetServer() {
        MainActivity main = logInAs("7001", "123");
        Dialog menu = menu(main);
        // Account 7001's server has no targets report, so the menu hides that entry while the
        // live-desk entry stays.
        assertEquals(View.GONE, menu.findViewById(R.id.linear_yymb).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.linear_live_desk).getVisibility());
    }

    @Test
    public void targetsPerStoreSortedFilteredAndByMonth() throws IOException {
        // The agreeYszc flag is stored before the login screen is built.
        SPUtil.put(RuntimeEnvironment.getApplication(), "agreeYszc", true);
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        // right_con opens the server settings screen.
        login.getWindow().findViewById(R.id.right_con).performClick();
        SettingActivity setting = next(login, SettingActivity.class);
        ((EditText) setting.findViewById(R.id.et_ip)).setText("xd.reportsite.example");
        ((EditText) setting.findViewById(R.id.et_port)).setText(String.valueOf(port));
        ((EditText) setting.findViewById(R.id.et_db_name)).setText("server");
        // Checking the settings must succeed before the login below is made against that server.
        setting.findViewById(R.id.tv_check).performClick();
        waitForToast("服务器设置成功");
        ((EditText) login.findViewById(R.id.et_account)).setText("7001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        waitForNext(login, MainActivity.class);
        MainActivity main = next(login, MainActivity.class);
        // Lets the calls started by login finish before the menu is opened.
        idleUntilCallsDone();

        YymbFragment report = (YymbFragment) open(main, R.id.linear_yymb, YymbFragment.class);
        // yyyy-MM, the first seven characters of the ISO date, which is the form NY is matched
        // against.
        String month = LocalDate.now().toString().substring(0, 7);
        String targets = " from MDYYMB where NY = '" + month + "'";
        // The header is empty until the targets load.
        idleUntil(() -> text(report.getView(), R.id.tvAllStoreNum).length() > 0);
        assertEquals(queryValue("select count(*)" + targets), text(report.getView(), R.id.tvAllStoreNum));
        // stripTrailingZeros plus toPlainString turns 12000.00 into "12000" without exponent form.
        assertEquals(new BigDecimal(queryValue("select sum(MBYYE)" + targets)).stripTrailingZeros().toPlainString(),
                text(report.getView(), R.id.tvAllMbyye));
        // Completion rate is the store's sales for the target month divided by its target MBYYE.
        String byRate = "select j.BMMC from MDYYMB t join JGSZ j on j.BMBH = t.BMBH where t.NY = '" + month + "' order by "
                + "(select sum(h.JEZJ) from XSJBXX h where h.BMBH = t.BMBH and FORMATDATETIME(h.JYSJ, 'yyyy-MM') = t.NY) / t.MBYYE";
        // The default order puts the highest completion rate first.
        assertEquals(queryValue(byRate + " desc"), text(rowAt(report, 0), R.id.tvStoreName));

        report.getView().findViewById(R.id.tvFilter).performClick();
        // Filter item 1 orders by completion rate from low to high.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idleFor(100);
        assertEquals("完成率从低到高", text(report.getView(), R.id.tvFilter));
        assertEquals(queryValue(byRate), text(rowAt(report, 0), R.id.tvStoreName));

        report.getView().findViewById(R.id.tvFilter).performClick();
        // Filter item 2 opens a dialog for a completion-rate range.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idleFor(100);
        Dialog range = ShadowDialog.getLatestDialog();
        ((EditText) range.findViewById(R.id.tv_startTime)).setText("90");
        ((EditText) range.findViewById(R.id.tv_endTime)).setText("50");
        range.findViewById(R.id.tv_sure).performClick();
        // A start above the end is refused with a toast and the dialog stays open.
        waitForToast("开始完成率不能大于结束完成率");
        ((EditText) range.findViewById(R.id.tv_startTime)).setText("0");
        ((EditText) range.findViewById(R.id.tv_endTime)).setText("50");
        range.findViewById(R.id.tv_sure).performClick();
        idleFor(100);
        assertEquals("完成率从0到50", text(report.getView(), R.id.tvFilter));
        RecyclerView list = report.getView().findViewById(R.id.rvList);
        // Rates are counted as percent up to 50 inclusive; a store with no sales that month has a
        // null rate and is not counted.
        assertEquals(queryValue("select count(*) from MDYYMB t where t.NY = '" + month + "' and (select sum(h.JEZJ) from XSJBXX h "
                + "where h.BMBH = t.BMBH and FORMATDATETIME(h.JYSJ, 'yyyy-MM') = t.NY) * 100 / t.MBYYE <= 50"), String.valueOf(list.getAdapter().getItemCount()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        report.getView().findViewById(R.id.img_next).performClick();
        // Moving forward from the current month is refused with a toast.
        waitForToast("当前已为本月，无下一月数据");
        report.getView().findViewById(R.id.img_pre).performClick();
        String prior = LocalDate.now().minusMonths(1).toString().substring(0, 7);
        String count = queryValue("select count(*) from MDYYMB where NY = '" + prior + "'");
        // The header count switches to the prior month's number of targets once that month loads.
        idleUntil(() -> count.equals(text(report.getView(), R.id.tvAllStoreNum)));
        assertEquals(prior, text(report.getView(), R.id.tv_time));
    }

    // ------------------------------------------------------------------------------------ helpers

    private static Dialog menu(MainActivity main) {
        // A short idle happens before the menu is opened.
        idleFor(300);
        // Opens the sales tab's menu dialog; the second id is one of the items in that menu.
        return openMenu(main, R.id.tv_sales, R.id.linear_sales_singleThousand);
    }

    private static Fragment open(MainActivity main, int item, Class<? extends Fragment> type) {
        menu(main).findViewById(item).performClick();
        // Also requires the view to exist, so callers can search it as soon as this returns;
        // before any fragment is shown, shown() is null and isInstance fails.
        idleUntil(() -> type.isInstance(shown(main)) && shown(main).getView() != null);
        return shown(main);
    }

    private static Fragment shown(MainActivity main) {
        // Whatever fragment currently fills the content frame.
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /** The row of the list that shows the text, once it shows. */
    private static View waitForRow(Fragment f, int list, String textShown) {
        // A one-slot array lets the lambda hand the match back.
        View[] found = new View[1];
        idleUntil(() -> {
            RecyclerView rv = f.getView().findViewById(list);
            // Only attached children are searched, so rows scrolled off screen are never found;
            // when two rows match, the later one wins.
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (visibleTexts(rv.getChildAt(i)).contains(textShown)) found[0] = rv.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View rowAt(YymbFragment f, int i) {
        // Child i in attached order, which is screen order while the list is not scrolled.
        return ((RecyclerView) f.getView().findViewById(R.id.rvList)).getChildAt(i);
    }

    private static List<Float> column(Fragment f, int id) {
        // Always reads rv_thousand; id picks the field within each row.
        RecyclerView rv = f.getView().findViewById(R.id.rv_thousand);
        List<Float> out = new ArrayList<>();
        // Thousands separators are removed before parsing, so "1,234.5" becomes 1234.5.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(Float.parseFloat(text(rv.getChildAt(i), id).replace(",", "")));
        return out;
    }

    private static String money(String value) {
        // Passing through Float gives the formatter a decimal form, such as "3.0" for a sum of 3.
        return DataFormatUtils.formatMoneyData("" + Float.parseFloat(value));
    }

    /** A change in percent as the list shows it: "+12.5%", "0.0%", "-3.92%". */
    private static String ratio(BigDecimal now, BigDecimal before) {
        // A zero base gives 0 instead of dividing by zero. With now 1125 and before 1000, the
        // change is 125 × 100 / 1000 = 12.50, and the float prints as 12.5.
        float v = before.signum() == 0 ? 0 : now.subtract(before).multiply(new BigDecimal(100)).divide(before, 2, RoundingMode.HALF_UP).floatValue();
        // Only positive values get a sign, giving "+12.5%"; zero prints as "0.0%" and negatives
        // keep their own minus.
        return (v > 0 ? "+" : "") + v + "%";
    }

    private static BigDecimal turnover(String store, LocalDate from, LocalDate to) throws IOException {
        // The end date is inclusive because the bound is less than the next day; coalesce returns
        // 0 for a store with no sales.
        return new BigDecimal(queryValue("select coalesce(sum(JEZJ), 0) from XSJBXX where BMBH = '" + store
                + "' and JYSJ >= '" + from + "' and JYSJ < '" + to.plusDays(1) + "'"));
    }
}
