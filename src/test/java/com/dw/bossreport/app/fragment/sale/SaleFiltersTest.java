/*
 * These tests cover the filter screens that sales reports open from the title bar, plus the sales
 * menu of user 1004. openFilter taps the filter icon, keeps the started intent in the static
 * request field, and returns the filter once its store tree shows text. giveBack later answers
 * that same intent with the filter's result code and intent, so the two must run in that order
 * within one test. The turnover test picks a store through pinyin search and the yesterday preset;
 * the month test picks a store and last month. Each then compares the report with storeSum.
 */
package com.dw.bossreport.app.fragment.sale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.FilterAty;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.activity.sale.MonthAndDepartFilter;
import com.dw.bossreport.util.DataFormatUtils;

import org.junit.Test;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;

import static com.dw.bossreport.app.fragment.sale.SaleReportsTest.open;
import static com.dw.bossreport.app.fragment.sale.SaleReportsTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store/date filters as the open report uses them, and the 销售 menu of a user under menu audit. */
public class SaleFiltersTest extends StandInTest {

    /**
     * Each openFilter call overwrites this field, and giveBack always answers the most recent one.
     */
    private static Intent request;

    /** Taps the title-bar filter and returns the filter screen once its store tree shows. */
    static <T extends Activity> T openFilter(MainActivity main, Class<T> type) {
        settle();
        main.findViewById(R.id.iv_filter).performClick();
        waitForNext(main, type);
        // peek leaves the intent queued, so next can still take it to build the filter activity.
        request = shadowOf(main).peekNextStartedActivity();
        T filter = next(main, type);
        idleUntil(() -> !visibleTexts(filter.findViewById(R.id.rv_depart)).isEmpty());
        return filter;
    }

    /** Hands the filter's answer back to the main screen, as finishing it does. */
    static void giveBack(MainActivity main, Activity filter) {
        // The filter must already be finishing, meaning confirm was accepted; a refused confirm
        // fails here.
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    static void search(Activity filter, String key) {
        ((EditText) filter.findViewById(R.id.et_search)).setText(key);
        idleFor(100);
    }

    static String storeSum(String bmbh, LocalDate from, LocalDate to) throws IOException {
        // The sum covers one store's JEZJ over the range [from, to), and coalesce gives "0" when
        // there are no sales. The dates enter the SQL as yyyy-MM-dd strings.
        return queryValue("select coalesce(sum(JEZJ), 0) from XSJBXX where BMBH = '" + bmbh + "' and JYSJ >= '" + from
                + "' and JYSJ < '" + to + "'");
    }

    @Test
    public void filterPicksStoresByPinyinAndPresetRange() throws IOException {
        MainActivity main = logInAs("1001", "123");
        TurnOverFragment f = open(main, R.id.linear_turnOver, "turnOverFrm");
        String all = DataFormatUtils.formatData(SaleReportsTest.sum("JEZJ", LocalDate.now()));
        idleUntil(() -> all.equals(f.mTvShowValue.getText().toString()));
        FilterAty filter = openFilter(main, FilterAty.class);
        // The label of the 包含停用 option must carry the count of stores with BY1 = '1' among those
        // listed for user 0001 in YHBMQXSZ.
        String stopped = queryValue("select count(*) from JGSZ where BY1 = '1' and BMBH in (select BMBH from YHBMQXSZ where YHBH = '0001')");
        assertEquals("包含停用(" + stopped + ")", ((android.widget.TextView) filter.findViewById(R.id.rb_all_shop)).getText().toString());
        // With in-use stores shown, the group reads "川味小馆(2)"; showing all stores raises it to
        // "(3)".
        assertTrue(visibleTexts(filter.findViewById(R.id.rv_depart)).contains("川味小馆(2)"));
        filter.findViewById(R.id.rb_all_shop).performClick();
        idleFor(100);
        assertTrue(visibleTexts(filter.findViewById(R.id.rv_depart)).contains("川味小馆(3)"));
        filter.findViewById(R.id.rb_use_shop).performClick();

        // Cancel clears the selection, so the confirm that follows is refused with the
        // pick-a-store toast.
        filter.findViewById(R.id.tv_cancel).performClick();
        idleFor(100);
        filter.findViewById(R.id.tv_confirm).performClick();
        waitForToast("请选择要查看的门店");
        // The pinyin key "beimen" must narrow the tree to the single store 茶饮铺北门店.
        search(filter, "beimen");
        View rv = filter.findViewById(R.id.rv_depart);
        assertEquals(List.of("茶饮铺北门店"), visibleTexts(rv));
        rv.findViewById(R.id.rel_item).performClick();
        filter.findViewById(R.id.rb_yestoday).performClick();
        idleFor(100);
        filter.findViewById(R.id.tv_confirm).performClick();
        giveBack(main, filter);
        LocalDate today = LocalDate.now();
        // The expected figure is store 010201 from yesterday up to today, exclusive.
        String shown = DataFormatUtils.formatData(storeSum("010201", today.minusDays(1), today));
        idleUntil(() -> shown.equals(f.mTvShowValue.getText().toString()));
        // The first ten characters of the time text must be yesterday in yyyy-MM-dd form.
        assertEquals(today.minusDays(1).toString(), f.mTvTime.getText().toString().substring(0, 10));
    }

    @Test
    public void monthFilterPicksStoreAndMonth() throws IOException {
        MainActivity main = logInAs("1001", "123");
        MonthTrendFragment f = open(main, R.id.linear_monthTrendChart, "MonthTrendFragment");
        String all = SaleReportsTest.monthTotal(LocalDate.now().withDayOfMonth(1));
        idleUntil(() -> all.equals(f.mTvShowValue.getText().toString()));
        MonthAndDepartFilter filter = openFilter(main, MonthAndDepartFilter.class);
        filter.findViewById(R.id.tv_cancel).performClick();
        idleFor(100);
        filter.findViewById(R.id.tv_confirm).performClick();
        waitForToast("请选择要查看的门店");
        search(filter, "西门");
        View rv = filter.findViewById(R.id.rv_depart);
        assertEquals(List.of("川味小馆西门店"), visibleTexts(rv));
        // Here the store is selected through its img_selector rather than by clicking the row.
        rv.findViewById(R.id.img_selector).performClick();
        // The month picked is the one before the current month, as its first day.
        LocalDate first = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        pick(filter.findViewById(R.id.tv_month), first);
        filter.findViewById(R.id.tv_confirm).performClick();
        giveBack(main, filter);
        // The sum goes through Float and back to a string before formatting, as monthTotal does;
        // "1234.5" stays "1234.5", and "12" becomes "12.0".
        String shown = DataFormatUtils.formatData(Float.parseFloat(storeSum("010102", first, first.plusMonths(1))) + "");
        idleUntil(() -> shown.equals(f.mTvShowValue.getText().toString()));
        // substring(0, 7) of the first day gives yyyy-MM, which is how the month report shows its
        // time.
        assertEquals(first.toString().substring(0, 7), f.mTvTime.getText().toString());
    }

    @Test
    public void menuAuditUserSeesOnlyAllowedSalesItems() {
        // User 1004 must see these five items in the sales menu and must not see the other five.
        MainActivity main = logInAs("1004", "123");
        idleFor(1000);
        Dialog menu = openMenu(main, R.id.tv_sales, R.id.linear_sales_singleThousand);
        List<String> shown = visibleTexts(menu.getWindow().getDecorView());
        for (String item : new String[]{"老板报表", "分店营业汇总", "月走势图", "退菜分析", "环比同期"}) {
            assertTrue(item + " in " + shown, shown.contains(item));
        }
        for (String item : new String[]{"单品排行", "时段分析", "单品千次", "收入流水", "门店汇总"}) {
            assertFalse(item + " in " + shown, shown.contains(item));
        }
    }
}
