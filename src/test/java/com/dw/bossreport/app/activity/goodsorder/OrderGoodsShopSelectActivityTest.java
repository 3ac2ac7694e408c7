package com.dw.bossreport.app.activity.goodsorder;

import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.constant.Constants;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** G1: several stores open the store tree; a store without an ordering warehouse is refused. */
public class OrderGoodsShopSelectActivityTest extends OrderingTest {

    @Test
    public void storeTreeLeadsToOrdering() {
        MainActivity main = openOrdering("dh01");
        waitForNext(main, OrderGoodsShopSelectActivity.class);
        OrderGoodsShopSelectActivity select = next(main, OrderGoodsShopSelectActivity.class);
        idleUntil(() -> visibleTexts(content(select)).contains("川味小馆南门店"));
        clickRow(content(select), "川味小馆南门店");
        waitForToast("选择的门店没有配置订货仓库，请先配置再订货");
        clickRow(content(select), "川味小馆东门店");
        waitForNext(select, ShopGoodsOrderActivity.class);
        assertEquals("0199", Constants.storeBmbh);
        assertEquals("010101", Constants.shopBmbh);
        assertTrue(select.isFinishing());
    }

    @Test
    public void userWithoutStoreIsTold() {
        openOrdering("dh07");
        waitForToast("当前账号没有对应门店，请联系管理员添加");
    }
}
