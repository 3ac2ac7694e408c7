/*
 * Exercises the 我的 menu: version check, log out, the promo picture's save button and the two
 * companion-app entries, using package, download and broadcast shadows. Tests that rewrite the
 * version file depend on the @After method to restore it, because the file lives on the shared
 * server and would otherwise carry into later tests. openMine and served are static so other tests
 * can reuse them.
 */
package com.dw.bossreport.app.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.dialogFragment.CheckMsgDialogFragment;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 menu's version check, log out, companion apps, and the promo picture. */
public class MineMenuTest extends StandInTest {
    /**
     * Path of the version file on the update host; putFile writes it and served reads it back
     * under the same path.
     */
    public static final String VERSION_FILE = "androidauth/app/bossreport.txt";

    /**
     * Runs after every test, failing ones included, and restores a version that offers no update
     * and does not force one. The null check skips this when no server was set up.
     */
    @After
    public void currentVersion() {
        if (server != null) {
            server.putFile(VERSION_FILE, "{\"versionCode\":\"141\",\"forceUpdate\":false}");
        }
    }

    /** Opens 我的 and clicks one of its items. */
    public static void openMine(MainActivity main, int item) {
        // openMenu returns the view holding the menu, where the item is found and clicked; the
        // short idle lets the click's handlers run.
        openMenu(main, R.id.tv_mine, item).findViewById(item).performClick();
        idleFor(100);
    }

    /** A version file as the update host serves it, read through the same proxy the app uses. */
    static String served(String path) throws IOException {
        // Fetches the file over HTTP from the host the app's update URLs point to, so the test
        // compares against the same content the app parses.
        Request request = new Request.Builder().url("http://updates.example:2233/" + path).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void versionCheckFromMine() throws IOException {
        MainActivity main = logInAs("1001", "123");
        // Precondition for the first check: the served code must not exceed the installed one, or
        // the app would offer an update instead of showing the up-to-date toast.
        int served = new JsonParser().parse(served(VERSION_FILE)).getAsJsonObject().get("versionCode").getAsInt();
        assertTrue(served <= 141);
        openMine(main, R.id.linear_version);
        waitForToast("当前已是最新版本");

        // Raising the served versionCode with forceUpdate false makes the next check show an
        // optional update dialog that carries msg.
        server.putFile(VERSION_FILE, "{\"versionCode\":\"142\",\"forceUpdate\":false,\"msg\":\"修复已知问题\","
                + "\"url\":\"http://updates.example:2233/androidauth/app/bossreport.apk\",\"name\":\"bossreport\"}");
        openMine(main, R.id.linear_version);
        // The latest dialog may still be the menu, so this waits until it is a showing AlertDialog
        // with the upgrade button.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("立即升级"));
        List<String> texts = visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("检测到新版本，是否升级？") && texts.contains("修复已知问题")
                && texts.contains("暂不升级"));
    }

    @Test
    public void logOutAndBackTwiceReturnToLogin() {
        MainActivity main = logInAs("1001", "123");
        openMine(main, R.id.linear_exit);
        // Log out finishes the main screen straight away.
        assertTrue(main.isFinishing());

        // A second login gives a fresh main screen. The first back press only shows the toast and
        // keeps it open; the second finishes it.
        MainActivity again = logInAs("1001", "123");
        again.onBackPressed();
        waitForToast("再按一次后退键返回登录界面");
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void promoPictureIsSavedToTheGallery() {
        logInAs("1001", "123");
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.save).performClick();
        TextView notice = popup.getContentView().findViewById(R.id.tv_saveNotice);
        // The notice appears only after the picture has been written, so it is polled for.
        idleUntil(() -> notice.isShown());
        assertEquals("图片已保存到相册", notice.getText().toString());
        // Expects exactly one non-empty jpg with this prefix in the BossReport folder of external
        // storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "BossReport")
                .listFiles((dir, name) -> name.startsWith("PARTNER_LOCAL_") && name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        // The picture reaches the gallery through a media-scanner broadcast whose data URI is the
        // saved file.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && Uri.fromFile(saved[0]).equals(i.getData())));
    }

    /**
     * The confirmation is a DialogFragment, so it is looked up among the activity's fragments
     * rather than through ShadowDialog. The first match wins, and an AssertionError fails the test
     * when none is shown.
     */
    private static CheckMsgDialogFragment confirmDialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CheckMsgDialogFragment) return (CheckMsgDialogFragment) f;
        }
        throw new AssertionError("no confirmation shown");
    }

    @Test
    public void companionAppNotInstalledIsDownloaded() throws IOException {
        // Granting storage permission up front lets the download start without a runtime
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = logInAs("1001", "123");
        openMine(main, R.id.linear_warehouse_manager);
        Dialog confirm = confirmDialog(main).getDialog();
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains("前往移动仓储App"));
        confirm.findViewById(R.id.tv_confirm).performClick();
        // The companion package is not installed in the shadow package manager, so the app reports
        // it and queues a download.
        waitForToast("未安装该应用，是否安装");
        // The expected URL comes from the served WareHouse file, the same file the app reads.
        String url = new JsonParser().parse(served("androidauth/app/WareHouse.txt")).getAsJsonObject().get("url").getAsString();
        DownloadManager dm = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        // Exactly one request must reach the download manager before its URI is compared.
        idleUntil(() -> shadowOf(dm).getRequestCount() == 1);
        try (Cursor c = dm.query(new DownloadManager.Query())) {
            assertTrue(c.moveToFirst());
            assertEquals(url, c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)));
        }
    }

    @Test
    public void installedCompanionAppIsLaunchedWithTheServer() {
        // Installs a package and gives it an activity with a MAIN/LAUNCHER filter, so a
        // launch-intent lookup for the package can resolve to this component.
        String pkg = "com.duowei.headquarters";
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(pkg, pkg + ".MainActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);

        MainActivity main = logInAs("1001", "123");
        openMine(main, R.id.linear_catering_manager);
        Dialog confirm = confirmDialog(main).getDialog();
        assertTrue(visibleTexts(confirm.getWindow().getDecorView()).contains("前往餐饮管理App"));
        confirm.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(launcher, started.getComponent());
        // The launch carries the server the app logged in with: the address, the inherited port as
        // a string, and the database name.
        assertEquals("127.0.0.1", started.getStringExtra("server_address"));
        assertEquals(String.valueOf(port), started.getStringExtra("server_port"));
        assertEquals("server", started.getStringExtra("company_sno"));
    }
}
