/*
 * Checks the order polling service that starts when the member screen is opened for a shop. Its
 * badge counts and sounds must follow the shop's unhandled orders for today. The test opens shop
 * CW01, catches the service intent started from the member menu, builds the service from it and
 * runs one timer period at a time with tick. Expected counts come from the NEW query, which is run
 * before and after the server adds one order.
 */
package com.dw.bossreport.app.services;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;

import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.activity.member.SelfRunShop;
import com.dw.bossreport.util.KeySound;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Away from the order screen the service polls the shop's new orders: an order waiting 3 minutes or more sounds
 * the timeout notice, a new order the new-order notice, and the count shows on the badges.
 */
public class WechatOrderServiceTest extends SelfRunShop {

    /**
     * Shop CW01's unhandled orders (SIGN = 0) for today; the badges are expected to show this
     * count.
     */
    private static final String NEW = "select count(*) from ZYPTDD where BMBH = 'CW01' and SIGN = 0 "
            + "and CAST(DATELINE AS DATE) = CURRENT_DATE";

    @Test
    public void aNewOrderSoundsAndShowsOnTheBadges() throws IOException {
        MainActivity main = logInAs("1001", "123");
        SelfRunShop.open(main, "川味小馆东门店");
        // The member menu is opened only after opening the shop has filled in weid.
        idleUntil(() -> WechatOrderService.weid != null && !WechatOrderService.weid.isEmpty());
        openMenu(main, R.id.tv_member, R.id.ll_member_main).findViewById(R.id.ll_member_main).performClick();
        idleFor(100);
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(WechatOrderService.class.getName(), started.getComponent().getClassName());
        WechatOrderService service = Robolectric.buildService(WechatOrderService.class, started).create().get();
        ShadowSoundPool sounds = shadowOf((SoundPool) ReflectionHelpers.getStaticField(KeySound.class, "soundPool"));
        // Marks the new-order sound as loaded so that playing it can be recorded.
        sounds.notifyResourceLoaded(R.raw.notice_new_order, true);

        int before = Integer.parseInt(queryValue(NEW));
        tick(service);
        idleUntil(() -> badge(main.findViewById(R.id.tv_member)) == before);
        String late = queryValue(NEW + " and DATELINE <= DATEADD(MINUTE, -3, LOCALTIMESTAMP)");
        // The timeout sound is expected exactly when some counted order is at least 3 minutes old.
        assertEquals(!"0".equals(late), sounds.wasResourcePlayed(R.raw.notice_order_timeout));
        // Cleared so the later check sees only sounds from the second tick.
        sounds.clearPlayed();

        server.addOrder("CW01", "1002", 2);
        int after = Integer.parseInt(queryValue(NEW));
        assertEquals(before + 1, after);
        tick(service);
        idleUntil(() -> badge(main.findViewById(R.id.tv_member)) == after);
        // The autoDelivery badge is expected to show the same count as the member tab.
        assertEquals(after, badge(ReflectionHelpers.getField(main, "autoDelivery")));
        assertTrue(sounds.wasResourcePlayed(R.raw.notice_new_order));
    }

    /** One period of the service's timer on its own looper. */
    private static void tick(WechatOrderService service) {
        Looper looper = ReflectionHelpers.getField(service, "mLooper");
        // Idling that looper for 30 s runs what the timer posts within that window.
        shadowOf(looper).idleFor(Duration.ofSeconds(30));
    }

    private static int badge(View view) {
        // Reads num from the view's badge field through reflection.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(view, "badge"), "num");
    }
}
