package com.dw.bossreport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.activity.login.AccountLoginActivity;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.SPUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in servers: the customer bridge is reached at
 * 127.0.0.1, the hosts fixed in the code through the JVM's proxy setting pointed at the stand-in.
 * With -Dstandin.port=N an already running stand-in is used instead of an in-process one.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected static StandInServer server;
    protected static int port;

    @BeforeClass
    public static void startStandIn() {
        if (port == 0) {
            String given = System.getProperty("standin.port");
            if (given != null && !given.isEmpty()) {
                port = Integer.parseInt(given);
            } else {
                server = StandInServer.start(0);
                port = server.port();
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /**
     * Click gates keep their last time in statics, while the clock starts anew in each test: each test starts
     * with them as in a new process. Bound click listeners also ignore taps until a runnable posted on the
     * tapped view runs, which a screen closed first would never run.
     */
    @Before
    public void resetClickGates() throws ReflectiveOperationException {
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        setStatic(com.dw.bossreport.util.EventIntervalUtil.class, "lastClickTime", 0L);
        setStatic(com.dw.bossreport.util.EventIntervalUtil.class, "lastIntervalClickTime", 0L);
        setStatic(com.dw.bossreport.util.EventIntervalUtil.class, "instance", null);
    }

    /** Calls still running when a test ends are cancelled and their answers handled here, not in the next test. */
    @After
    public void settleCalls() {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        calls.cancelAll();
        long end = System.currentTimeMillis() + 5000;
        while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) idleFor(10);
        idleFor(50);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** What the settings screen saves for the stand-in's customer database. */
    protected static void useStandIn() {
        PreferenceUtil.setValue(RuntimeEnvironment.getApplication(), "ip", "127.0.0.1");
        PreferenceUtil.setValue(RuntimeEnvironment.getApplication(), "port", String.valueOf(port));
        PreferenceUtil.setValue(RuntimeEnvironment.getApplication(), "dbName", "server");
    }

    /** Logs in on the login screen, as a user does after accepting the terms, and returns the landing page. */
    protected static MainActivity logInAs(String account, String password) {
        useStandIn();
        SPUtil.put(RuntimeEnvironment.getApplication(), "agreeYszc", true);
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        waitForNext(login, MainActivity.class);
        MainActivity main = next(login, MainActivity.class);
        idleUntilCallsDone();
        return main;
    }

    /** Taps a tab of the landing page and returns its menu: the showing dialog that holds the item. */
    protected static Dialog openMenu(MainActivity main, int tab, int item) {
        main.findViewById(tab).performClick();
        Dialog[] menu = new Dialog[1];
        idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(item) != null) menu[0] = d;
            return menu[0] != null;
        });
        return menu[0];
    }

    /** Idles until the app's server calls have been over for a moment (the landing page's loads, say). */
    protected static void idleUntilCallsDone() {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        long[] busy = {System.currentTimeMillis()};
        idleUntil(() -> {
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) busy[0] = System.currentTimeMillis();
            return System.currentTimeMillis() - busy[0] > 300;
        });
    }

    /** The first value of a query run on the customer database through the bridge, as the app sends it. */
    protected static String queryValue(String sql) throws IOException {
        FormBody form = new FormBody.Builder().add("data", new Gson().toJson(Collections.singletonMap("sql", sql)))
                .add("db_name", "server").add("version", "1").build();
        Request request = new Request.Builder().url("http://127.0.0.1:" + port + "/RestDB/opensql?").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject row = new JsonParser().parse(response.body().string()).getAsJsonObject()
                    .getAsJsonArray("data").get(0).getAsJsonObject();
            return row.entrySet().iterator().next().getValue().getAsString();
        }
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    protected static String latestToast() {
        String t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t;
    }

    protected static void waitForToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the given one started, created and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void waitForNext(Activity from, Class<? extends Activity> type) {
        idleUntil(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
    }

    /** The texts of the visible text views below the given view, in layout order. */
    /** The text of the text view below root, "" while there is none. */
    protected static String text(View root, int id) {
        TextView v = root.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    /** Moves the clock on by 2 s: a list refreshes again only some time after its last refresh ended. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** Moves the clock on in steps of 100 ms until the condition holds. */
    protected static void settle(BooleanSupplier condition) {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    protected static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence h = ((TextView) v).getHint();
            if (t != null && t.length() > 0) {
                texts.add(t.toString());
            } else if (h != null && h.length() > 0) {
                texts.add("[" + h + "]");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), texts);
            }
        }
    }

    /** Clicks the text view below root that shows exactly this text. */
    protected static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                clickText(g.getChildAt(i), text);
            }
        }
    }
}
