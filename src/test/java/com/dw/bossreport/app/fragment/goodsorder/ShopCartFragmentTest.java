/*
 * Tests of the cart page: editing quantities, the total, deleting, submitting an order and the
 * checks that block submitting. Goods are put in with add, the expected total is computed by SQL
 * through price and total, and the figure shown in tv_total is read through shown. After a submit
 * the new order is read back from PSDJBXX and PSDMXXX. Each test opens its own store account, and
 * the cart rows are keyed by account, so tests do not share cart contents.
 */
package com.dw.bossreport.app.fragment.goodsorder;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.goodsorder.OrderDetailActivity;
import com.dw.bossreport.app.activity.goodsorder.OrderingTest;
import com.dw.bossreport.app.activity.goodsorder.ShopGoodsOrderActivity;
import com.dw.bossreport.app.dialogFragment.ReceiverTimeSelectDialogFragment;
import com.dw.bossreport.app.pojo.Psdjbxx;
import com.dw.bossreport.db.AppDataBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cart is edited, saved for the manager or submitted as an order; the checks before submitting. */
public class ShopCartFragmentTest extends OrderingTest {

    @Test
    public void cartQuantitiesTotalAndDelete() throws IOException {
        ShopGoodsOrderActivity shop = openShop("dh10");
        add(shop, "豆腐", "2");
        add(shop, "黑木耳", "1");
        tab(shop, R.id.navigation_shop_cart);
        View page = content(shop);
        // 2 of Y0202 plus 1 of Y0201 at their effective prices; if each costs 3.5 the expected
        // label is "￥10.50".
        assertEquals(total("2 * " + price("Y0202") + " + " + price("Y0201")), shown(page));
        clickRow(page, "豆腐");
        EditText box = dialogBox();
        // The dialog shows the stored quantity as a double, so 2 appears as "2.0".
        assertEquals("2.0", box.getText().toString());
        box.setText("4");
        // tvSure is found from the box's root view, which is the dialog's own window.
        box.getRootView().findViewById(R.id.tvSure).performClick();
        String four = total("4 * " + price("Y0202") + " + " + price("Y0201"));
        idleUntil(() -> four.equals(shown(page)));

        TextView edit = page.findViewById(R.id.tv_right1);
        // tv_right1 toggles edit mode; its label changes from 编辑 to 完成 and back after the delete.
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        page.findViewById(R.id.cb_select_all).performClick();
        page.findViewById(R.id.btn_delete).performClick();
        idleUntil(() -> ((BaseQuickAdapter<?>) ((RecyclerView) page.findViewById(R.id.rv_goods))
                .getAdapter()).getData().isEmpty());
        assertEquals("编辑", edit.getText().toString());
        assertEquals("￥0.00", shown(page));
        // Deleting from the page also removes this account's rows from the local cart table.
        assertTrue(AppDataBase.getInstance().getGoodCartDao().getAllGoodsCartList().stream().noneMatch(g -> "dh10".equals(g.getDlbh())));
    }

    @Test
    public void orderIsSubmittedAndListed() throws IOException {
        ShopGoodsOrderActivity shop = openShop("dh02");
        View page = content(shop);
        tab(shop, R.id.navigation_shop_cart);
        // Submitting an empty cart is rejected before the order dialog opens.
        page.findViewById(R.id.btn_submit_goods).performClick();
        waitForToast("请添加商品");
        tab(shop, R.id.navigation_goods_select);
        add(shop, "草鱼", "3");
        tab(shop, R.id.navigation_shop_cart);
        // 草鱼 (Y0101) pulls in Y0302 at 3 times its KBSL, so the total is 3 times the Y0101 price
        // plus 3 × KBSL × the Y0302 price.
        String expected = total("3 * " + price("Y0101") + " + 3 * " + queryValue(
                "select KBSL from WLKBXSB where YCLBH = 'Y0101' and KBYCLBH = 'Y0302'") + " * " + price("Y0302"));
        assertEquals(expected, shown(page));
        page.findViewById(R.id.btn_submit_goods).performClick();
        idleFor(100);
        // The delivery-time dialog is added with the empty tag; a short idle before the lookup
        // lets it attach.
        ReceiverTimeSelectDialogFragment when = (ReceiverTimeSelectDialogFragment) shop.getSupportFragmentManager().findFragmentByTag("");
        ((EditText) when.getView().findViewById(R.id.et_mark)).setText("早上送到");
        when.getView().findViewById(R.id.tv_sure).performClick();
        waitForToast("数据提交成功");

        // The newest PSDJBXX row of store 010201 by ID is taken as the order just submitted.
        String psdbh = queryValue("select PSDBH from PSDJBXX where PRBMBH = '010201' order by ID desc");
        // The stored ZJE must have the same two-place form as the label, since the strings are
        // compared.
        assertEquals("￥" + queryValue("select ZJE from PSDJBXX where PSDBH = '" + psdbh + "'"), expected);
        assertEquals("早上送到", queryValue("select JHBZ from PSDJBXX where PSDBH = '" + psdbh + "'"));
        // Two lines are stored: the ordered good and its linked good.
        assertEquals("2", queryValue("select count(*) from PSDMXXX where PSDBH = '" + psdbh + "'"));
        waitForNext(shop, OrderDetailActivity.class);
        OrderDetailActivity detail = next(shop, OrderDetailActivity.class);
        // The lines handed over are the cart's own list, emptied after the start (no parcelling here).
        assertTrue(shows(content(detail), "早上送到") && shows(content(detail), "中央仓库"));
        // After a successful submit this account's rows leave the local cart table.
        idleUntil(() -> AppDataBase.getInstance().getGoodCartDao().getAllGoodsCartList().stream().noneMatch(g -> "dh02".equals(g.getDlbh())));

        tab(shop, R.id.navigation_orders);
        // The orders tab lists the new order once the cart is cleared.
        idleUntil(() -> ((BaseQuickAdapter<?>) ((RecyclerView) page.findViewById(R.id.rv_order))
                .getAdapter()).getData().stream().anyMatch(o -> psdbh.equals(((Psdjbxx) o).getPsdbh())));
    }

    @Test
    public void oneOrderADayIsEnforced() throws IOException {
        // Precondition: store 010202 already has exactly one order dated today or later.
        assertEquals("1", queryValue("select count(*) from PSDJBXX where PRBMBH = '010202' and JHRQ >= CURRENT_DATE"));
        ShopGoodsOrderActivity shop = openShop("dh03");
        tab(shop, R.id.navigation_shop_cart);
        // No goods are added, so the limit toast has to come before the empty-cart check.
        content(shop).findViewById(R.id.btn_submit_goods).performClick();
        waitForToast("超过1天1单的限制");
    }

    @Test
    public void noOrdersPastTheCutOff() {
        ShopGoodsOrderActivity shop = openShop("dh04");
        tab(shop, R.id.navigation_shop_cart);
        content(shop).findViewById(R.id.btn_submit_goods).performClick();
        waitForToast("超过截止时间禁止下单");
    }

    @Test
    public void cartIsSavedForTheManagerWhoClearsIt() throws IOException {
        String host = "sjm.reportsite.example";
        // Both accounts log in on the same host, so the manager dh06 sees the cart that dh05
        // saved.
        ShopGoodsOrderActivity shop = shopOf(tapOrdering(logInOn(host, "dh05")));
        add(shop, "豆腐", "2");
        tab(shop, R.id.navigation_shop_cart);
        Button save = page(shop).findViewById(R.id.btn_submit_goods);
        // For this account the submit button reads 保存订单 and stores the cart on the server instead
        // of placing an order.
        assertEquals("保存订单", save.getText().toString());
        save.performClick();
        waitForToast("保存成功，请联系经理提交订单，在此之前，您无法保存新的叫货单或者编辑购物车信息");
        // The saved cart is stored in CatLst under department 010281, one row per good: "Y0202 2".
        assertEquals("Y0202 2", queryValue("select concat(YCLBH, ' ', cast(KCNUM as int)) from CatLst where BMBH = '010281'"));
        // Once the cart is saved, the bottom selection bar is hidden.
        assertEquals(View.GONE, page(shop).findViewById(R.id.ll_shop_bottom_select).getVisibility());

        ShopGoodsOrderActivity manager = shopOf(tapOrdering(logInOn(host, "dh06")));
        tab(manager, R.id.navigation_shop_cart);
        View cart = page(manager);
        idleUntil(() -> shows(cart, "豆腐"));
        assertEquals("提交订单", ((Button) cart.findViewById(R.id.btn_submit_goods)).getText().toString());
        cart.findViewById(R.id.tv_right1).performClick();
        // btn_clear_goods is reached after entering edit mode; clearing asks for confirmation and
        // then empties CatLst for the department.
        cart.findViewById(R.id.btn_clear_goods).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要清空当前保存的购物车吗？", ((TextView) ask.findViewById(R.id.tvTip)).getText().toString());
        ask.findViewById(R.id.tvSure).performClick();
        idleUntil(() -> !shows(cart, "豆腐"));
        assertEquals("0", queryValue("select count(*) from CatLst where BMBH = '010281'"));
    }

    private static String price(String yclbh) throws IOException {
        // Takes the good's effective price in warehouse 0199; coalesce falls back to the YCLJBXX
        // price when there is none.
        return queryValue("select coalesce((select PSJG from PSJGSZ where CKBH = '0199' and YCLBH = '" + yclbh
                + "' and SXRQ <= CURRENT_DATE), (select PSJG from YCLJBXX where YCLBH = '" + yclbh + "'))");
    }

    private static String total(String sum) throws IOException {
        // The sum expression is evaluated by the database, then rounded half up to 2 places: 13
        // becomes "￥13.00" and 10.505 becomes "￥10.51".
        return "￥" + new BigDecimal(queryValue("select " + sum)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String shown(View page) {
        return ((TextView) page.findViewById(R.id.tv_total)).getText().toString();
    }
}
