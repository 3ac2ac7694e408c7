/*
 * Checks the 会员 report screens against SQL run on the same database. Each test logs in, opens one
 * member menu entry and waits for a WebView chart page to load. It then fires the page-finished
 * callback, parses the JavaScript call the screen answers with, and compares those arguments with
 * query results. The numeric helpers turn both sides into the same plain text. chooseBrand drives
 * the brand filter activity that the screen starts for a result and hands its result back to
 * `main`, which open sets and every later helper reads.
 */
package com.dw.bossreport.app.fragment.member;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.BrandFilterAty;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.constant.Config;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 会员 tab's reports against the stand-in member API, and the brand filter. */
public class MemberReportsTest extends StandInTest {
    /**
     * SQL tail that keeps rows from the first of this month up to the end of today; the column
     * before it is the lower bound and %s repeats it for the upper bound. With DAY(CURRENT_DATE) =
     * 15, DATEADD(DAY, -14, today) gives the 1st.
     */
    private static final String MONTH = " >= DATEADD(DAY, 1 - DAY(CURRENT_DATE), CURRENT_DATE) and %s < DATEADD(DAY, 1, CURRENT_DATE)";
    /**
     * Previous month: first of last month inclusive to first of this month exclusive; tests swap
     * it in with String.replace on the exact MONTH text, so queries must embed MONTH verbatim.
     */
    private static final String LAST_MONTH = " >= DATEADD(MONTH, -1, DATEADD(DAY, 1 - DAY(CURRENT_DATE), CURRENT_DATE)) "
            + "and %s < DATEADD(DAY, 1 - DAY(CURRENT_DATE), CURRENT_DATE)";
    /**
     * Set by open, or by logInAs in the no-brand test; chooseBrand and the filter clicks read
     * started activities from it.
     */
    private MainActivity main;

    @Test
    public void growthShowsNewMembersPerDayAndPerStore() throws IOException {
        View page = open(R.id.ll_member_add);
        // Three format slots: the selected expression, the account, and the date column that
        // MONTH's upper bound needs again.
        String joined = "select %s from HYXX h where ACCOUNT = '%s' and BMBH is not null and JRSJ" + MONTH;
        // The line chart's second argument is the per-day series, so its total must equal the
        // month's count.
        assertEquals(queryValue(String.format(joined, "count(*)", "gh_chuanwei", "JRSJ")), sum(chart(page, R.id.lineChart, "membergrow.html").get(1)));
        // Replaces the non-null store test with a correlation to each JGSZ row; %2$s reuses the
        // account for the outer filter, and LISTAGG orders by name as pairs' TreeMap does.
        String perStore = "select LISTAGG(CONCAT(j.BMMC, '=', (" + joined.replace("BMBH is not null", "BMBH = j.WXFDBH")
                + ")), ',') WITHIN GROUP (ORDER BY j.BMMC) from JGSZ j where j.WXGZH = '%2$s'";
        // In the bar chart call, argument 2 holds store names and argument 3 the matching values.
        JsonArray bars = chart(page, R.id.barChart, "membercompare.html");
        assertEquals(queryValue(String.format(perStore, "count(*)", "gh_chuanwei", "JRSJ")), pairs(bars.get(2), bars.get(3)));

        // Choosing last month redraws the growth line, so the same query is checked with
        // LAST_MONTH in place of MONTH.
        pickLastMonth(page.findViewById(R.id.tv_growthMonth));
        assertEquals(queryValue(String.format(joined.replace(MONTH, LAST_MONTH), "count(*)", "gh_chuanwei", "JRSJ")),
                sum(chart(page, R.id.lineChart, "membergrow.html").get(1)));

        // The filter icon starts the brand filter for a result, which chooseBrand picks up as the
        // next started activity.
        page.findViewById(R.id.iv_compareFilter).performClick();
        chooseBrand("茶饮铺");
        bars = chart(page, R.id.barChart, "membercompare.html");
        assertEquals(queryValue(String.format(perStore, "count(*)", "gh_chayin", "JRSJ")), pairs(bars.get(2), bars.get(3)));
        assertEquals("门店会员增长对比(茶饮铺)", ((TextView) page.findViewById(R.id.tv_storeBrandName)).getText().toString());
    }

    @Test
    public void memberHomeShowsTheBrandsFiguresAndMemberShareOfEachStore() throws IOException {
        View page = open(R.id.ll_member_main);
        // Today's window: from midnight up to, not including, tomorrow.
        String today = " >= CURRENT_DATE and %s < DATEADD(DAY, 1, CURRENT_DATE)";
        // Spaces on both sides let this prefix sit between "where" and a date column.
        String cw = " ACCOUNT = 'gh_chuanwei' and BMBH is not null and ";
        JsonArray chart = chart(page, R.id.ev_consume_proportion, "memberMain.html");
        // The total counts every member who joined before tomorrow, not only today's.
        assertEquals(queryValue("select count(*) from HYXX where" + cw + "JRSJ < DATEADD(DAY, 1, CURRENT_DATE)"), text(page, R.id.tv_member_count));
        assertEquals(queryValue("select count(*) from HYXX where" + cw + "JRSJ" + String.format(today, "JRSJ")), text(page, R.id.tv_member_add_num));
        // coalesce makes a day without recharges give "0", which BigDecimal can parse.
        assertAmount(queryValue("select coalesce(sum(CZJE), 0) from HYCZ where" + cw + "CZSJ" + String.format(today, "CZSJ")), text(page, R.id.tv_recharge_total));
        assertAmount(queryValue("select coalesce(sum(CZZF), 0) from HYXF where" + cw + "XFSJ" + String.format(today, "XFSJ")), text(page, R.id.tv_recharge_consume));
        // The date condition fills both %s and %1$s, so the exists clause leaves out stores with
        // no spending in that window; CAST to INT drops fractions.
        String perStore = "select LISTAGG(CONCAT(j.BMMC, '=', CAST((select sum(XFJE) from HYXF f where f.BMBH = j.WXFDBH and f.XFSJ%s) AS INT)), ',') "
                + "WITHIN GROUP (ORDER BY j.BMMC) from JGSZ j where j.WXGZH = '%s' and exists (select 1 from HYXF f where f.BMBH = j.WXFDBH and f.XFSJ%1$s)";
        // This chart's call has names at argument 2 and values at argument 4; each queried pair
        // must appear somewhere in the shown text.
        String shown = pairs(chart.get(2), chart.get(4));
        for (String store : queryValue(String.format(perStore, String.format(today, "f.XFSJ"), "gh_chuanwei")).split(",")) {
            assertTrue(store + " in " + shown, shown.contains(store));
        }

        // One page only, so next page gives the last-page toast; the day is already today, so next
        // day is refused too.
        assertEquals("1/1", text(page, R.id.tv_currentPage));
        page.findViewById(R.id.tv_nextPage).performClick();
        waitForToast("当前已经为末页了");
        page.findViewById(R.id.img_next).performClick();
        waitForToast("当前时间已为今天，下一天无数据");

        // Lets pending delayed steps finish before stepping back a day.
        settle();
        page.findViewById(R.id.img_pre).performClick();
        // Yesterday's window: from the previous midnight up to today's midnight.
        String yesterday = " >= DATEADD(DAY, -1, CURRENT_DATE) and %s < CURRENT_DATE";
        chart(page, R.id.ev_consume_proportion, "memberMain.html");
        assertEquals(queryValue("select count(*) from HYXX where" + cw + "JRSJ" + String.format(yesterday, "JRSJ")), text(page, R.id.tv_member_add_num));

        settle();
        // The home page's filter icon is on the main toolbar, so it is looked up on main, not on
        // the page.
        main.findViewById(R.id.iv_filter).performClick();
        chooseBrand("茶饮铺");
        chart = chart(page, R.id.ev_consume_proportion, "memberMain.html");
        // With yesterday chosen, the total for the other brand counts members joined before today,
        // without the store condition.
        assertEquals(queryValue("select count(*) from HYXX where ACCOUNT = 'gh_chayin' and JRSJ < CURRENT_DATE"), text(page, R.id.tv_member_count));
        shown = pairs(chart.get(2), chart.get(4));
        for (String store : queryValue(String.format(perStore, String.format(yesterday, "f.XFSJ"), "gh_chayin")).split(",")) {
            assertTrue(store + " in " + shown, shown.contains(store));
        }
        assertEquals("会员首页(茶饮铺)", ((TextView) main.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void rechargeShowsAmountsPerDayAndPerStore() throws IOException {
        View page = open(R.id.ll_member_recharge);
        // Same three slots as joined, applied to recharges.
        String charged = "select %s from HYCZ h where ACCOUNT = '%s' and BMBH is not null and CZSJ" + MONTH;
        assertAmount(queryValue(String.format(charged, "sum(CZJE)", "gh_chuanwei", "CZSJ")), sum(chart(page, R.id.lineChart, "recharge.html").get(1)));
        // coalesce is passed in at the call so stores without recharges show 0; CAST to INT
        // matches the whole numbers pairs prints.
        String perStore = "select LISTAGG(CONCAT(j.BMMC, '=', CAST((" + charged.replace("BMBH is not null", "BMBH = j.WXFDBH")
                + ") AS INT)), ',') WITHIN GROUP (ORDER BY j.BMMC) from JGSZ j where j.WXGZH = '%2$s'";
        JsonArray bars = chart(page, R.id.barChart, "rechargecompare.html");
        assertEquals(queryValue(String.format(perStore, "coalesce(sum(CZJE), 0)", "gh_chuanwei", "CZSJ")), pairs(bars.get(2), bars.get(3)));

        // Changing the compare month redraws only the bars; replacing MONTH inside perStore works
        // because charged embeds it.
        pickLastMonth(page.findViewById(R.id.tv_compareMonth));
        bars = chart(page, R.id.barChart, "rechargecompare.html");
        assertEquals(queryValue(String.format(perStore.replace(MONTH, LAST_MONTH), "coalesce(sum(CZJE), 0)", "gh_chuanwei", "CZSJ")),
                pairs(bars.get(2), bars.get(3)));

        page.findViewById(R.id.iv_rechargeFilter).performClick();
        chooseBrand("茶饮铺");
        // After the brand change only the line chart's total is checked again.
        assertAmount(queryValue(String.format(charged, "sum(CZJE)", "gh_chayin", "CZSJ")), sum(chart(page, R.id.lineChart, "recharge.html").get(1)));
        assertEquals("充值走势(茶饮铺)", text(page, R.id.tv_recharge));
    }

    @Test
    public void rfmShowsTheMembersPerClassOfTheBrandsThresholds() throws IOException {
        View page = open(R.id.ll_member_frm);
        // Each of the three pies splits the same members into classes, so every pie's slices must
        // add up to this count.
        String members = queryValue("select count(*) from HYXX where ACCOUNT = 'gh_chuanwei' and BMBH is not null");
        assertEquals(members, sum(pie(chart(page, R.id.eChartView_lossMember, "frmmemberlost.html")).values()));
        assertEquals(members, sum(pie(chart(page, R.id.eChartView_consumption, "frmmembercost.html")).values()));
        assertEquals(members, sum(pie(chart(page, R.id.eChartView_frequency, "frmmemberfrequency.html")).values()));
        // Label bounds come from HYRFM, one row per kind and account, columns ONE to THREE.
        assertEquals("低消费：" + threshold("cost", "ONE", "gh_chuanwei") + "元/次<低消费≤" + threshold("cost", "TWO", "gh_chuanwei") + "元/次",
                text(page, R.id.tv_cost2));
        assertEquals("严重流失：严重流失>" + threshold("lost", "THREE", "gh_chuanwei") + "天", text(page, R.id.tv_lost4));

        page.findViewById(R.id.iv_frequencyFilter).performClick();
        chooseBrand("茶饮铺");
        Map<String, Double> pie = pie(chart(page, R.id.eChartView_frequency, "frmmemberfrequency.html"));
        assertEquals(queryValue("select count(*) from HYXX where ACCOUNT = 'gh_chayin'"), sum(pie.values()));
        // The 无消费 slice counts members with no spending in the last 90 days; a missing slice reads
        // as 0.0, which number prints as "0".
        assertEquals(queryValue("select count(*) from HYXX m where ACCOUNT = 'gh_chayin' and not exists (select 1 from HYXF f "
                + "where f.HYID = m.HYID and f.XFSJ >= DATEADD(DAY, -90, CURRENT_DATE))"), number(pie.getOrDefault("无消费", 0.0)));
        assertEquals("常客：常客>" + threshold("frequency", "THREE", "gh_chayin") + "次/季度", text(page, R.id.tv_frequency4));
        assertEquals("会员消费频次分析(茶饮铺)", text(page, R.id.tv_frequencyTitle));
    }

    @Test
    public void campaignsOfTheBrandAndACampaignsCouponFigures() throws IOException {
        View page = open(R.id.ll_member_ten);
        // The campaign list loads asynchronously, so the test waits until a known title appears.
        idleUntil(() -> visibleTexts(page).contains("新会员首单立减"));
        assertTrue(visibleTexts(page).containsAll(java.util.Arrays.asList("新会员礼", "沉睡唤醒", "生日关怀")));

        main.findViewById(R.id.iv_filter).performClick();
        chooseBrand("茶饮铺");
        idleUntil(() -> visibleTexts(page).contains("第二杯半价"));
        assertTrue(visibleTexts(page).contains("节日营销"));
        assertEquals("十大营销(茶饮铺)", text(main.getWindow().getDecorView(), R.id.title));
        // A draft campaign without a number only raises a toast instead of opening details.
        row(page, "夏日饮品节(草稿)").performClick();
        waitForToast("该活动活动编号为空,无法查看明细,请联系相关人员");

        // Pops the back stack, then re-reads the fragment in fl_content and waits until its list
        // shows the campaign again.
        main.getSupportFragmentManager().popBackStackImmediate();
        View list = main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
        idleUntil(() -> find(list, "第二杯半价") != null);
        row(list, "第二杯半价").performClick();
        idleFor(100);
        View detail = main.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
        WebView cost = detail.findViewById(R.id.echart_cost);
        // Robolectric WebViews run no page script, so the test waits for the asset URL and then
        // calls onPageFinished itself.
        idleUntil(() -> "file:///android_asset/costanalysis.html".equals(shadowOf(cost).getLastLoadedUrl()));
        shadowOf(cost).getWebViewClient().onPageFinished(cost, "file:///android_asset/costanalysis.html");
        JsonArray coupons = chart(detail, R.id.echart_coupon, "couponanalysis.html");
        // Every HDQ row of the campaign is an issued coupon; count(XFXH) skips nulls, so it counts
        // only the used ones.
        String issued = queryValue("select count(*) from HDQ where DJBH = 'HD3001'");
        String used = queryValue("select count(XFXH) from HDQ where DJBH = 'HD3001'");
        assertEquals(issued + "张", text(detail, R.id.tv_allCouponCount));
        assertEquals(used + "张", text(detail, R.id.tv_useCouponCount));
        // Usage rate as a percentage: 3 used of 12 issued gives 3 * 100 / 12 = 25, printed "25" on
        // both sides.
        assertEquals(number(Double.parseDouble(used) * 100 / Double.parseDouble(issued)), number(coupons.get(1).getAsDouble()));
        JsonArray costs = args(shadowOf(cost).getLastLoadedUrl());
        // Spending from the campaign's start through its end day, made inclusive by adding one day
        // to JSSJ, must match the cost chart's second argument at index 2.
        assertAmount(queryValue("select sum(XFJE) from HYXF where ACCOUNT = 'gh_chayin' and XFSJ >= (select KSSJ from HDXX where DJBH = 'HD3001') "
                + "and XFSJ < DATEADD(DAY, 1, (select JSSJ from HDXX where DJBH = 'HD3001'))"), number(costs.get(1).getAsJsonArray().get(2).getAsDouble()));

        // Calls itemClick directly, once with a blank account and once with a blank original id,
        // to reach each empty-value toast.
        com.dw.bossreport.app.pojo.MarketContentModel item = new com.dw.bossreport.app.pojo.MarketContentModel();
        item.setDjbh("HD3001");
        main.itemClick("member.service.example", "", "wx_orig_chayin", item);
        waitForToast("品牌公众号信息为空");
        main.itemClick("member.service.example", "gh_chayin", "", item);
        waitForToast("品牌原始id信息为空");
    }

    @Test
    public void brandFilterWantsStoresAndDates() {
        open(R.id.ll_member_main);
        main.findViewById(R.id.iv_filter).performClick();
        BrandFilterAty f = Robolectric.buildActivity(BrandFilterAty.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        idleUntil(() -> find(f.getWindow().getDecorView(), "示例餐饮集团") != null);
        // Cancel, then confirm with nothing ticked, must ask for stores.
        f.findViewById(R.id.tv_cancel).performClick();
        idleFor(100);
        f.findViewById(R.id.tv_confirm).performClick();
        waitForToast("请选择要查看的门店");

        // Started directly with only the TAG extra, the filter has no dates, so confirm first asks
        // for a time; rb_today then lets it finish.
        BrandFilterAty noDates = Robolectric.buildActivity(BrandFilterAty.class,
                new Intent(main, BrandFilterAty.class).putExtra("TAG", "MemberMainFragment")).setup().get();
        idleUntil(() -> find(noDates.getWindow().getDecorView(), "示例餐饮集团") != null);
        noDates.findViewById(R.id.tv_confirm).performClick();
        waitForToast("请选择筛选时间");
        noDates.findViewById(R.id.rb_today).performClick();
        idleFor(100);
        noDates.findViewById(R.id.tv_confirm).performClick();
        // The option extra lists the chosen stores separated by commas; equal set and list sizes
        // mean no store appears twice.
        List<String> stores = Arrays.asList(shadowOf(noDates).getResultIntent().getStringExtra("option").split(","));
        assertEquals(new HashSet<>(stores).size(), stores.size());
    }

    @Test
    public void withoutMemberBrandsTheReportsSayWhy() {
        // A blank entry makes the isEmpty wait pass only once login for user 1009 has replaced the
        // list with its empty brand list.
        Config.brandBeanList.add(new com.dw.bossreport.app.pojo.BrandBean());
        main = logInAs("1009", "123");
        idleUntil(Config.brandBeanList::isEmpty);
        idleFor(500);
        // With no brands the growth entry only toasts; the menu dialog is still showing, so member
        // home is opened from it next.
        openMenu(main, R.id.tv_member, R.id.ll_member_add).findViewById(R.id.ll_member_add).performClick();
        waitForToast("没有可查看的品牌会员增长信息,请重新下拉获取品牌数据");
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_member_main).performClick();
        waitForToast("请选择品牌门店后刷新");
        main.findViewById(R.id.iv_filter).performClick();
        // Setting up the filter activity raises the out-of-range toast.
        Robolectric.buildActivity(BrandFilterAty.class, shadowOf(main).getNextStartedActivityForResult().intent).setup();
        waitForToast("所查询的品牌超出范围");
    }

    // ------------------------------------------------------------------------------------ helpers

    /** Lets the delayed steps of the screen (refresh layout finishing, chart showing) run. */
    private static void assertAmount(String expected, String shown) {
        // compareTo ignores scale, so "12.50" equals "12.5"; commas in the shown text are dropped
        // before parsing.
        assertEquals(expected + " vs " + shown, 0, new java.math.BigDecimal(expected).compareTo(new java.math.BigDecimal(shown.replace(",", ""))));
    }

    private static String threshold(String kind, String column, String account) throws IOException {
        // Reads one threshold column from the HYRFM row for this kind and account.
        return queryValue("select " + column + " from HYRFM where LX = '" + kind + "' and ACCOUNT = '" + account + "'");
    }

    /** Slice name → members, from the pie chart call. */
    private static Map<String, Double> pie(JsonArray args) {
        // Sorted by slice name; a repeated name keeps only the last value.
        Map<String, Double> m = new TreeMap<>();
        for (JsonElement e : args.get(0).getAsJsonArray()) {
            m.put(e.getAsJsonObject().get("name").getAsString(), e.getAsJsonObject().get("value").getAsDouble());
        }
        return m;
    }

    private static String sum(java.util.Collection<Double> values) {
        return number(values.stream().mapToDouble(Double::doubleValue).sum());
    }

    private View open(int item) {
        // Clearing the brand list first makes the wait below see the list freshly loaded for user
        // 1001, which must hold two brands.
        Config.brandBeanList.clear();
        main = logInAs("1001", "123");
        idleUntil(() -> Config.brandBeanList.size() == 2);
        openMenu(main, R.id.tv_member, item).findViewById(item).performClick();
        idleFor(100);
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        return f.getView();
    }

    /** The arguments of the chart call the view gets once its page (a fresh load) has finished. */
    private static JsonArray chart(View page, int id, String asset) {
        WebView v = page.findViewById(id);
        ShadowWebView s = shadowOf(v);
        String url = "file:///android_asset/" + asset;
        // Waiting for the asset URL makes sure the page is a fresh load, not the previous call.
        idleUntil(() -> url.equals(s.getLastLoadedUrl()));
        // Firing the callback makes the screen load its JavaScript call, which then becomes the
        // last loaded URL.
        s.getWebViewClient().onPageFinished(v, url);
        return args(s.getLastLoadedUrl());
    }

    private static JsonArray args(String js) {
        // Keeps the text between the first '(' and the last ')' and wraps it in brackets, so
        // "f([1,2],3)" parses as [[1,2],3].
        return JsonParser.parseString("[" + js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')) + "]").getAsJsonArray();
    }

    private static String sum(JsonElement values) {
        double t = 0;
        for (JsonElement e : values.getAsJsonArray()) t += e.getAsDouble();
        return number(t);
    }

    /** "name=value,…" by name, as LISTAGG gives it. */
    private static String pairs(JsonElement names, JsonElement values) {
        Map<String, String> m = new TreeMap<>();
        for (int i = 0; i < names.getAsJsonArray().size(); i++) {
            // Names map to normalised values; the TreeMap sorts by name and a repeated name keeps
            // its last value.
            m.put(names.getAsJsonArray().get(i).getAsString(), number(values.getAsJsonArray().get(i).getAsDouble()));
        }
        return String.join(",", m.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).toArray(String[]::new));
    }

    private static String number(double d) {
        // Goes through the double's decimal text and strips zeros, so 5.0 prints "5" and 1.0E7
        // prints "10000000", matching how SQL integers print.
        return new java.math.BigDecimal(String.valueOf(d)).stripTrailingZeros().toPlainString();
    }

    private static void pickLastMonth(View monthLabel) {
        monthLabel.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Previous month, day 1, so no day overflows a shorter month; DatePicker months start at
        // 0, hence the minus one.
        LocalDate m = LocalDate.now().minusMonths(1);
        d.updateDate(m.getYear(), m.getMonthValue() - 1, 1);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
    }

    /** In the brand filter the screen just opened: picks the brand, ticks all its stores, confirms, returns the result. */
    private void chooseBrand(String brand) {
        // The filter must already be started for a result; its intent is kept so the result can be
        // routed back.
        ShadowActivity.IntentForResult req = shadowOf(main).getNextStartedActivityForResult();
        BrandFilterAty f = Robolectric.buildActivity(BrandFilterAty.class, req.intent).setup().get();
        View root = f.getWindow().getDecorView();
        idleUntil(() -> find(root, "示例餐饮集团") != null);
        // Tapping the brand row loads that brand, shown in rv_brandDepart once ready.
        row(root, brand).performClick();
        idleUntil(() -> find(f.findViewById(R.id.rv_brandDepart), brand) != null);
        // Cancel, then tick the group row's selector, so the confirmed choice comes from that
        // selector.
        f.findViewById(R.id.tv_cancel).performClick();
        idleFor(100);
        row(root, "示例餐饮集团").findViewById(R.id.img_selector).performClick();
        idleFor(100);
        f.findViewById(R.id.tv_confirm).performClick();
        // Robolectric does not return results by itself, so the filter's code and intent are
        // delivered to main here.
        shadowOf(main).receiveResult(req.intent, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
        idleFor(100);
    }

    /** The list row showing this text (a tree node shows it with its store count). */
    private static View row(View root, String text) {
        // Climbs from the matching text view to the child the RecyclerView holds; find returns
        // null when nothing matches, and then this loop throws.
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View find(View v, String text) {
        // Matches the exact text or the text followed by "(", such as 茶饮铺(3); depth-first, so the
        // first match in child order wins.
        if (v instanceof TextView && (text.contentEquals(((TextView) v).getText())
                || ((TextView) v).getText().toString().startsWith(text + "("))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
