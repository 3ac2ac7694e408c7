package com.dw.bossreport.app.activity.goodsorder;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.activity.SettingActivity;
import com.dw.bossreport.app.activity.login.AccountLoginActivity;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.SPUtil;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/** Store ordering from 我的 → 门店叫货, for the seed users dh01..dh07 (password 123). */
public abstract class OrderingTest extends StandInTest {

    /** Sets the server on the settings screen (reached through the proxy setting) and logs in there. */
    protected static MainActivity logInOn(String host, String account) {
        Constants.isOnlyTemplateOrder = null;
        SPUtil.put(RuntimeEnvironment.getApplication(), "agreeYszc", true);
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        login.getWindow().findViewById(R.id.right_con).performClick();
        SettingActivity setting = next(login, SettingActivity.class);
        ((EditText) setting.findViewById(R.id.et_ip)).setText(host);
        ((EditText) setting.findViewById(R.id.et_port)).setText(String.valueOf(port));
        ((EditText) setting.findViewById(R.id.et_db_name)).setText("server");
        setting.findViewById(R.id.tv_check).performClick();
        waitForToast("服务器设置成功");
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        waitForNext(login, MainActivity.class);
        return next(login, MainActivity.class);
    }

    /** Runs a write on the customer database through the bridge. */
    protected static void execSql(String sql) throws IOException {
        FormBody form = new FormBody.Builder().add("data", new Gson().toJson(Collections.singletonMap("sql", sql)))
                .add("db_name", "server").add("version", "1").build();
        Request request = new Request.Builder().url("http://127.0.0.1:" + port + "/RestDB/execsql?").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.body().string().contains("\"status\":1")) throw new IOException("failed: " + sql);
        }
    }

    /** Logs in (the head-office setting is read afresh, as at a new start) and taps 我的 → 门店叫货. */
    protected static MainActivity openOrdering(String account) {
        Constants.isOnlyTemplateOrder = null;
        return tapOrdering(logInAs(account, "123"));
    }

    protected static MainActivity tapOrdering(MainActivity main) {
        // A user with store ordering only lands on the store picker; back on the main page.
        waitForNext(main, OrderGoodsShopSelectActivity.class);
        shadowOf(main).getNextStartedActivity();
        return tapMine(main);
    }

    /** 我的 → 门店叫货, once the head-office setting has been read. */
    protected static MainActivity tapMine(MainActivity main) {
        idleUntil(() -> Constants.isOnlyTemplateOrder != null);
        openMenu(main, R.id.tv_mine, R.id.linear_store_order_goods).findViewById(R.id.linear_store_order_goods).performClick();
        return main;
    }

    /** The ordering screen of a user with one store, once its goods have loaded (unless templates only). */
    protected static ShopGoodsOrderActivity openShop(String account) {
        return shopOf(openOrdering(account));
    }

    protected static ShopGoodsOrderActivity shopOf(MainActivity main) {
        waitForNext(main, ShopGoodsOrderActivity.class);
        ShopGoodsOrderActivity shop = next(main, ShopGoodsOrderActivity.class);
        if (!Constants.isOnlyTemplateOrder) idleUntil(() -> find(content(shop), "全部") != null);
        return shop;
    }

    /** The ordering screen of a user with several stores, after picking the store in the tree. */
    protected static ShopGoodsOrderActivity openStore(String account, String store) {
        MainActivity main = openOrdering(account);
        waitForNext(main, OrderGoodsShopSelectActivity.class);
        OrderGoodsShopSelectActivity select = next(main, OrderGoodsShopSelectActivity.class);
        idleUntil(() -> shows(content(select), store));
        clickRow(content(select), store);
        waitForNext(select, ShopGoodsOrderActivity.class);
        ShopGoodsOrderActivity shop = next(select, ShopGoodsOrderActivity.class);
        idleUntil(() -> find(content(shop), "全部") != null);
        return shop;
    }

    /** The page of the tab shown. */
    protected static View page(ShopGoodsOrderActivity shop) {
        return shop.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
    }

    /** Taps a tab of the bottom bar. */
    protected static void tab(ShopGoodsOrderActivity shop, int item) {
        shop.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** On the goods tab: finds the goods by name, enters the quantity in big units and confirms. */
    protected static void add(ShopGoodsOrderActivity shop, String name, String boxes) {
        EditText search = shop.findViewById(R.id.et_search);
        idleUntil(() -> find(content(shop), "全部") != null);
        search.setText(name);
        clickRow(content(shop), name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etBox)).setText(boxes);
        dialog.findViewById(R.id.tvSure).performClick();
        idleUntil(() -> !dialog.isShowing());
        search.setText("");
    }

    /** The big-unit box of the quantity dialog last shown. */
    protected static EditText dialogBox() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.etBox);
    }

    /** Taps the list row (a direct child of a RecyclerView) that shows this text. */
    protected static void clickRow(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View v = find(root, text);
        if (v == null) throw new AssertionError("no row shows " + text + " in " + visibleTexts(root));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** Whether the text shows below root once the screen has been laid out. */
    protected static boolean shows(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return find(root, text) != null;
    }

    protected static View find(View root, String text) {
        if (root instanceof TextView && !(root instanceof EditText) && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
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
