package com.dw.bossreport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dw.bossreport.app.activity.SettingActivity;
import com.dw.bossreport.app.activity.login.AccountLoginActivity;
import com.dw.bossreport.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): boots App and the launcher under Robolectric against the stand-in and
 * shows what each screen holds (visible texts, and a PNG of the window under target/start/).
 * With -Dlogin=account/password it accepts the terms, sets the server on the settings screen and
 * logs in, showing each screen on the way.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends StandInTest {

    @Test
    public void start() throws IOException {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        // Gives posted startup work half a second of main-looper time before the screen is
        // captured.
        idleFor(500);
        show(login, "1-login");
        String account = System.getProperty("login", "");
        if (account.isEmpty()) {
            return;
        }
        Dialog terms = ShadowDialog.getLatestDialog();
        if (terms != null && terms.isShowing()) {
            // Accepts the terms before any further taps, because the dialog is shown over the
            // login screen.
            clickText(terms.getWindow().getDecorView(), "同意");
            idleFor(500);
        }
        // right_con leads to the settings screen. next() fails the test if any other activity
        // starts instead.
        login.getWindow().findViewById(R.id.right_con).performClick();
        SettingActivity setting = next(login, SettingActivity.class);
        ((EditText) setting.findViewById(R.id.et_ip)).setText("127.0.0.1");
        ((EditText) setting.findViewById(R.id.et_port)).setText(String.valueOf(port));
        ((EditText) setting.findViewById(R.id.et_db_name)).setText("server");
        show(setting, "2-settings");
        // The connection check reports only through a toast, so the test waits for any toast text
        // and prints it.
        setting.findViewById(R.id.tv_check).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        // The limit of 2 keeps a password that contains '/' whole: "a/b/c" gives account a and
        // password b/c.
        String[] parts = account.split("/", 2);
        ((EditText) login.findViewById(R.id.et_account)).setText(parts[0]);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(parts.length > 1 ? parts[1] : "");
        // Clears the settings toast so the wait below reacts only to a toast from the login
        // attempt.
        ShadowToast.reset();
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        // Login ends in either a started activity or a toast. If neither comes, the 20 s timeout
        // in idleUntil fails the test.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent started = shadowOf(login).getNextStartedActivity();
        if (started != null) {
            // The started activity's class is taken from the intent, so whatever screen the login
            // leads to is built and shown.
            Activity main = Robolectric.buildActivity(loadActivity(started), started).setup().get();
            // Three seconds let the landing page's loads arrive before the capture.
            idleFor(3000);
            show(main, "3-" + main.getClass().getSimpleName());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadActivity(Intent intent) {
        try {
            // A class that cannot be found fails the test as an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Prints the activity's visible texts, plus the texts and picture of the latest dialog if it
     * is still showing, then captures the window. Dialogs are captured separately because they
     * live in their own window.
     */
    static void show(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getName() + ") ==");
        System.out.println(String.join(" | ", visibleTexts(decor)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + String.join(" | ", visibleTexts(dialog.getWindow().getDecorView())));
            draw(dialog.getWindow().getDecorView(), name + "-dialog");
        }
        draw(decor, name);
    }

    private static void draw(View view, String name) throws IOException {
        // At least 1×1, since createBitmap rejects a zero size, which a view not yet laid out
        // would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        // mkdirs runs every time, and a directory that already exists is fine.
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getPath());
    }
}
