package com.dw.bossreport.app.activity.member;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.fragment.member.DeliveryAutoFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the self-run platform tests, with their shared steps: 会员 tab → 自营平台 → the shop picker → a shop's
 * orders. Each test starts with an empty EventBus, so the screens of earlier tests (never destroyed) do not
 * answer this test's shop choice and order events.
 */
public abstract class SelfRunShop extends StandInTest {

    @Before
    public void freshEventBus() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Opens the 会员 menu's 自营平台 item with no shop saved: the picker starts. */
    public static DeliveryShopSelectActivity openPicker(MainActivity main) {
        Dialog menu = openMenu(main, R.id.tv_member, R.id.ll_delivery_auto);
        menu.findViewById(R.id.ll_delivery_auto).performClick();
        waitForNext(main, DeliveryShopSelectActivity.class);
        return next(main, DeliveryShopSelectActivity.class);
    }

    /** Searches the loaded list for the named shop and clicks its row. */
    public static void pick(DeliveryShopSelectActivity picker, String name) {
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.rv_shop);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        ((EditText) picker.findViewById(R.id.et_search)).setText(name);
        idleUntil(() -> row(list, name) != null);
        row(list, name).performClick();
        idleFor(100);
    }

    /** Picks the named shop from the 会员 menu and returns its order screen. */
    public static DeliveryAutoFragment open(MainActivity main, String name) {
        pick(openPicker(main), name);
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("DeliveryAutoFragment") != null);
        return (DeliveryAutoFragment) main.getSupportFragmentManager().findFragmentByTag("DeliveryAutoFragment");
    }

    /** From the order screen, the shop icon reopens the picker; the named shop's info is loaded again. */
    public static void reselect(MainActivity main, String name) {
        View shop = main.getSupportFragmentManager().findFragmentByTag("DeliveryAutoFragment").getView();
        shop.findViewById(R.id.iv_shop_select).performClick();
        pick(next(main, DeliveryShopSelectActivity.class), name);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        idleUntil(() -> ((TextView) shop.findViewById(R.id.tv_shop_name)).getText().toString().equals(name));
    }

    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shop = list.getChildAt(i).findViewById(R.id.tv_shop_name);
            if (shop != null && name.contentEquals(shop.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
