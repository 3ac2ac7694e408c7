package com.dw.bossreport.app.activity.goodsorder;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.constant.Constants;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Store ordering (G1–G7) from 我的 → 门店叫货, for the seed users dh01..dh07 (password 123). */
public abstract class OrderingTest extends StandInTest {

    /** Logs in (the head-office setting is read afresh, as at a new start) and taps 我的 → 门店叫货. */
    protected static MainActivity openOrdering(String account) {
        Constants.isOnlyTemplateOrder = null;
        MainActivity main = logInAs(account, "123");
        idleUntil(() -> Constants.isOnlyTemplateOrder != null);
        tapOrdering(main);
        return main;
    }

    protected static void tapOrdering(MainActivity main) {
        main.findViewById(R.id.tv_mine).performClick();
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_store_order_goods).performClick();
    }

    /** The ordering screen of a user with one store. */
    protected static ShopGoodsOrderActivity openShop(String account) {
        MainActivity main = openOrdering(account);
        waitForNext(main, ShopGoodsOrderActivity.class);
        return next(main, ShopGoodsOrderActivity.class);
    }

    /** Taps the list row (a direct child of a RecyclerView) that shows this text. */
    protected static void clickRow(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View v = find(root, text);
        if (v == null) throw new AssertionError("no row shows " + text + " in " + visibleTexts(root));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    protected static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    protected static View content(Activity a) {
        return a.getWindow().getDecorView();
    }
}
