/*
 * Checks the first start of the login screen and what depends on it. That covers the terms dialog
 * and the agreeYszc preference it sets, and crash reporting and the version check, which start
 * only after agreeing. It also covers the agreement texts read from the yhxy.txt and yszc.txt
 * assets and where the app log is written. Finally it checks that the remembered account and the
 * departments stored through Room are still there when the screen and the database are opened
 * again.
 */
package com.dw.bossreport.app.activity.login;

import android.app.Dialog;
import android.arch.persistence.room.Room;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.activity.MineMenuTest;
import com.dw.bossreport.app.dialog.TipDialog;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.db.AppDataBase;
import com.dw.bossreport.util.SPUtil;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The terms, crash reporting and logging, remembered fields and the local database. */
public class TermsAndStartTest extends StandInTest {

    /**
     * Runs after each test. Serving version 141 with no forced update again keeps the 142 served
     * by the agreement test from raising an update dialog in later tests. Nothing is done when no
     * server was set.
     */
    @After
    public void currentVersion() {
        if (server != null) {
            server.putFile(MineMenuTest.VERSION_FILE, "{\"versionCode\":\"141\",\"forceUpdate\":false}");
        }
    }

    private static boolean agreed() {
        // Returns false when the key was never written; the stored value is cast to Boolean.
        return (Boolean) SPUtil.get(RuntimeEnvironment.getApplication(), "agreeYszc", false);
    }

    private static Dialog terms() {
        Dialog terms = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is a showing TipDialog whose text includes the
        // first-start welcome line.
        assertTrue(terms instanceof TipDialog && terms.isShowing());
        assertTrue(visibleTexts(terms.getWindow().getDecorView()).contains("感谢您选择示例应用"));
        return terms;
    }

    @Test
    public void declineClosesTheLoginScreen() {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        clickText(terms().getWindow().getDecorView(), "不同意");
        // 不同意 finishes the login screen and leaves the agreement flag unset.
        assertTrue(login.isFinishing());
        assertFalse(agreed());
    }

    @Test
    public void agreeStartsCrashReportingAndTheVersionCheckOnce() {
        server.putFile(MineMenuTest.VERSION_FILE, "{\"versionCode\":\"142\",\"forceUpdate\":false,\"msg\":\"新版本\"}");
        Robolectric.buildActivity(AccountLoginActivity.class).setup();
        Dialog terms = terms();
        // After 300 ms of idling the terms are still the latest dialog. So no update dialog opens
        // before agreeing, even though version 142 is served.
        idleFor(300);
        assertTrue(ShadowDialog.getLatestDialog() == terms);
        clickText(terms.getWindow().getDecorView(), "同意");
        assertTrue(agreed());
        // Agreeing initialises crash reporting with the app id the app configures, then the 142
        // update dialog appears.
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        // A second start finds the flag set. The update dialog shows again, but the count of
        // TipDialogs ever shown stays at one, so the terms are not asked again.
        Robolectric.buildActivity(AccountLoginActivity.class).setup();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TipDialog).count());
    }

    /**
     * Reads the asset as UTF-8 and turns CRLF into LF, so the comparison with the TextView text
     * does not depend on the file's line endings.
     */
    private static String asset(String name) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("\r\n", "\n");
        }
    }

    private static String shownText(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_userProtocolAndPrivacy)).getText().toString();
    }

    @Test
    public void termsLinksOpenTheAgreementTexts() throws IOException {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        TextView tip = terms().findViewById(R.id.tvTip);
        Spanned text = (Spanned) tip.getText();
        // Spans come back in text order, so the first is the user agreement link and the second
        // the privacy link.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        spans[0].onClick(tip);
        UserProtocolDetailActivity agreement = next(login, UserProtocolDetailActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tvTitle)).getText().toString());
        // Both sides are trimmed, so blank lines at either end of the asset do not break the
        // match.
        assertEquals(asset("yhxy.txt").trim(), shownText(agreement).trim());
        spans[1].onClick(tip);
        UserProtocolDetailActivity privacy = next(login, UserProtocolDetailActivity.class);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(asset("yszc.txt").trim(), shownText(privacy).trim());

        // Once agreed, the links under the login form open UserProtocolAndPrivacyActivity instead.
        // Only the privacy text is compared; the protocol screen is only checked to start.
        clickText(terms().getWindow().getDecorView(), "同意");
        login.findViewById(R.id.tv_privacy).performClick();
        assertEquals(asset("yszc.txt").trim(), shownText(next(login, UserProtocolAndPrivacyActivity.class)).trim());
        login.findViewById(R.id.tv_protocol).performClick();
        next(login, UserProtocolAndPrivacyActivity.class);

        MainActivity main = logInAs("1001", "123");
        // From 我的 after login, the privacy item shows a TipDialog again, with a different welcome
        // line from the first-start dialog.
        MineMenuTest.openMine(main, R.id.linear_yszc);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof TipDialog && again.isShowing());
        assertTrue(visibleTexts(again.getWindow().getDecorView()).contains("感谢您选择示例餐饮Boss通"));
    }

    @Test
    public void appLogGoesToDiskOnlyInAReleaseBuild() {
        MainActivity main = logInAs("1001", "123");
        openMenu(main, R.id.tv_sales, R.id.linear_sales_daily_stream).findViewById(R.id.linear_sales_daily_stream).performClick();
        // The daily-stream screen is expected to log today as both the start and the end time.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        File log = new File(Environment.getExternalStorageDirectory(), "logger/logs_0.csv");
        // exists() is checked first because read throws an AssertionError on a missing file.
        idleUntil(() -> log.exists() && read(log).contains("startTime  " + today + "  endTime  " + today));
        // Although the file got the line, nothing is written to logcat under the Logger tag while
        // isDebug is false.
        assertFalse(App.isDebug());
        assertTrue(ShadowLog.getLogsForTag("Logger").isEmpty());
    }

    /**
     * Unchecked wrapper so it can be called inside an idleUntil condition.
     */
    private static String read(File f) {
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void rememberedPasswordAndStoredDepartmentsSurviveARestart() {
        useStandIn();
        SPUtil.put(RuntimeEnvironment.getApplication(), "agreeYszc", true);
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("1001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123");
        ((SwitchCompat) login.findViewById(R.id.sc_rememberPsw)).setChecked(true);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        waitForNext(login, MainActivity.class);
        next(login, MainActivity.class);
        // Departments are written to Room after MainActivity starts, so the wait ends only when
        // loadJmDepartModel returns rows. The codes are sorted so the later comparison does not
        // depend on row order.
        idleUntil(() -> !AppDataBase.getInstance().getDepartModelDao().loadJmDepartModel().isEmpty());
        List<String> stored = AppDataBase.getInstance().getDepartModelDao().loadJmDepartModel().stream()
                .map(DepartModel::getBmbh).sorted().collect(Collectors.toList());

        // A new login screen reads the remembered account, password and switch state back.
        AccountLoginActivity restarted = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        assertEquals("1001", ((EditText) restarted.findViewById(R.id.et_account)).getText().toString());
        assertEquals("123", ((EditText) restarted.findViewById(R.id.et_pwd)).getText().toString());
        assertTrue(((SwitchCompat) restarted.findViewById(R.id.sc_rememberPsw)).isChecked());
        // A second Room instance on the same file shows the departments reached the disk, not just
        // the app's instance. allowMainThreadQueries is needed because Room refuses queries on the
        // main thread, where this test runs; the instance is closed afterwards.
        String file = AppDataBase.getInstance().getOpenHelper().getReadableDatabase().getPath();
        AppDataBase reopened = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase.class, file)
                .allowMainThreadQueries().build();
        assertEquals(stored, reopened.getDepartModelDao().loadJmDepartModel().stream()
                .map(DepartModel::getBmbh).sorted().collect(Collectors.toList()));
        reopened.close();
    }
}
