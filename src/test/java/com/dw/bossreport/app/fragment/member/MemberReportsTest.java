package com.dw.bossreport.app.fragment.member;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.BrandFilterAty;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.constant.Config;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M1–M5 and the brand filter F4: the 会员 tab's reports against the stand-in member API. */
public class MemberReportsTest extends StandInTest {
    private static final String MONTH = " >= DATEADD(DAY, 1 - DAY(CURRENT_DATE), CURRENT_DATE) and %s < DATEADD(DAY, 1, CURRENT_DATE)";
    private static final String LAST_MONTH = " >= DATEADD(MONTH, -1, DATEADD(DAY, 1 - DAY(CURRENT_DATE), CURRENT_DATE)) "
            + "and %s < DATEADD(DAY, 1 - DAY(CURRENT_DATE), CURRENT_DATE)";
    private MainActivity main;

    @Test
    public void growthShowsNewMembersPerDayAndPerStore() throws IOException {
        View page = open(R.id.ll_member_add);
        String joined = "select %s from HYXX h where ACCOUNT = '%s' and BMBH is not null and JRSJ" + MONTH;
        assertEquals(queryValue(String.format(joined, "count(*)", "gh_chuanwei", "JRSJ")), sum(chart(page, R.id.lineChart, "membergrow.html").get(1)));
        String perStore = "select LISTAGG(CONCAT(j.BMMC, '=', (" + joined.replace("BMBH is not null", "BMBH = j.WXFDBH")
                + ")), ',') WITHIN GROUP (ORDER BY j.BMMC) from JGSZ j where j.WXGZH = '%2$s'";
        JsonArray bars = chart(page, R.id.barChart, "membercompare.html");
        assertEquals(queryValue(String.format(perStore, "count(*)", "gh_chuanwei", "JRSJ")), pairs(bars.get(2), bars.get(3)));

        pickLastMonth(page.findViewById(R.id.tv_growthMonth));
        assertEquals(queryValue(String.format(joined.replace(MONTH, LAST_MONTH), "count(*)", "gh_chuanwei", "JRSJ")),
                sum(chart(page, R.id.lineChart, "membergrow.html").get(1)));

        page.findViewById(R.id.iv_compareFilter).performClick();
        chooseBrand("茶饮铺", "茶饮铺北门店");
        bars = chart(page, R.id.barChart, "membercompare.html");
        assertEquals(queryValue(String.format(perStore, "count(*)", "gh_chayin", "JRSJ")), pairs(bars.get(2), bars.get(3)));
        assertEquals("门店会员增长对比(茶饮铺)", ((TextView) page.findViewById(R.id.tv_storeBrandName)).getText().toString());
    }

    // ------------------------------------------------------------------------------------ helpers

    private View open(int item) {
        Config.brandBeanList.clear();
        main = logInAs("1001", "123");
        idleUntil(() -> Config.brandBeanList.size() == 2);
        main.findViewById(R.id.tv_member).performClick();
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        idleFor(100);
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        return f.getView();
    }

    /** The arguments of the chart call the view gets once its page (a fresh load) has finished. */
    private static JsonArray chart(View page, int id, String asset) {
        WebView v = page.findViewById(id);
        ShadowWebView s = shadowOf(v);
        String url = "file:///android_asset/" + asset;
        idleUntil(() -> url.equals(s.getLastLoadedUrl()));
        s.getWebViewClient().onPageFinished(v, url);
        return args(s.getLastLoadedUrl());
    }

    private static JsonArray args(String js) {
        return JsonParser.parseString("[" + js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')) + "]").getAsJsonArray();
    }

    private static String sum(JsonElement values) {
        double t = 0;
        for (JsonElement e : values.getAsJsonArray()) t += e.getAsDouble();
        return number(t);
    }

    /** "name=value,…" by name, as LISTAGG gives it. */
    private static String pairs(JsonElement names, JsonElement values) {
        Map<String, String> m = new TreeMap<>();
        for (int i = 0; i < names.getAsJsonArray().size(); i++) {
            m.put(names.getAsJsonArray().get(i).getAsString(), number(values.getAsJsonArray().get(i).getAsDouble()));
        }
        return String.join(",", m.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).toArray(String[]::new));
    }

    private static String number(double d) {
        return new java.math.BigDecimal(String.valueOf(d)).stripTrailingZeros().toPlainString();
    }

    private static void pickLastMonth(View monthLabel) {
        monthLabel.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate m = LocalDate.now().minusMonths(1);
        d.updateDate(m.getYear(), m.getMonthValue() - 1, 1);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
    }

    /** In the brand filter the screen just opened: picks the brand, ticks all its stores, confirms, returns the result. */
    private void chooseBrand(String brand, String store) {
        ShadowActivity.IntentForResult req = shadowOf(main).getNextStartedActivityForResult();
        BrandFilterAty f = Robolectric.buildActivity(BrandFilterAty.class, req.intent).setup().get();
        View root = f.getWindow().getDecorView();
        idleUntil(() -> find(root, "示例餐饮集团") != null);
        row(root, brand).performClick();
        idleUntil(() -> visibleTexts(root).contains(store));
        row(root, "示例餐饮集团").findViewById(R.id.img_selector).performClick();
        idleFor(100);
        f.findViewById(R.id.tv_confirm).performClick();
        shadowOf(main).receiveResult(req.intent, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
        idleFor(100);
    }

    /** The list row showing this text (a tree node shows it with its store count). */
    private static View row(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && (text.contentEquals(((TextView) v).getText())
                || ((TextView) v).getText().toString().startsWith(text + "("))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
