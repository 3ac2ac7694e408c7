/*
 * These tests cover the sales-tab reports. Each logs in, opens a menu item with open, and compares
 * the fragment's fields and chart calls with sums queried from XSJBXX and XSMXXX. The static
 * helpers open, sum, monthTotal, pick and chartCall are also used by SaleFiltersTest. The day
 * reports step back to the previous day and refuse to step past today. The month trend refuses to
 * step past the current month. The rank report also remembers its sort and checks its date range.
 */
package com.dw.bossreport.app.fragment.sale;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.support.v4.app.Fragment;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.activity.StoreListAct;
import com.dw.bossreport.app.dialogFragment.TimeSelectDialogFragment;
import com.dw.bossreport.util.DataFormatUtils;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 销售 tab reports, opened from the menu after login. */
public class SaleReportsTest extends StandInTest {

    /** Opens a 销售 menu item and returns the fragment it shows. */
    static <T extends Fragment> T open(MainActivity main, int item, String tag) {
        idleFor(500);
        Dialog menu = openMenu(main, R.id.tv_sales, item);
        menu.findViewById(item).performClick();
        // The menu click shows the fragment later, so the method waits until the tag is
        // registered.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // The cast is unchecked, so the caller's T must match the fragment registered under the
        // tag.
        return (T) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static String sum(String what, LocalDate day) throws IOException {
        // This sums a column over all stores for the single day [day, day + 1); what is a column
        // name placed into the SQL.
        return queryValue("select coalesce(sum(" + what + "), 0) from XSJBXX where JYSJ >= '" + day
                + "' and JYSJ < '" + day.plusDays(1) + "'");
    }

    /** Lets the screen's delayed steps (end of a refresh) run, as time passing does. */
    /** The figures the chart page gets: the last javascript call loaded into the view once the page is loaded. */
    static String chartCall(android.webkit.WebView chart) {
        ShadowWebView web = shadowOf(chart);
        // Calling onPageFinished on the view's own client runs what the fragment does once the
        // page has loaded. The javascript: URL it loads then becomes the last loaded URL, which is
        // returned.
        web.getWebViewClient().onPageFinished(chart, web.getLastLoadedUrl());
        return web.getLastLoadedUrl();
    }

    @Test
    public void turnOverShowsPerStoreTotalsAndStepsDays() throws IOException {
        MainActivity main = logInAs("1001", "123");
        TurnOverFragment f = open(main, R.id.linear_turnOver, "turnOverFrm");
        LocalDate today = LocalDate.now();
        String total = DataFormatUtils.formatData(sum("JEZJ", today));
        idleUntil(() -> total.equals(f.mTvShowValue.getText().toString()));
        String top = queryValue("select top 1 JEZJ from (select BMBH, sum(JEZJ) as JEZJ from XSJBXX where JYSJ >= CURRENT_DATE "
                + "group by BMBH) order by JEZJ desc");
        String call = chartCall(f.mEChartView);
        // The call must be loadChart(0, ...) and its data must end with that largest total, as in
        // ",1234.5]);".
        assertTrue(call, call.startsWith("javascript:loadChart(0,") && call.endsWith("," + top + "]);"));
        // Switching to the guest figure shows the JCRS sum for today on a single page, so paging
        // forward is refused.
        f.mRbJcrs.performClick();
        idleFor(100);
        assertEquals(DataFormatUtils.formatData(sum("JCRS", today)), f.mTvShowValue.getText().toString());
        assertEquals("1/1", f.mTvCurrentPage.getText().toString());
        f.getView().findViewById(R.id.tv_nextPage).performClick();
        waitForToast("当前已经为末页了");

        settle();
        // Stepping past today is refused with a toast; the report is switched back to revenue and
        // stepped to yesterday.
        f.mImgNext.performClick();
        waitForToast("当前时间已为今天，下一天无数据");
        f.mRbYy.performClick();
        f.mImgPre.performClick();
        String before = DataFormatUtils.formatData(sum("JEZJ", today.minusDays(1)));
        idleUntil(() -> before.equals(f.mTvShowValue.getText().toString()));
    }

    @Test
    public void storesWithoutSalesListAndSearch() throws IOException {
        MainActivity main = logInAs("1001", "123");
        // The query lists user 0001's stores with no sale since the start of today, in BMBH order.
        // The list screen must show exactly these, in that order.
        String closed = queryValue("select listagg(BMMC, ',') within group (order by BMBH) from JGSZ j where BMBH in "
                + "(select BMBH from YHBMQXSZ where YHBH = '0001') and not exists (select 1 from XSJBXX h where "
                + "h.BMBH = j.BMBH and h.JYSJ >= CURRENT_DATE)");
        idleUntil(() -> main.findViewById(R.id.ll_store_num) != null && main.findViewById(R.id.ll_store_num).isShown());
        settle();
        main.findViewById(R.id.ll_store_num).performClick();
        StoreListAct list = next(main, StoreListAct.class);
        idleFor(100);
        List<String> shown = visibleTexts(list.findViewById(R.id.rv_depart));
        assertEquals(closed, String.join(",", shown));
        ((EditText) list.findViewById(R.id.et_search)).setText("南门");
        idleFor(100);
        assertEquals(Arrays.asList("川味小馆南门店"), visibleTexts(list.findViewById(R.id.rv_depart)));
    }

    @Test
    public void singleRankSortsAndRemembersAndChecksRange() throws IOException {
        MainActivity main = logInAs("1001", "123");
        SingleRankFragment f = open(main, R.id.linear_sales_singleRank, "SingleRankFragment");
        String dishes = "(select m.XMBH, sum(m.XSJEXJ) as je, sum(m.SL) as sl from XSMXXX m join XSJBXX h on h.XSDH = m.XSDH "
                + "where h.JYSJ >= CURRENT_DATE group by m.XMBH)";
        String top = "金额：" + DataFormatUtils.formatData(queryValue("select max(je) from " + dishes));
        idleUntil(() -> top.equals(f.mTvMoney1.getText().toString()));
        // The rank list is expected to hold three rows fewer than there are dishes sold today.
        assertEquals(Integer.parseInt(queryValue("select count(*) from " + dishes)) - 3, f.mRvRank.getAdapter().getItemCount());
        settle();
        f.mRbNum.performClick();
        idleFor(100);
        // Parsing to float and concatenating prints whole quantities with ".0", so 12 shows as
        // "销量：12.0".
        assertEquals("销量：" + Float.parseFloat(queryValue("select max(sl) from " + dishes)), f.mTvSaleNum1.getText().toString());
        // Choosing the quantity sort stores singleSortFlag as 1 in preferences.
        assertEquals(1, PreferenceUtil.getInt(main, "singleSortFlag", 0));

        f.mTvTime.performClick();
        idleFor(100);
        TimeSelectDialogFragment range = (TimeSelectDialogFragment) f.getFragmentManager().findFragmentByTag("TimeSelectDialogFragment");
        LocalDate old = LocalDate.now().minusYears(1);
        // Setting the end a year back, before the start, is refused. Moving the start six days
        // before that end gives a valid seven-day range with no sales.
        pick(range.getView().findViewById(R.id.tv_endTime), old);
        range.getView().findViewById(R.id.tv_sure).performClick();
        waitForToast("开始日期不能晚于结束日期");
        pick(range.getView().findViewById(R.id.tv_startTime), old.minusDays(6));
        range.getView().findViewById(R.id.tv_sure).performClick();
        waitForToast("当前条件没数据");
        // With no data, the first-place name is cleared to "".
        assertEquals("", f.mTvName1.getText().toString());
    }

    /** Sets a date through the date picker the view opens. */
    static void pick(View field, LocalDate day) {
        field.performClick();
        idleFor(100);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month is 0-based, so LocalDate's month is lowered by one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
    }

    @Test
    public void monthTrendShowsTheMonthAndStepsMonths() throws IOException {
        MainActivity main = logInAs("1001", "123");
        MonthTrendFragment f = open(main, R.id.linear_monthTrendChart, "MonthTrendFragment");
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        String month = monthTotal(first);
        idleUntil(() -> month.equals(f.mTvShowValue.getText().toString()));
        String call = chartCall(f.mEChartView);
        assertTrue(call, call.startsWith("javascript:loadMonthTrendLineChart(["));
        settle();
        f.mImgNext.performClick();
        waitForToast("当前已为本月，无下一月数据");
        f.mImgPre.performClick();
        String before = monthTotal(first.minusMonths(1));
        idleUntil(() -> before.equals(f.mTvShowValue.getText().toString()));
        assertEquals(first.minusMonths(1).toString().substring(0, 7), f.mTvTime.getText().toString());
        settle();
        f.mImgNext.performClick();
        // Stepping forward again from last month must return to the current month's total.
        idleUntil(() -> month.equals(f.mTvShowValue.getText().toString()));
        settle();
        // Picking last month through the date picker must give the same total as stepping back
        // did.
        pick(f.mTvTime, first.minusMonths(1));
        idleUntil(() -> before.equals(f.mTvShowValue.getText().toString()));
    }

    static String monthTotal(LocalDate first) throws IOException {
        // The month sum is limited to user 0001's stores and goes through Float before formatting,
        // so the text matches what the page shows.
        String sum = queryValue("select coalesce(sum(JEZJ), 0) from XSJBXX where JYSJ >= '" + first + "' and JYSJ < '"
                + first.plusMonths(1) + "' and BMBH in (select BMBH from YHBMQXSZ where YHBH = '0001')");
        return DataFormatUtils.formatData(Float.parseFloat(sum) + "");
    }

    @Test
    public void timeReportShowsHoursOfTheDayAndStepsDays() throws IOException {
        MainActivity main = logInAs("1001", "123");
        TimeReportFragment f = open(main, R.id.linear_timeReport, "TimeReportFragment");
        String[] today = firstHour(LocalDate.now());
        // chartCall is only made once the view has loaded the timereport asset; before that,
        // onPageFinished would run against an earlier URL.
        idleUntil(() -> "file:///android_asset/timereport.html".equals(shadowOf(f.mChartWebView).getLastLoadedUrl()));
        String call = chartCall(f.mChartWebView);
        assertTrue(call, call.startsWith(today[0]) && call.contains(today[1]));
        settle();
        f.mImgNext.performClick();
        waitForToast("当前时间已为今天，下一天无数据");
        f.mImgPre.performClick();
        String[] yesterday = firstHour(LocalDate.now().minusDays(1));
        idleUntil(() -> "file:///android_asset/timereport.html".equals(shadowOf(f.mChartWebView).getLastLoadedUrl()));
        call = chartCall(f.mChartWebView);
        assertTrue(call, call.startsWith(yesterday[0]) && call.contains(yesterday[1]));
        settle();
        String day = LocalDate.now().minusDays(2).toString();
        pick(f.mTvTime, LocalDate.now().minusDays(2));
        // The time text is the picked date directly followed by DateTimeUtil.getStrWeek of that
        // date.
        assertEquals(day + DateTimeUtil.getStrWeek(day), f.mTvTime.getText().toString());
    }

    /** The label of the day's first hour with sales and its amount, as the chart call shows them. */
    static String[] firstHour(LocalDate day) throws IOException {
        String where = " from XSJBXX where JYSJ >= '" + day + "' and JYSJ < '" + day.plusDays(1) + "'";
        // The smallest HOUR(JYSJ) of the day is the first hour with sales; YS is then summed for
        // that hour alone.
        int h = Integer.parseInt(queryValue("select min(HOUR(JYSJ))" + where));
        float ys = Float.parseFloat(queryValue("select sum(YS)" + where + " and HOUR(JYSJ) = " + h));
        // With h = 9 and YS 123.4, the strings are javascript:loadLineChart(["09:00-10:00" and
        // ],[123.40,. The chart call must start with the first and contain the second.
        return new String[]{String.format("javascript:loadLineChart([\"%02d:00-%02d:00\"", h, h + 1), String.format("],[%.2f,", ys)};
    }
}
