/*
 * Drives the mobile-number login screen against the test server. open reaches it from the account
 * login screen with the terms already agreed. requestCode taps the code button and waits for both
 * the recorded SMS and the code stored in CZRYJBQK.BY298. logIn types the code and submits. The
 * tests cover a login that remembers the number, a code whose BY299 value is moved back so it has
 * expired, and a number that gets neither a code nor an SMS.
 */
package com.dw.bossreport.app.activity.login;

import android.support.v7.widget.SwitchCompat;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Login with a mobile number and the SMS code the app makes and writes to the user's row. */
public class MobileLoginActivityTest extends StandInTest {
    private static final String MOBILE = "13800000001";

    private MobileLoginActivity open(String mobile) {
        useStandIn();
        // Sets the same agreeYszc key that TermsAndStartTest reads, so the login screen starts as
        // if the terms were already accepted.
        SPUtil.put(RuntimeEnvironment.getApplication(), "agreeYszc", true);
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_changeAccount).performClick();
        MobileLoginActivity mobileLogin = next(login, MobileLoginActivity.class);
        ((EditText) mobileLogin.findViewById(R.id.et_mobile)).setText(mobile);
        return mobileLogin;
    }

    /** Asks for a code for MOBILE and returns it as the phone received it, once the app has stored it. */
    private String requestCode(MobileLoginActivity mobileLogin) {
        // Counted first so the wait below needs an SMS newer than any sent earlier. The last entry
        // is then the one this tap caused, read as [number, code].
        int before = server.sentSms().size();
        mobileLogin.findViewById(R.id.tv_checkCode).performClick();
        idleUntil(() -> server.sentSms().size() > before);
        List<String[]> sms = server.sentSms();
        String[] last = sms.get(sms.size() - 1);
        assertEquals(MOBILE, last[0]);
        // The SMS can be recorded before the code is written to the user's row, so logging in at
        // once could check against an older stored value.
        idleUntil(() -> last[1].equals(storedCode()));
        return last[1];
    }

    /**
     * Turns the checked IOException into an AssertionError so this can run inside an idleUntil
     * condition; the number in the query is MOBILE.
     */
    private static String storedCode() {
        try {
            return queryValue("select BY298 from CZRYJBQK where DLBH = '13800000001'");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private void logIn(MobileLoginActivity mobileLogin, String code) {
        ((EditText) mobileLogin.findViewById(R.id.et_pwd)).setText(code);
        ((CheckBox) mobileLogin.findViewById(R.id.cb_agree)).setChecked(true);
        mobileLogin.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void codeFromTheSmsLogsIn() {
        MobileLoginActivity mobileLogin = open(MOBILE);
        ((SwitchCompat) mobileLogin.findViewById(R.id.sc_rememberMobile)).setChecked(true);
        logIn(mobileLogin, requestCode(mobileLogin));
        waitForNext(mobileLogin, MainActivity.class);
        // 记住手机号 fills the number on the next start.
        MobileLoginActivity again = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        assertEquals(MOBILE, ((EditText) again.findViewById(R.id.et_mobile)).getText().toString());
    }

    @Test
    public void codeOlderThanFiveMinutesHasExpired() {
        MobileLoginActivity mobileLogin = open(MOBILE);
        String code = requestCode(mobileLogin);
        // Subtracts 301 from BY299 for this user, which must make the code older than five minutes
        // when the app checks it on login.
        server.exec("update CZRYJBQK set BY299 = BY299 - 301 where DLBH = ?", MOBILE);
        logIn(mobileLogin, code);
        waitForToast("验证码已过期");
        assertNull(shadowOf(mobileLogin).getNextStartedActivity());
    }

    @Test
    public void mobileWithoutReportRightGetsNoCode() {
        MobileLoginActivity mobileLogin = open("13800000002");
        mobileLogin.findViewById(R.id.tv_checkCode).performClick();
        waitForToast("当前手机号没有查看报表权限");
        // Only SMS to this number are counted, since the server's list may also hold those sent to
        // MOBILE.
        assertEquals(0, server.sentSms().stream().filter(s -> s[0].equals("13800000002")).count());
    }
}
