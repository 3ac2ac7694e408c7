/*
 * Tests the template mode of the ordering activity, switched on by setting ZBJBCSSZ.BY20 to '1'
 * and back to '0' in a finally block. The page lists templates, which can be searched. Clicking
 * one loads the template's lines into the cart page at quantity zero, in PXH order, and the cart
 * helper reads them back from the adapter. Leaving for the orders tab asks for confirmation and
 * then empties ShopGoodsOrderPresenter.cartInfoMap.
 */
package com.dw.bossreport.app.fragment.goodsorder;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.goodsorder.OrderingTest;
import com.dw.bossreport.app.activity.goodsorder.ShopGoodsOrderActivity;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.presenter.goodsorder.ShopGoodsOrderPresenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** With ordering by template only (ZBJBCSSZ.BY20 '1', set for this test), a template fills the cart. */
public class TemplateFragmentTest extends OrderingTest {

    @Test
    public void templatePutsItsGoodsInTheCartAtZero() throws IOException {
        execSql("update ZBJBCSSZ set BY20 = '1'");
        try {
            ShopGoodsOrderActivity shop = openShop("dh09");
            idleUntil(() -> shows(content(shop), "川菜日常补货"));
            ((EditText) page(shop).findViewById(R.id.et_search)).setText("茶饮");
            // Searching "茶饮" hides the other template, so the click below can only hit 茶饮周备货.
            assertFalse(shows(content(shop), "川菜日常补货"));
            clickRow(content(shop), "茶饮周备货");
            // The expected lines are the template's YCLMC values in PXH order, which is the order
            // the cart list is compared in.
            List<String> lines = List.of(queryValue("select group_concat(YCLMC order by PXH) from DLDHMBMXXX where DJBH = "
                    + "(select DJBH from DLDHMBJBXX where MBMC = '茶饮周备货')").split(","));
            // The null check on btn_submit_goods waits until the page has switched to the cart
            // before its list is read.
            idleUntil(() -> page(shop).findViewById(R.id.btn_submit_goods) != null && cart(page(shop)).stream()
                    .map(GoodsInfo::getYclmc).collect(Collectors.toList()).equals(lines));
            // Every loaded line starts at quantity 0, which is why the submit below is rejected.
            assertTrue(cart(page(shop)).stream().allMatch(g -> g.getJhsl() == 0));

            page(shop).findViewById(R.id.btn_submit_goods).performClick();
            waitForToast("请至少选择一件商品");
            tab(shop, R.id.navigation_orders);
            // Switching tabs asks first, because it empties the cart.
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals("切换界面会清空当前购物车，确定切换吗？", ((TextView) ask.findViewById(R.id.tvTip)).getText().toString());
            ask.findViewById(R.id.tvSure).performClick();
            idleUntil(() -> page(shop).findViewById(R.id.rv_order) != null);
            // cartInfoMap is static, so clearing it here is visible to later tests in the same
            // process.
            assertTrue(ShopGoodsOrderPresenter.cartInfoMap.isEmpty());
        } finally {
            execSql("update ZBJBCSSZ set BY20 = '0'");
        }
    }

    private static List<GoodsInfo> cart(View page) {
        return ((BaseQuickAdapter<?>) ((RecyclerView) page.findViewById(R.id.rv_goods)).getAdapter()).getData().stream()
                .map(g -> (GoodsInfo) g).collect(Collectors.toList());
    }
}
