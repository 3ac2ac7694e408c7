package com.dw.bossreport.app.activity.login;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AccountLoginActivityTest extends StandInTest {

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

    @Test
    public void launcherShowsTheLoginForm() {
        AccountLoginActivity login = launch();
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_account).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_pwd).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login).getVisibility());
        assertEquals("版本：V20230201", ((TextView) login.findViewById(R.id.tv_version)).getText().toString());
        login.getWindow().findViewById(R.id.right_con).performClick();
        next(login, SettingActivity.class);
    }

    @Test
    public void emptyAccountIsRefused() {
        AccountLoginActivity login = launch();
        login.findViewById(R.id.tv_login).performClick();
        waitForToast("账号不能为空");
    }
}
