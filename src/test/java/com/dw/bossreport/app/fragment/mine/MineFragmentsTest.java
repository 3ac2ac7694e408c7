/*
 * Checks the 我的 pages: password change, the update log list, the update-log popup and feedback on
 * a server set in the login settings. Settings change the static Config.dbName, so the field saves
 * it per test instance and restoreDbName puts it back after each test. appupdate posts SQL through
 * the same HTTP bridge the app uses, to shift shared data for one test and shift it back in a
 * finally block.
 */
package com.dw.bossreport.app.fragment.mine;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.activity.MineMenuTest;
import com.dw.bossreport.app.activity.SettingActivity;
import com.dw.bossreport.app.activity.login.AccountLoginActivity;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.SPUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change password, update log and feedback: the 我的 pages. */
public class MineFragmentsTest extends StandInTest {
    /** The settings screen keeps the checked database name in a static; later tests get back what was there. */
    private final String dbName = Config.dbName;

    @After
    public void restoreDbName() {
        // Runs after each test so the database name chosen on the settings screen does not leak
        // into later tests.
        Config.dbName = dbName;
    }

    private static void type(MainActivity main, int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    /**
     * Each save click is expected to raise exactly the given toast.
     */
    private static void save(MainActivity main, String toast) {
        main.findViewById(R.id.tv_save).performClick();
        waitForToast(toast);
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() throws IOException {
        // The password change stays in the database, which is why the test ends by logging in with
        // the new one.
        MainActivity main = logInAs("1013", "123");
        MineMenuTest.openMine(main, R.id.linear_change);
        assertEquals("1013", ((TextView) main.findViewById(R.id.tv_userName)).getText().toString());
        // Validation order: old password, new password, repeat, then the two new entries must
        // match.
        save(main, "请输入旧密码");
        type(main, R.id.edt_oldPsw, "123");
        save(main, "请输入新密码");
        type(main, R.id.edt_newPsw, "456");
        save(main, "请再次输入新密码");
        type(main, R.id.edt_newPswAgain, "789");
        save(main, "输入的两次新密码不一致");
        type(main, R.id.edt_newPswAgain, "456");
        save(main, "修改密码成功");
        // Success finishes the main screen and opens account login.
        AccountLoginActivity login = next(main, AccountLoginActivity.class);
        assertTrue(main.isFinishing());
        // The new password is written to CZRYJBQK for this login.
        assertEquals("456", queryValue("select DLMM from CZRYJBQK where DLBH = '1013'"));
        idleFor(200);
        ((EditText) login.findViewById(R.id.et_account)).setText("1013");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // The old password must be refused with a toast, and no screen is started.
        login.findViewById(R.id.tv_login).performClick();
        waitForToast("请确认账号密码是否正确");
        assertNull(shadowOf(login).getNextStartedActivity());
        logInAs("1013", "456");
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads only the rows currently attached, in display order.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void updateLogListsTheVendorsRecordsNewestFirst() {
        MainActivity main = logInAs("1001", "123");
        MineMenuTest.openMine(main, R.id.linear_record);
        RecyclerView list = main.findViewById(R.id.rv_record);
        // appupdate.sql: id 1 老板报表上线, id 2 门店叫货; the page reverses the rows it gets.
        List<String> expected = Arrays.asList("门店叫货", "老板报表上线");
        idleUntil(() -> titles(list).equals(expected));
        SmartRefreshLayout refresh = main.findViewById(R.id.srl_refresh);
        // Moves the clock a second on before asking for a refresh; autoRefresh returns true only
        // when a refresh starts, and the reloaded list must keep the same order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(refresh.autoRefresh());
        idleFor(500);
        idleUntil(() -> titles(list).equals(expected));
    }

    /** Runs a statement on the vendor's appupdate database through its bridge, as the app reaches it. */
    private static void appupdate(String sql) throws IOException {
        // The bridge takes the SQL as JSON under "sql" in the data field, plus the database name
        // and version; a reply containing "status":1 counts as success.
        FormBody form = new FormBody.Builder().add("data", new Gson().toJson(Collections.singletonMap("sql", sql)))
                .add("db_name", "appupdate").add("version", "1").build();
        Request request = new Request.Builder().url("http://reports.example:8899/RestDB/execsql?").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"status\":1"));
        }
    }

    @Test
    public void newestUpdateLogPopsUpOnceWhenNoPromoPictureIsCurrent() throws IOException {
        // appupdate.sql's current picture (id 2) is moved out of date for this test and put back after it.
        appupdate("update ims_pic_info set endtime = endtime - 86400 * 60 where id = 2");
        try {
            logInAs("1001", "123");
            // With no current picture, login shows the newest update log entry in a popup.
            idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals("门店叫货", ((TextView) popup.getContentView().findViewById(R.id.tv_title)).getText().toString());
            // The id of the entry shown is stored, here 2, the newest.
            assertEquals(2, PreferenceUtil.getInt(RuntimeEnvironment.getApplication(), PreferenceUtil.REFRESH_RECORD_ID, 0));
            popup.getContentView().findViewById(R.id.close).performClick();

            // A second login must not show a new popup: the latest popup is still the closed one.
            logInAs("1001", "123");
            idleFor(1500);
            assertSame(popup, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
            assertFalse(popup.isShowing());
        } finally {
            // Shifts the end time back by the same 60 days whether or not the test passed.
            appupdate("update ims_pic_info set endtime = endtime + 86400 * 60 where id = 2");
        }
    }

    @Test
    public void feedbackOnTheSaasServerIsAcknowledgedLocally() {
        // Presets the agreement flag that the login screen reads; right_con opens the server
        // settings.
        SPUtil.put(RuntimeEnvironment.getApplication(), "agreeYszc", true);
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        login.getWindow().findViewById(R.id.right_con).performClick();
        SettingActivity setting = next(login, SettingActivity.class);
        ((EditText) setting.findViewById(R.id.et_ip)).setText("saas.example");
        ((EditText) setting.findViewById(R.id.et_port)).setText("2233");
        ((EditText) setting.findViewById(R.id.et_db_name)).setText("0592");
        // Checking the server saves it and changes Config.dbName, which restoreDbName resets.
        setting.findViewById(R.id.tv_check).performClick();
        waitForToast("服务器设置成功");
        ((EditText) login.findViewById(R.id.et_account)).setText("1001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        waitForNext(login, MainActivity.class);
        MainActivity main = next(login, MainActivity.class);
        // Waits for the calls started after login to finish before opening the menu.
        idleUntilCallsDone();

        MineMenuTest.openMine(main, R.id.linear_feedback);
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // On this server the warehouse and catering entries of the menu are hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.linear_warehouse_manager).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.linear_catering_manager).getVisibility());
        main.findViewById(R.id.tv_submit).performClick();
        waitForToast("请输入要反馈的意见内容");
        ((EditText) main.findViewById(R.id.edt_feedback)).setText("希望增加周报");
        main.findViewById(R.id.tv_submit).performClick();
        // Moves the clock a second on so the delayed success toast can show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForToast("提交成功");
        // The input is cleared after a successful submit.
        assertEquals("", ((EditText) main.findViewById(R.id.edt_feedback)).getText().toString());
    }
}
