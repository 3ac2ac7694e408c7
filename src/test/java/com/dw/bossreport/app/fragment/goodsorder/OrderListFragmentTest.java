/*
 * Tests of the store's order list in the ordering activity, run as account dh01 of 川味小馆东门店. The
 * test compares the adapter's order numbers with PSDJBXX rows queried through orders for each
 * state tab. It then runs the search dialog, first with an inverted date range and then with a
 * valid range and dealer, and opens the one match in OrderDetailActivity. The tab, search and
 * detail steps share one activity, so they must run in this order.
 */
package com.dw.bossreport.app.fragment.goodsorder;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.goodsorder.OrderDetailActivity;
import com.dw.bossreport.app.activity.goodsorder.OrderingTest;
import com.dw.bossreport.app.activity.goodsorder.ShopGoodsOrderActivity;
import com.dw.bossreport.app.pojo.Psdjbxx;

import org.junit.Test;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The store's orders by state, the search dialog, and an order's stored lines. */
public class OrderListFragmentTest extends OrderingTest {

    @Test
    public void ordersAreFilteredSearchedAndOpened() throws IOException {
        ShopGoodsOrderActivity shop = openStore("dh01", "川味小馆东门店");
        tab(shop, R.id.navigation_orders);
        View page = page(shop);
        // JHCLZT '1' is listed under the unaudited tab and '2' or '3' under the audited one; the
        // all tab holds all three states.
        List<String> all = orders("JHCLZT in ('1', '2', '3')");
        idleUntil(() -> shown(page).equals(all));
        page.findViewById(R.id.rb_unaudit_order).performClick();
        List<String> unaudited = orders("JHCLZT = '1'");
        idleUntil(() -> shown(page).equals(unaudited));
        page.findViewById(R.id.rb_audit_order).performClick();
        List<String> audited = orders("JHCLZT in ('2', '3')");
        idleUntil(() -> shown(page).equals(audited));

        page.findViewById(R.id.right_con).performClick();
        idleFor(100);
        // The search dialog is a DialogFragment added with the empty tag, so it is found by "".
        View search = ((DialogFragment) shop.getSupportFragmentManager().findFragmentByTag("")).getView();
        // minusDays(6) and today make an inclusive seven-day range.
        String from = LocalDate.now().minusDays(6).toString();
        String to = LocalDate.now().toString();
        ((TextView) search.findViewById(R.id.tvStartDate)).setText(to);
        ((TextView) search.findViewById(R.id.tvEndDate)).setText(from);
        search.findViewById(R.id.tvSearch).performClick();
        waitForToast("开始日期不能晚于结束日期");
        ((TextView) search.findViewById(R.id.tvStartDate)).setText(from);
        ((TextView) search.findViewById(R.id.tvEndDate)).setText(to);
        ((EditText) search.findViewById(R.id.etDealer)).setText("刘");
        // The idle after typing the dealer lets the page settle before tvSearch is clicked.
        idleFor(600);
        search.findViewById(R.id.tvSearch).performClick();
        // The query requires exactly one match, because the detail step below opens found.get(0).
        List<String> found = orders("JHRQ >= '" + from + "' and JHRQ <= '" + to + "' and YHMC like '%刘%'");
        assertEquals(1, found.size());
        idleUntil(() -> shown(page).equals(found));

        clickRow(page, found.get(0));
        waitForNext(shop, OrderDetailActivity.class);
        OrderDetailActivity detail = next(shop, OrderDetailActivity.class);
        // group_concat joins the line names with commas, so each name is split out and awaited on
        // the detail page.
        for (String line : queryValue("select group_concat(XMMC) from PSDMXXX where PSDBH = '" + found.get(0) + "'").split(",")) {
            idleUntil(() -> shows(content(detail), line));
        }
        // The detail page opened from the list has no "审核" text.
        assertFalse(visibleTexts(content(detail)).contains("审核"));
    }

    /** Order numbers of 川味小馆东门店 meeting the condition, newest first. */
    private static List<String> orders(String where) throws IOException {
        // PRBMBH '010101' ties the query to 川味小馆东门店, the store dh01 opens; ordering by JHRQ
        // descending matches the list's order.
        return List.of(queryValue("select group_concat(PSDBH order by JHRQ desc) from PSDJBXX where PRBMBH = '010101' and "
                + where).split(","));
    }

    private static List<String> shown(View page) {
        // Reads the order numbers from the adapter's data, not from laid-out rows, so off-screen
        // orders are included.
        return ((BaseQuickAdapter<?>) ((RecyclerView) page.findViewById(R.id.rv_order)).getAdapter()).getData().stream()
                .map(o -> ((Psdjbxx) o).getPsdbh()).collect(Collectors.toList());
    }
}
