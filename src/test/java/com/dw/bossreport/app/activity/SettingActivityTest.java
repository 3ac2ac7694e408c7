/*
 * Opens SettingActivity from the gear on the login screen, fills in the server fields and checks
 * which result the check button gives. A valid server is saved and closes the screen; an unknown
 * database or an empty address is refused with a toast.
 */
package com.dw.bossreport.app.activity;

import android.widget.EditText;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.login.AccountLoginActivity;
import com.dw.bossreport.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The gear on the login screen opens the server settings, which are checked against the bridge. */
public class SettingActivityTest extends StandInTest {

    private SettingActivity open() {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        login.getWindow().findViewById(R.id.right_con).performClick();
        return next(login, SettingActivity.class);
    }

    @Test
    public void serverIsCheckedAndSaved() {
        SettingActivity setting = open();
        ((EditText) setting.findViewById(R.id.et_ip)).setText("127.0.0.1");
        ((EditText) setting.findViewById(R.id.et_port)).setText(String.valueOf(port));
        ((EditText) setting.findViewById(R.id.et_db_name)).setText("server");
        // The check uses all three fields; on success the toast is shown and the screen finishes.
        setting.findViewById(R.id.tv_check).performClick();
        waitForToast("服务器设置成功");
        assertTrue(setting.isFinishing());
        // Only the port is read back, stored as the string form of port.
        assertEquals(String.valueOf(port), PreferenceUtil.getString(setting, "port", ""));
    }

    @Test
    public void unknownDatabaseIsNotSaved() {
        SettingActivity setting = open();
        ((EditText) setting.findViewById(R.id.et_ip)).setText("127.0.0.1");
        ((EditText) setting.findViewById(R.id.et_port)).setText(String.valueOf(port));
        ((EditText) setting.findViewById(R.id.et_db_name)).setText("nosuchdb");
        setting.findViewById(R.id.tv_check).performClick();
        // The match is on the database name alone, so the rest of the toast's wording does not
        // matter.
        idleUntil(() -> latestToast().contains("nosuchdb"));
        // The ip setting stays unset, so the "" default comes back.
        assertEquals("", PreferenceUtil.getString(setting, "ip", ""));
    }

    @Test
    public void emptyIpIsRefused() {
        SettingActivity setting = open();
        ((EditText) setting.findViewById(R.id.et_ip)).setText("");
        setting.findViewById(R.id.tv_check).performClick();
        waitForToast("请输入ip地址");
    }
}
