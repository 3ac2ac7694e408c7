/*
 * Checks the shop picker reached from 会员 → 自营平台. The list holds the shops the user may see that
 * have all four platform settings filled, and the search box filters it. Picking a shop stores its
 * settings and shows its title on the order screen.
 */
package com.dw.bossreport.app.activity.member;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** With no saved shop, 自营平台 opens the shop picker; picking a shop saves it and opens its orders. */
public class DeliveryShopSelectActivityTest extends SelfRunShop {

    @Test
    public void pickingAShopSavesItAndOpensItsOrders() throws IOException {
        MainActivity main = logInAs("1001", "123");
        DeliveryShopSelectActivity picker = SelfRunShop.openPicker(main);
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.rv_shop);
        // Expected list size: shops granted to user 0001 whose WXGZH, WXYSID, WXFDBH and YHYFWQDZ
        // are all non-empty.
        int online = Integer.parseInt(queryValue("select count(*) from JGSZ j join YHBMQXSZ q on q.BMBH = j.BMBH "
                + "where q.YHBH = '0001' and WXGZH <> '' and WXYSID <> '' and WXFDBH <> '' and YHYFWQDZ <> ''"));
        idleUntil(() -> list.getAdapter().getItemCount() == online);

        ((EditText) picker.findViewById(R.id.et_search)).setText("ximen");
        // Filtering is given 100 ms to apply; "ximen" matches one shop and 茶饮 matches two.
        idleFor(100);
        assertEquals(1, list.getAdapter().getItemCount());
        ((EditText) picker.findViewById(R.id.et_search)).setText("茶饮");
        idleFor(100);
        assertEquals(2, list.getAdapter().getItemCount());

        SelfRunShop.pick(picker, "茶饮铺中心店");
        String saved = PreferenceUtil.getString(main, PreferenceUtil.DELIVERY_SHOP_NAME, "");
        // The stored name is a value, then &&, then the shop name.
        assertEquals("127.0.0.10001&&茶饮铺中心店", saved);
        assertEquals("CY02", PreferenceUtil.getString(main, PreferenceUtil.WXFDBH, ""));
        assertEquals("takeout", PreferenceUtil.getString(main, PreferenceUtil.YHYFWQDZ_CONFIG, ""));
        String title = queryValue("select TITLE from ZYPTMD where BMBH = 'CY02'");
        // The title shown comes from ZYPTMD for CY02, not from the name picked in the list.
        idleUntil(() -> title.equals(((TextView) main.findViewById(R.id.tv_shop_name)).getText().toString()));
    }
}
