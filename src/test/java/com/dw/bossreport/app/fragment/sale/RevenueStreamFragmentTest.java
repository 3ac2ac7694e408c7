/*
 * Two tests check the income-stream screen against ZFLS payment rows. openRevenueStream reaches it
 * from the sales menu. The first test compares today's totals, counts and store list for the wx
 * channel, switches to zfb and back, then opens one store's detail list and checks its newest
 * payment. The second goes through the filter dialog's input checks one at a time and searches a
 * store's payments of yesterday. It then refunds one paid payment and checks that ZFLS and a newly
 * built detail screen both show it refunded. dialogOf, check, pickDate and stateOf are the shared
 * steps used along the way.
 */
package com.dw.bossreport.app.fragment.sale;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.activity.sale.RevenueStreamDetailActivity;
import com.dw.bossreport.app.dialogFragment.RefundMoneyDialogFragment;
import com.dw.bossreport.app.dialogFragment.RevenueStreamFilterDialogFragment;
import com.dw.bossreport.util.DataFormatUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 收入流水, the payment search and refunds against the stand-in pay platform. */
public class RevenueStreamFragmentTest extends StandInTest {

    /**
     * TODAY begins with " from ZFLS", so each query is a select list + TODAY + further
     * and-conditions, for example "select count(*) as n" + wx.
     */
    private static final String TODAY = " from ZFLS where TIME_START >= CURRENT_DATE and TIME_START < DATEADD(DAY, 1, CURRENT_DATE)";

    @Test
    public void incomeByStoreAndTheStoresPayments() throws IOException {
        MainActivity main = logInAs("1001", "123");
        View page = openRevenueStream(main);
        // Only TYPE '1' and '2' count toward income. By the state mapping used below these are
        // paid and refunded, so unpaid '0' rows are left out.
        String wx = TODAY + " and ZFFS = 'wx' and TYPE in ('1', '2')";
        // Real income is total fees less refunds. coalesce turns a null refund sum into 0, so 300
        // paid with no refunds stays 300.
        String real = queryValue("select sum(TOTAL_FEE) - coalesce(sum(REFUND_FEE), 0) as s" + wx);
        idleUntil(() -> text(page, R.id.tv_all_income_value).equals(DataFormatUtils.formatMoneyData(real)));
        assertEquals(queryValue("select count(*) as n" + wx), text(page, R.id.tv_income_num));
        // listagg yields the comma-joined names of the stores having any counted wx payment today.
        // The result serves both as the expected row count and as the set each shown name must
        // belong to.
        String stores = queryValue("select listagg(j.BMMC, ',') within group (order by j.BMMC) as s from JGSZ j where exists "
                + "(select 1" + wx + " and BMBH = j.BMBH)");
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_depart_account);
        // The adapter must hold one row per store and at least one row must be laid out. Only
        // laid-out children are checked by the loop, so rows off screen are covered by the count
        // alone.
        idleUntil(() -> list.getAdapter().getItemCount() == stores.split(",").length && list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(stores, Arrays.asList(stores.split(",")).contains(text(list.getChildAt(i), R.id.tv_departName)));
        }

        SmartRefreshLayout refresh = (SmartRefreshLayout) page.findViewById(R.id.srl_refresh);
        // The channel is switched only once the refresh layout is back in RefreshState.None, so
        // the click is not made during a refresh still under way.
        settle(() -> refresh.getState() == RefreshState.None);
        page.findViewById(R.id.rb_zfb).performClick();
        String zfb = TODAY + " and ZFFS = 'zfb' and TYPE in ('1', '2')";
        String zfbReal = queryValue("select sum(TOTAL_FEE) - coalesce(sum(REFUND_FEE), 0) as s" + zfb);
        settle(() -> text(page, R.id.tv_all_income_value).equals(DataFormatUtils.formatMoneyData(zfbReal)));

        settle(() -> refresh.getState() == RefreshState.None);
        page.findViewById(R.id.rb_wx).performClick();
        // Switching back to wx must bring back the wx total computed at the start.
        settle(() -> list.getChildCount() > 0 && text(page, R.id.tv_all_income_value).equals(DataFormatUtils.formatMoneyData(real)));
        String name = ((TextView) list.getChildAt(0).findViewById(R.id.tv_departName)).getText().toString();
        // The click target is ll_info inside the first row. The started intent is then turned into
        // a running RevenueStreamDetailActivity by the test.
        list.getChildAt(0).findViewById(R.id.ll_info).performClick();
        ActivityController<RevenueStreamDetailActivity> shown = Robolectric.buildActivity(RevenueStreamDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        RevenueStreamDetailActivity detail = shown.get();
        // The detail query finds the store code by the name shown in the row and has no TYPE
        // condition, so unpaid payments are counted too.
        String ofStore = TODAY + " and ZFFS = 'wx' and BMBH = (select BMBH from JGSZ where BMMC = '" + name + "')";
        int rows = Integer.parseInt(queryValue("select count(*) as n" + ofStore));
        RecyclerView payments = (RecyclerView) detail.findViewById(R.id.rv_revenue_detail);
        idleUntil(() -> payments.getAdapter().getItemCount() == rows && payments.getChildCount() > 0);
        // Ordering by TIME_START descending with ORDERID as tie-break gives one definite newest
        // payment, which must head the list.
        String newest = queryValue("select ORDERID" + ofStore + " order by TIME_START desc, ORDERID");
        // TYPE maps to the shown label: '0' is 未支付, '1' is 已支付, and anything else is 已退款.
        String state = queryValue("select case TYPE when '0' then '未支付' when '1' then '已支付' else '已退款' end" + ofStore
                + " order by TIME_START desc, ORDERID");
        assertEquals(newest, text(payments.getChildAt(0), R.id.tv_trade_no));
        assertEquals(state, text(payments.getChildAt(0), R.id.tv_payState));
        // The first row of this list shows no refund button.
        assertEquals(View.GONE, payments.getChildAt(0).findViewById(R.id.tv_refund).getVisibility());
        // The detail activity is taken through pause, stop and destroy so it is not left running.
        shown.pause().stop().destroy();
    }

    /** The payment search with its checks, then a refund of a payment of yesterday (today's are left to the test above). */
    @Test
    public void searchChecksThenRefundOfAPaidPayment() throws IOException {
        MainActivity main = logInAs("1001", "123");
        View page = openRevenueStream(main);
        // The chosen store is the lowest BMBH with a paid wx payment from the start of yesterday
        // up to the start of today. The yesterday search below therefore has a payment it can
        // refund.
        String store = queryValue("select j.BMMC from ZFLS z join JGSZ j on j.BMBH = z.BMBH where z.ZFFS = 'wx' and z.TYPE = '1' "
                + "and z.TIME_START >= DATEADD(DAY, -1, CURRENT_DATE) and z.TIME_START < CURRENT_DATE order by j.BMBH");
        RecyclerView incomes = (RecyclerView) page.findViewById(R.id.rv_depart_account);
        // The list must have rows and the refresh must be idle before the filter button is used.
        settle(() -> incomes.getChildCount() > 0 && ((SmartRefreshLayout) page.findViewById(R.id.srl_refresh)).getState() == RefreshState.None);
        settle();
        View fab = page.findViewById(R.id.fab_filter);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        Dialog filter = dialogOf(main, RevenueStreamFilterDialogFragment.class);
        View confirm = filter.findViewById(R.id.tv_confirm);
        // Confirming before any store is given must be refused with a toast.
        confirm.performClick();
        waitForToast("请填写门店信息");

        EditText name = filter.findViewById(R.id.et_depart_name);
        // Focusing the store-name field brings up the store suggestions in rv_filter.
        name.requestFocus();
        idleFor(100);
        RecyclerView stores = (RecyclerView) filter.findViewById(R.id.rv_filter);
        idleUntil(() -> visibleTexts(stores).contains(store));
        for (int i = 0; i < stores.getChildCount(); i++) {
            // Clicking the suggestion whose name equals the chosen store must fill et_depart_name
            // with that name.
            if (store.equals(text(stores.getChildAt(i), R.id.tv_depart_name))) stores.getChildAt(i).performClick();
        }
        idleFor(100);
        assertEquals(store, name.getText().toString());
        ((EditText) filter.findViewById(R.id.et_orderNo)).setText("123456");
        // A six-digit order number is refused, and the toast asks for more than 18 digits.
        check(confirm, "请输入大于18位的订单号");
        ((EditText) filter.findViewById(R.id.et_orderNo)).setText("");
        // A range from five days ago to today breaks the three-day limit.
        pickDate(filter, R.id.tv_startTime, LocalDate.now().minusDays(5));
        pickDate(filter, R.id.tv_endTime, LocalDate.now());
        check(confirm, "开始时间和结束时间不能超过三天");
        // rb_yestoday replaces the range with yesterday, the day the store was chosen for.
        filter.findViewById(R.id.rb_yestoday).performClick();
        ((EditText) filter.findViewById(R.id.et_start_money)).setText("50");
        ((EditText) filter.findViewById(R.id.et_end_money)).setText("10");
        // A start amount of 50 above an end amount of 10 is refused.
        check(confirm, "起始金额不能大于结束金额");
        ((EditText) filter.findViewById(R.id.et_start_money)).setText("");
        ((EditText) filter.findViewById(R.id.et_end_money)).setText("");
        // This confirm goes through without check, so the 2.1 s idle clears the 2 s throttle here
        // by hand.
        idleFor(2100);
        confirm.performClick();
        waitForNext(main, RevenueStreamDetailActivity.class);
        Intent search = shadowOf(main).getNextStartedActivity();
        ActivityController<RevenueStreamDetailActivity> shown = Robolectric.buildActivity(RevenueStreamDetailActivity.class, search).setup();
        RevenueStreamDetailActivity detail = shown.get();
        RecyclerView payments = (RecyclerView) detail.findViewById(R.id.rv_revenue_detail);
        // The test waits until some laid-out row shows 退款, meaning a refundable payment is on
        // screen.
        idleUntil(() -> visibleTexts(payments).contains("退款"));

        View row = null;
        // The loop stops at the first row whose refund button is visible.
        for (int i = 0; i < payments.getChildCount() && row == null; i++) {
            if (payments.getChildAt(i).findViewById(R.id.tv_refund).getVisibility() == View.VISIBLE) row = payments.getChildAt(i);
        }
        String order = text(row, R.id.tv_trade_no);
        assertEquals("已支付", text(row, R.id.tv_payState));
        row.findViewById(R.id.tv_refund).performClick();
        Dialog refund = dialogOf(detail, RefundMoneyDialogFragment.class);
        // The refund dialog must name that row's order number.
        assertEquals("退款订单号：" + order, text(refund.getWindow().getDecorView(), R.id.tv_refund_orderId));
        refund.findViewById(R.id.tv_confirm).performClick();
        // After confirming, the dialog must be closed and the row must read 已退款. The ZFLS row must
        // then hold TYPE '2'.
        settle(() -> !refund.isShowing() && stateOf(payments, order).equals("已退款"));
        assertEquals("2", queryValue("select TYPE from ZFLS where ORDERID = '" + order + "'"));

        shown.pause().stop().destroy();
        // A new detail screen built from the same search intent must also show the order refunded,
        // so the state is checked as reloaded and not only in the old list.
        ActivityController<RevenueStreamDetailActivity> again = Robolectric.buildActivity(RevenueStreamDetailActivity.class, search).setup();
        RecyclerView list = (RecyclerView) again.get().findViewById(R.id.rv_revenue_detail);
        idleUntil(() -> stateOf(list, order).equals("已退款"));
        again.pause().stop().destroy();
    }

    private static View openRevenueStream(MainActivity main) {
        // The whole sequence repeats until a fragment tagged RevenueStreamFragment exists. If the
        // latest dialog does not yet hold the menu item, that round clicks nothing and the next
        // round tries again.
        idleUntil(() -> {
            main.findViewById(R.id.tv_sales).performClick();
            idleFor(50);
            View item = ShadowDialog.getLatestDialog().findViewById(R.id.linear_sales_revenue_stream);
            if (item != null) item.performClick();
            idleFor(50);
            return main.getSupportFragmentManager().findFragmentByTag("RevenueStreamFragment") != null;
        });
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("RevenueStreamFragment");
        return f.getView();
    }

    /** The dialog of the shown dialog fragment of that type. */
    private static Dialog dialogOf(FragmentActivity activity, Class<? extends DialogFragment> type) {
        // The test first waits until a fragment of that class is attached. It then returns the
        // Dialog of the first match; get() throws if none is found.
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance)
                .map(f -> ((DialogFragment) f).getDialog()).findFirst().get();
    }

    /** Waits out the confirm button's 2 s click throttle, clicks it and waits for the toast. */
    private static void check(View confirm, String toast) {
        // 2100 ms is just over the 2 s throttle, so the click is handled rather than dropped.
        idleFor(2100);
        confirm.performClick();
        waitForToast(toast);
    }

    private static void pickDate(Dialog filter, int field, LocalDate date) {
        filter.findViewById(field).performClick();
        idleFor(50);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0 while LocalDate counts from 1, so March is passed
        // as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(50);
    }

    /** Waits, moving the main looper's clock on, for delayed posts (refresh animations, polling). */
    private static String stateOf(RecyclerView payments, String order) {
        // The method returns the pay-state text of the laid-out row whose tv_trade_no equals the
        // order. If no such row is laid out it returns "", which keeps the wait conditions false
        // instead of failing.
        for (int i = 0; i < payments.getChildCount(); i++) {
            if (order.equals(text(payments.getChildAt(i), R.id.tv_trade_no))) return text(payments.getChildAt(i), R.id.tv_payState);
        }
        return "";
    }
}
