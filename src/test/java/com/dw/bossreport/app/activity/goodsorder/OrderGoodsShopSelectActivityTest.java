/*
 * Runs store ordering for seed users through the OrderingTest helpers. dh01 has several stores, so
 * ordering opens the store tree; the pick sets static codes on Constants and opens the goods page,
 * whose title button reopens the picker. The picker's result is handed back by hand, and a user
 * with no store gets only a toast.
 */
package com.dw.bossreport.app.activity.goodsorder;

import android.content.Intent;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.constant.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Several stores open the store tree; a store without an ordering warehouse is refused; the goods page's title switches. */
public class OrderGoodsShopSelectActivityTest extends OrderingTest {

    @Test
    public void storeTreeLeadsToOrderingAndTheTitleSwitchesStores() throws IOException {
        MainActivity main = openOrdering("dh01");
        waitForNext(main, OrderGoodsShopSelectActivity.class);
        OrderGoodsShopSelectActivity select = next(main, OrderGoodsShopSelectActivity.class);
        // Every store in the user's permission rows must appear; the names come back comma-joined
        // from the database, so the check follows the data.
        for (String store : queryValue("select group_concat(BMMC) from YHBMQXSZ where YHBH = 'DH01'").split(",")) {
            idleUntil(() -> shows(content(select), store));
        }
        clickRow(content(select), "川味小馆南门店");
        // A store without an ordering warehouse is refused and the picker stays open.
        waitForToast("选择的门店没有配置订货仓库，请先配置再订货");
        clickRow(content(select), "川味小馆东门店");
        waitForNext(select, ShopGoodsOrderActivity.class);
        // A valid pick sets both static codes and finishes the picker.
        assertEquals("0199", Constants.storeBmbh);
        assertEquals("010101", Constants.shopBmbh);
        assertTrue(select.isFinishing());

        ShopGoodsOrderActivity shop = next(select, ShopGoodsOrderActivity.class);
        idleUntil(() -> find(content(shop), "全部") != null);
        TextView title = page(shop).findViewById(R.id.tv_right1);
        assertEquals("川味小馆东门店", title.getText().toString());
        page(shop).findViewById(R.id.right_con).performClick();
        // The title button starts the picker, and the test builds it from that same intent because
        // Robolectric does not launch started activities itself.
        Intent pick = shadowOf(shop).getNextStartedActivity();
        OrderGoodsShopSelectActivity again = Robolectric.buildActivity(OrderGoodsShopSelectActivity.class, pick).setup().get();
        idleUntil(() -> shows(content(again), "川味小馆西门店"));
        clickRow(content(again), "川味小馆西门店");
        idleUntil(again::isFinishing);
        // Passing the picker's result code and intent back to the goods page switches its title
        // and updates Constants.shopBmbh.
        shadowOf(shop).receiveResult(pick, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        idleUntil(() -> "川味小馆西门店".equals(title.getText().toString()));
        assertEquals("010102", Constants.shopBmbh);
    }

    @Test
    public void userWithoutStoreIsTold() {
        // Cleared so tapMine waits for a fresh read of the head-office setting, not a value left
        // by an earlier test.
        Constants.isOnlyTemplateOrder = null;
        tapMine(logInAs("dh07", "123"));
        waitForToast("当前账号没有对应门店，请联系管理员添加");
    }
}
