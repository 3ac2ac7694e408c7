/*
 * Logs in through the inherited helpers and checks what the landing page and its tabs show against
 * the backend data. Loading is asynchronous, so each check polls with idleUntil instead of
 * asserting straight after login. Popups and menus are read through Robolectric shadows, each test
 * starting from its own login with the same account.
 */
package com.dw.bossreport.app.activity;

import android.app.Dialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.db.AppDataBase;
import com.dw.bossreport.util.DataFormatUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The landing page and the tabs: after login the landing page loads today's figures, each tab opens its menu. */
public class MainActivityTest extends StandInTest {

    @Test
    public void landingPageShowsTodaysTurnover() throws IOException {
        MainActivity main = logInAs("1001", "123");
        // The expected figure is computed from the same database the app reads, summing the day's
        // sales between today and tomorrow. The assertion therefore follows whatever the seed data
        // holds instead of a fixed amount.
        String turnover = queryValue("select sum(JEZJ) as s from XSJBXX where JYSJ >= CURRENT_DATE and JYSJ < DATEADD(DAY, 1, CURRENT_DATE)");
        String shown = DataFormatUtils.formatData(turnover) + "元";
        // The null check comes first because the view may not be inflated when polling starts. The
        // text must match exactly, formatted by the same utility and followed by the currency
        // suffix.
        idleUntil(() -> main.findViewById(R.id.tv_money) != null
                && shown.equals(((TextView) main.findViewById(R.id.tv_money)).getText().toString()));
        // Config.brandBeanList is static and filled asynchronously, so waiting for exactly two
        // entries keeps the get(0) below from reading a partly loaded list.
        idleUntil(() -> Config.brandBeanList.size() == 2);
        assertEquals("川味小馆", Config.brandBeanList.get(0).getName());
        // This reads the app's local database, so it passes only once the department list has been
        // stored, not merely fetched.
        assertTrue(AppDataBase.getInstance().getDepartModelDao().loadJmDepartModel().stream()
                .anyMatch(d -> "010101".equals(d.getBmbh())));
    }

    @Test
    public void promoPictureShowsAtStart() {
        logInAs("1001", "123");
        // The promo popup appears some time after login, so the latest popup window tracked by the
        // application shadow is polled for.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertNotNull(popup.getContentView().findViewById(R.id.img_pic));
    }

    @Test
    public void eachTabOpensItsMenu() {
        MainActivity main = logInAs("1001", "123");
        // A fixed idle lets startup work settle, so the latest dialog seen by assertMenu is the
        // tab's menu.
        idleFor(1000);
        assertMenu(main, R.id.tv_sales, "老板报表", "单品排行", "分店营业汇总", "收入流水");
        assertMenu(main, R.id.tv_member, "会员首页", "会员增长", "RFM分析");
        assertMenu(main, R.id.tv_delivery, "消费占比", "产品排行", "顾客评价");
        assertMenu(main, R.id.tv_mine, "修改密码", "更新日志", "退出登录");
    }

    /**
     * Clicks the tab, idles briefly and takes the most recently shown dialog as its menu. Items
     * are checked by containment, so extra entries or a different order pass, and a failure
     * message lists every text that was shown.
     */
    private static void assertMenu(MainActivity main, int tab, String... items) {
        main.findViewById(tab).performClick();
        idleFor(100);
        Dialog menu = ShadowDialog.getLatestDialog();
        List<String> shown = visibleTexts(menu.getWindow().getDecorView());
        for (String item : items) {
            assertTrue(item + " in " + shown, shown.contains(item));
        }
    }
}
