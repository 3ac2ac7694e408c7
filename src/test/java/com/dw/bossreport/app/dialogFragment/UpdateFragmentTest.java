/*
 * Covers the in-app upgrade. upgrade logs in, serves version 142 with a package URL, confirms the
 * update dialog from 我的 and checks that the update fragment was added. completeDownload then
 * finishes the enqueued request itself by fetching the package and marking the request successful.
 * The tests check the install intent through the file provider, the settings screen when unknown
 * sources are not allowed, login after MainActivity closed, and the storage permission request.
 */
package com.dw.bossreport.app.dialogFragment;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.dw.bossreport.R;
import com.dw.bossreport.StandInTest;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.activity.MineMenuTest;
import com.dw.bossreport.app.activity.login.AccountLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 立即升级 downloads the served package through DownloadManager and hands it to the installer. */
@Config(shadows = UpdateFragmentTest.SizedDownloads.class)
public class UpdateFragmentTest extends StandInTest {
    /** Robolectric's download cursor answers getInt only for the status; the platform's answers it for the sizes too. */
    @Implements(DownloadManager.class)
    public static class SizedDownloads extends ShadowDownloadManager {
        /**
         * Reads the status with getInt as the base cursor does, and every other column through
         * getLong narrowed to int. So getInt on a size column returns 5000 for a 5000-byte body.
         */
        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            return new CursorWrapper(super.query(query)) {
                @Override
                public int getInt(int column) {
                    return column == getColumnIndex(DownloadManager.COLUMN_STATUS) ? super.getInt(column) : (int) getLong(column);
                }
            };
        }
    }

    private static final String APK = "http://updates.example:2233/androidauth/app/bossreport.apk";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The DownloadManager the app enqueues into, read back by completeDownload.
     */
    private final DownloadManager dm = app.getSystemService(DownloadManager.class);

    @After
    public void currentVersion() {
        if (server != null) {
            server.putFile(MineMenuTest.VERSION_FILE, "{\"versionCode\":\"141\",\"forceUpdate\":false}");
        }
    }

    /** From 我的 → 检查更新 with a newer version served, 立即升级. */
    private MainActivity upgrade() {
        MainActivity main = logInAs("1001", "123");
        // Served only after logging in. The name bossreport matches the dwapp/bossreport file the
        // install test expects.
        server.putFile(MineMenuTest.VERSION_FILE, "{\"versionCode\":\"142\",\"forceUpdate\":false,\"msg\":\"新版本\","
                + "\"url\":\"" + APK + "\",\"name\":\"bossreport\"}");
        MineMenuTest.openMine(main, R.id.linear_version);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
        // The update fragment is looked up by the tag held in R.string.update.
        assertNotNull(main.getFragmentManager().findFragmentByTag(main.getString(R.string.update)));
        return main;
    }

    /** The download the app enqueued, run to its end: the served body lands where the request asked. */
    private byte[] completeDownload() throws IOException {
        long id;
        // The first download in the manager must be the package. Its id leads to the shadow
        // request holding the destination the app chose.
        try (Cursor c = dm.query(new DownloadManager.Query())) {
            assertTrue(c.moveToFirst());
            assertEquals(APK, c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)));
            id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
        }
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(id));
        byte[] body;
        // Fetches the package from the test server and fails unless it answers 200.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(APK).build()).execute()) {
            assertEquals(200, response.code());
            body = response.body().bytes();
        }
        // Writes the body to the destination and reports both sizes as equal with a successful
        // status, as a finished download would.
        Files.write(new File(request.getDestination().getPath()).toPath(), body);
        request.setTotalSize(body.length);
        request.setBytesSoFar(body.length);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The update fragment reacts to a change on this URI, which the closed-screen test also
        // triggers directly. The 100 ms idle lets it handle the change.
        app.getContentResolver().notifyChange(UpdateFragment.CONTENT_URI, null);
        idleFor(100);
        return body;
    }

    @Test
    public void downloadedPackageIsInstalledThroughTheFileProvider() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File old = new File(Environment.getExternalStorageDirectory(), "dwapp/old.apk");
        // A file already in dwapp, which must be gone once the upgrade starts.
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), new byte[]{1});
        // Allows installs from unknown sources and registers an activity for VIEW of content
        // package archives, so the install intent can resolve.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallStart");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        filter.addDataType("application/vnd.android.package-archive");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, filter);

        MainActivity main = upgrade();
        assertFalse(old.exists());
        byte[] body = completeDownload();

        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file reaches the installer as a content URI of the app's file provider with read
        // permission granted, not as a file path.
        assertEquals(Uri.parse("content://com.duowei.bossreport.provider/dwapp/bossreport"), install.getData());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // A non-empty body keeps the byte comparison from passing on two empty files.
        assertTrue(body.length > 0);
        assertArrayEquals(body, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "dwapp/bossreport").toPath()));
    }

    @Test
    public void withoutInstallPermissionTheSettingsOpen() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With installs not allowed, the finished download leads to a toast and to the
        // unknown-sources settings for this package.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        MainActivity main = upgrade();
        completeDownload();
        waitForToast("检测到未允许安装未知来源应用，请允许安装未知来源应用");
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals(Uri.parse("package:com.dw.bossreport"), settings.getData());
    }

    @Test
    public void downloadNewsAfterTheScreenClosedLeadsToLogin() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = upgrade();
        // With MainActivity finished, a change notification leads to a toast and to
        // AccountLoginActivity started from the application context.
        main.finish();
        app.getContentResolver().notifyChange(UpdateFragment.CONTENT_URI, null);
        waitForToast("信息过期了，请重新登录");
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void withoutStoragePermissionItIsAskedFirst() {
        // With storage denied, upgrade enqueues nothing and instead starts the system permission
        // request for WRITE_EXTERNAL_STORAGE.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = upgrade();
        assertEquals(0, shadowOf(dm).getRequestCount());
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertNotNull(ask);
        assertTrue(Arrays.asList(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Builds the result the permission screen would return with the grant denied and hands it
        // back to MainActivity. The app answers with a toast and still enqueues nothing.
        Intent refused = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, refused);
        waitForToast("请允许软件使用存储权限,否则无法下载更新");
        assertEquals(0, shadowOf(dm).getRequestCount());
    }
}
