/*
 * Drives AccountLoginActivity from launch: accepts the terms dialog when it appears, fills in the
 * form and checks which toast or next screen follows. logIn calls the inherited useStandIn before
 * launching, and tests that only look at the form or its early refusals skip it. The version file
 * on the shared server is reset after each test so that an update set here does not reach the
 * others.
 */
package com.dw.bossreport.app.activity.login;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.activity.SettingActivity;
import com.dw.bossreport.util.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, account login and the version check at login. */
public class AccountLoginActivityTest extends StandInTest {
    /**
     * Same path as the version file constant in MineMenuTest.
     */
    private static final String VERSION_FILE = "androidauth/app/bossreport.txt";

    @After
    public void currentVersion() {
        if (server != null) {
            server.putFile(VERSION_FILE, "{\"versionCode\":\"141\",\"forceUpdate\":false}");
        }
    }

    /**
     * The terms dialog is optional; when it shows, it must carry the welcome text and is accepted
     * with 同意. The idle then lets the dismissal and any startup checks settle.
     */
    private AccountLoginActivity launch() {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        Dialog terms = ShadowDialog.getLatestDialog();
        if (terms != null && terms.isShowing()) {
            assertTrue(visibleTexts(terms.getWindow().getDecorView()).contains("感谢您选择示例应用"));
            clickText(terms.getWindow().getDecorView(), "同意");
        }
        idleFor(200);
        return login;
    }

    private AccountLoginActivity logIn(String account, String password) {
        useStandIn();
        AccountLoginActivity login = launch();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        return login;
    }

    @Test
    public void launcherShowsTheLoginForm() {
        AccountLoginActivity login = launch();
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_account).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_pwd).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login).getVisibility());
        assertEquals("版本：V20230201", ((TextView) login.findViewById(R.id.tv_version)).getText().toString());
        login.getWindow().findViewById(R.id.right_con).performClick();
        // Reaching SettingActivity through next shows that the gear opens the settings.
        next(login, SettingActivity.class);
    }

    @Test
    public void emptyAccountIsRefused() {
        AccountLoginActivity login = launch();
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        waitForToast("账号不能为空");
    }

    @Test
    public void loginWithTheTermsUntickedIsRefused() {
        useStandIn();
        AccountLoginActivity login = launch();
        ((EditText) login.findViewById(R.id.et_account)).setText("1001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123");
        // The agreement box is left unticked.
        login.findViewById(R.id.tv_login).performClick();
        waitForToast("请阅读用户使用协议和隐私政策并勾选同意");
        // The extra idle gives a delayed navigation time to happen before asserting that none
        // started.
        idleFor(500);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rightPasswordOpensTheMainScreen() {
        AccountLoginActivity login = logIn("1001", "123");
        waitForNext(login, MainActivity.class);
        // The stored user code is 0001, not the account typed in as 1001.
        assertEquals("0001", PreferenceUtil.getString(login, "yhbh", ""));
    }

    @Test
    public void wrongPasswordIsRefused() {
        AccountLoginActivity login = logIn("1001", "999");
        waitForToast("请确认账号密码是否正确");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void accountWithoutReportRightIsRefused() {
        AccountLoginActivity login = logIn("1002", "123");
        waitForToast("请确认当前账号是否有查看权限");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forcedUpdateBlocksLogin() {
        // A higher version with forceUpdate true must stop the login even with valid credentials.
        server.putFile(VERSION_FILE, "{\"versionCode\":\"142\",\"forceUpdate\":true,\"msg\":\"新版本\"}");
        AccountLoginActivity login = logIn("1001", "123");
        waitForToast("请升级到最新版本");
        idleFor(500);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void optionalUpdateIsOfferedAtStart() {
        server.putFile(VERSION_FILE, "{\"versionCode\":\"142\",\"forceUpdate\":false,\"msg\":\"新版本\"}");
        launch();
        // An optional update is offered at launch, before any login.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(update.getWindow().getDecorView()).contains("检测到新版本，是否升级？"));
    }
}
