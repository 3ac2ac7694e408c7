/*
 * Tests of the goods page of the ordering activity: the listing, its categories, search, the
 * quantity dialog and what an added quantity writes to the local cart. Each test opens a store
 * account through openShop from OrderingTest, then reads the page's BaseQuickAdapter data through
 * the list, names and goods helpers, which other tests in the package can also call. Which goods
 * are listed depends on whether the prc_APP_PSJG_002_AllYL row exists in dbo.sysprocs; one test
 * removes it and restores it in a finally block.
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
import com.dw.bossreport.app.pojo.GoodsCateInfo;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.db.AppDataBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The goods of the store's warehouse (all materials when that procedure exists) with categories and search; quantities go to the cart. */
public class GoodsFragmentTest extends OrderingTest {

    @Test
    public void goodsAreListedSearchedAndAddedWithLinkedGoods() throws IOException {
        ShopGoodsOrderActivity shop = openShop("dh08");
        View page = content(shop);
        // With the all-materials procedure present, every YCLJBXX row is expected on the page, so
        // the wait compares against the full table count.
        int all = Integer.parseInt(queryValue("select count(*) from YCLJBXX"));
        idleUntil(() -> names(page, R.id.rv_goods).size() == all);
        // The category strip starts with "全部" followed by the categories in the adapter's order;
        // the list is compared in full, so its order matters.
        assertEquals(List.of("全部", "肉禽", "蔬菜", "调料", "茶饮原料"),
                ((BaseQuickAdapter<?>) list(page, R.id.rv_goods_cate).getAdapter()).getData().stream()
                        .map(c -> ((GoodsCateInfo) c).getLbmc()).collect(Collectors.toList()));
        // The shown price is compared as the raw PSJG string, so its scale must match what the app
        // receives.
        String fishPrice = queryValue("select PSJG from PSJGSZ where YCLBH = 'Y0101' and SXRQ <= CURRENT_DATE");
        assertEquals(fishPrice, goods(page, "草鱼").getPsjg());

        ((EditText) page.findViewById(R.id.et_search)).setText("ZZ");
        assertEquals(List.of("珍珠粉圆"), names(page, R.id.rv_goods));
        clickRow(page, "珍珠粉圆");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etBox)).setText("2");
        dialog.findViewById(R.id.tvSure).performClick();
        idleUntil(() -> !dialog.isShowing());
        assertEquals("2", ((TextView) content(shop).findViewById(R.id.tv_msg_count)).getText().toString());
        // The cart table is shared by all store accounts, so rows are filtered by DLBH to this
        // test's account.
        List<GoodsInfo> cart = AppDataBase.getInstance().getGoodCartDao().getAllGoodsCartList().stream()
                .filter(g -> "dh08".equals(g.getDlbh())).collect(Collectors.toList());
        // The linked good Y0403 is expected at KBSL times the ordered quantity: with KBSL 1,
        // ordering 2 of Y0401 gives 2 of Y0403.
        String cups = queryValue("select KBSL * 2 from WLKBXSB where YCLBH = 'Y0401' and KBYCLBH = 'Y0403'");
        assertEquals(2.0, cart.stream().filter(g -> g.getYclbh().equals("Y0401")).findFirst().get().getJhsl(), 0);
        assertEquals(Double.parseDouble(cups), cart.stream().filter(g -> g.getYclbh().equals("Y0403")).findFirst().get().getJhsl(), 0);

        ((EditText) page.findViewById(R.id.et_search)).setText("");
        clickRow(page, "调料");
        idleUntil(() -> names(page, R.id.rv_goods).equals(List.of("郫县豆瓣", "花椒")));
    }

    @Test
    public void withoutTheAllMaterialsProcedureOnlyPricedGoodsShow() throws IOException {
        // Deleting the row is what switches the page to priced goods only; the finally block puts
        // it back so later tests see the full listing.
        execSql("delete from dbo.sysprocs where NAME = 'prc_APP_PSJG_002_AllYL'");
        try {
            View page = content(openShop("dh08"));
            // The expected count is the number of distinct goods with a price in warehouse 0199
            // that is already in effect.
            int priced = Integer.parseInt(queryValue("select count(distinct YCLBH) from PSJGSZ where CKBH = '0199' and SXRQ <= CURRENT_DATE"));
            idleUntil(() -> names(page, R.id.rv_goods).size() == priced);
            // 花椒 is asserted absent, so that good must have no effective price row in warehouse
            // 0199.
            assertFalse(names(page, R.id.rv_goods).contains("花椒"));
        } finally {
            execSql("insert into dbo.sysprocs (NAME) values ('prc_APP_PSJG_002_AllYL')");
        }
    }

    @Test
    public void quantityDialogChecksItsInput() {
        ShopGoodsOrderActivity shop = openShop("dh08");
        View page = content(shop);
        idleUntil(() -> names(page, R.id.rv_goods).contains("鸡胸肉"));
        ((EditText) page.findViewById(R.id.et_search)).setText("Y0102");
        clickRow(page, "鸡胸肉");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText box = dialog.findViewById(R.id.etBox);
        // The dialog opens prefilled with "2".
        assertEquals("2", box.getText().toString());
        box.setText("");
        ((EditText) dialog.findViewById(R.id.etPackage)).setText("");
        dialog.findViewById(R.id.tvSure).performClick();
        // The three checks are tried in turn: empty input, zero, then 1, which is below the good's
        // minimum order.
        waitForToast("请输入数量");
        box.setText("0");
        dialog.findViewById(R.id.tvSure).performClick();
        waitForToast("数量不能小于等于0");
        box.setText("1");
        dialog.findViewById(R.id.tvSure).performClick();
        waitForToast("数量不能小于起订量");
        // After every rejected input the dialog stays open and nothing is confirmed.
        assertTrue(dialog.isShowing());
    }

    static RecyclerView list(View page, int id) {
        return page.findViewById(id);
    }

    static List<String> names(View page, int id) {
        // Each item is cast to GoodsInfo, so this works only on lists whose adapter holds goods.
        return ((BaseQuickAdapter<?>) list(page, id).getAdapter()).getData().stream()
                .map(g -> ((GoodsInfo) g).getYclmc()).collect(Collectors.toList());
    }

    static GoodsInfo goods(View page, String name) {
        // findFirst().get() throws NoSuchElementException when no good has that name, failing the
        // test at the lookup.
        return ((BaseQuickAdapter<?>) list(page, R.id.rv_goods).getAdapter()).getData().stream()
                .map(g -> (GoodsInfo) g).filter(g -> name.equals(g.getYclmc())).findFirst().get();
    }
}
