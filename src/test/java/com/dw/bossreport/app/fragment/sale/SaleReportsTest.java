package com.dw.bossreport.app.fragment.sale;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.util.DataFormatUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 销售 tab reports S3–S6, opened from the menu after login. */
public class SaleReportsTest extends StandInTest {

    /** Opens a 销售 menu item and returns the fragment it shows. */
    static <T extends Fragment> T open(MainActivity main, int item, String tag) {
        idleFor(500);
        main.findViewById(R.id.tv_sales).performClick();
        idleFor(100);
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(item).performClick();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (T) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static String sum(String what, LocalDate day) throws IOException {
        return queryValue("select coalesce(sum(" + what + "), 0) from XSJBXX where JYSJ >= '" + day
                + "' and JYSJ < '" + day.plusDays(1) + "'");
    }

    /** The figures the chart page gets: the last javascript call loaded into the view once the page is loaded. */
    static String chartCall(android.webkit.WebView chart) {
        ShadowWebView web = shadowOf(chart);
        web.getWebViewClient().onPageFinished(chart, web.getLastLoadedUrl());
        return web.getLastLoadedUrl();
    }

    @Test
    public void turnOverShowsPerStoreTotalsAndStepsDays() throws IOException {
        MainActivity main = logInAs("1001", "123");
        TurnOverFragment f = open(main, R.id.linear_turnOver, "turnOverFrm");
        LocalDate today = LocalDate.now();
        String total = DataFormatUtils.formatData(sum("JEZJ", today));
        idleUntil(() -> total.equals(f.mTvShowValue.getText().toString()));
        String top = queryValue("select top 1 JEZJ from (select BMBH, sum(JEZJ) as JEZJ from XSJBXX where JYSJ >= CURRENT_DATE "
                + "group by BMBH) order by JEZJ desc");
        String call = chartCall(f.mEChartView);
        assertTrue(call, call.startsWith("javascript:loadChart(0,") && call.endsWith("," + top + "]);"));
        f.mRbJcrs.performClick();
        idleFor(100);
        assertEquals(DataFormatUtils.formatData(sum("JCRS", today)), f.mTvShowValue.getText().toString());

        f.mImgNext.performClick();
        waitForToast("当前时间已为今天，下一天无数据");
        f.mRbYy.performClick();
        f.mImgPre.performClick();
        String before = DataFormatUtils.formatData(sum("JEZJ", today.minusDays(1)));
        idleUntil(() -> before.equals(f.mTvShowValue.getText().toString()));
    }
}
