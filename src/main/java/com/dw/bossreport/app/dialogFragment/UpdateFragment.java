/*
 * Downloads an update package through the system DownloadManager inside a dialog, shows its
 * progress, and hands the finished file to the package installer. onCreateDialog empties the
 * target folder and builds the request. It enqueues the request at once, or after
 * onRequestPermissionsResult reports that storage permission was granted. A ContentObserver on the
 * downloads table calls queryDownloadStatus on each change, which moves the bar and, on success,
 * goes through checkIsAndroidO. That either installs directly or opens the unknown-sources
 * settings page, whose result returns in onActivityResult. mEnqueue, mRequest and mName are shared
 * by all these steps, so the request must exist before any enqueue or install.
 */
package com.dw.bossreport.app.dialogFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.activity.login.AccountLoginActivity;
import com.dw.bossreport.util.ToastUtil;

import java.io.File;
import java.util.List;

public class UpdateFragment extends DialogFragment {

    /**
     * Observed with descendants enabled, so a change to any download row, not only this one, leads
     * to a status query.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int WRITE_REQUEST = 1;
    /**
     * Request code for the unknown-sources settings screen, matched in onActivityResult before the
     * install permission is checked again.
     */
    private static final int OPEN_INSTALL_REQUEST = 999;
    private DownloadManager mDownloadManager;
    /**
     * Id returned by enqueue; it stays 0 until the download is actually queued, and it is the
     * filter for status queries and the target of remove.
     */
    private long mEnqueue;
    private DownloadChangeObserver mObserver;
    private ProgressBar mPb;
    /**
     * File name the package is saved under inside SDPATH; installApk rebuilds the same path from
     * it.
     */
    private String mName;
    /**
     * Kept as a field so the permission callback can enqueue it later and installApk can adjust
     * it.
     */
    private DownloadManager.Request mRequest;
    /**
     * Ends with a slash so mName can be appended directly to form the file path.
     */
    private String SDPATH = Environment.getExternalStorageDirectory() + "/dwapp/";
    private static String[] PERMISSION_WRITE = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] permission = {"android.permission.REQUEST_INSTALL_PACKAGES"};

    /**
     * Stores url and name in the arguments bundle so they survive re-creation of the fragment;
     * onCreateDialog reads them back.
     */
    public static UpdateFragment newInstance(String url, String name) {
        UpdateFragment updateFragment = new UpdateFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("name", name);

        updateFragment.setArguments(args);
        return updateFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_update, null);

        mPb = view.findViewById(R.id.pb);
        // Missing arguments fall back to empty strings rather than null.
        String url = getArguments().getString("url", "");
        mName = getArguments().getString("name", "");
        //创建文件夹
        File dir = new File(SDPATH);
        if (!dir.exists()) {
            // mkdir creates only the dwapp level itself, relying on the external storage root
            // already existing.
            dir.mkdir();
        }
        //删除之前下载的更新文件
        deleteAllFiles(dir);
        //创建下载任务
        mRequest = new DownloadManager.Request(Uri.parse(url));
        //指定下载的文件目录
        mRequest.setDestinationUri(Uri.fromFile(new File(SDPATH + mName)));
        //启动下载
        mDownloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);

        // From API 23 storage access is a runtime permission, so the download waits for it; older
        // versions have it from install time and enqueue immediately.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) { //判断Android版本是否不低于23
            if (checkPermission(PERMISSION_WRITE)) {
                mEnqueue = mDownloadManager.enqueue(mRequest);
            } else {
                // The result arrives in onRequestPermissionsResult, which performs the deferred
                // enqueue.
                requestPermissions(PERMISSION_WRITE, WRITE_REQUEST);
            }
        } else {
            mEnqueue = mDownloadManager.enqueue(mRequest);
        }
        //注册内容观察者，实时显示进度
        mObserver = new DownloadChangeObserver(new Handler());
        // The Handler is created on the thread running onCreateDialog, so change callbacks are
        // delivered there; the observer is unregistered in onDestroy.
        getActivity().getContentResolver().registerContentObserver(CONTENT_URI, true, mObserver);

        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }

    //检测是否拥有权限
    private boolean checkPermission(String[] permissions) {
        // Only the first entry is checked; PERMISSION_WRITE holds a single permission.
        return ContextCompat.checkSelfPermission(getActivity(), permissions[0]) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_REQUEST) {
            // An empty result array means the request was interrupted and is treated like a
            // denial: nothing is queued and only a toast appears.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                mEnqueue = mDownloadManager.enqueue(mRequest);
            } else {
                Toast.makeText(getActivity(), "请允许软件使用存储权限,否则无法下载更新", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //任务状态的监听
    class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Runs for every change under CONTENT_URI, ignoring selfChange, and re-reads this
            // download's row each time.
            queryDownloadStatus();
        }
    }

    /**
     * Keeps the settings screen from opening more than once, because each change notification
     * after success calls checkIsAndroidO again.
     */
    private boolean isAlreadyRequest = false;

    //刷新progressBar
    private void queryDownloadStatus() {
        // With no live host activity the dialog cannot show anything, so the user is sent to the
        // login screen through the application context instead.
        if (getActivity() == null || getActivity().isFinishing()) {
            ToastUtil.showLongToast("信息过期了，请重新登录");
            //跳转登录界面
            Intent intent = new Intent(App.getContext(), AccountLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NEW_TASK is required because the activity is started from the application context,
            // not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(intent);
            return;
        }

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mEnqueue);
        Cursor c = mDownloadManager.query(query);
        // Nothing is updated when no row matches the id.
        if (c != null && c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int totalSize = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            int readSize = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            // Multiplying by 100L first keeps the product in long range; for example 2,500,000 of
            // 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
            final int progress = (int) (readSize * 100L / totalSize);

            // runOnUiThread runs the update immediately when already on the UI thread and posts it
            // otherwise.
            getActivity().runOnUiThread(() -> {
                mPb.setProgress(progress);
            });

            // Paused, pending and running states only move the bar; success starts installation
            // and failure closes the dialog.
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    break;
                case DownloadManager.STATUS_PENDING:
                    break;
                case DownloadManager.STATUS_RUNNING:
                    //正在下载，不做任何事情
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //完成
                    checkIsAndroidO();
                    break;
                case DownloadManager.STATUS_FAILED:
                    //清除已下载的内容
                    try {
                        // COLUMN_REASON holds a numeric code, shown as-is in the toast.
                        int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
                        ToastUtil.showShortToastSafe(getActivity(), "更新软件下载失败,请联系相关人员进行处理,原因：" + reason);
                    } catch (Exception e) {
                        ToastUtil.showShortToastSafe(getActivity(), "更新软件下载失败,请联系相关人员进行处理,异常：" + e.getMessage());
                    } finally {
                        // The finally block removes the failed entry from DownloadManager and
                        // closes the dialog even when reading the reason threw.
                        mDownloadManager.remove(mEnqueue);
                        dismiss();
                    }

                    break;
            }
        }
        c.close();
    }

    //安装apk
    private void checkIsAndroidO() {
        // From API 26 this app needs its own unknown-sources grant before it may install; below
        // that installApk runs directly.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {//先判断是否具有安装未知来源应用的权限
            boolean b = getActivity().getPackageManager().canRequestPackageInstalls();
            if (b) {
                //安装应用
                installApk();
            } else {
                //请求安装未知应用来源的权限
                if (!isAlreadyRequest) {
                    // Set before leaving for settings so later progress callbacks do not reopen
                    // the screen; the outcome is handled in onActivityResult.
                    isAlreadyRequest = true;

                    getActivity().runOnUiThread(() -> {
                        // Checked again inside the runnable because the activity can be gone by
                        // the time it runs.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "检测到未允许安装未知来源应用，请允许安装未知来源应用", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d("activitynull", "空");
                        }
                    });
                    startInstallPermissionSettingActivity();
                }
            }
        } else {
            installApk();
        }
    }

    /**
     * 开启安装未知来源应用权限设置界面
     */
    private void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // Uses the fragment's startActivityForResult so the result is delivered to this fragment's
        // onActivityResult.
        startActivityForResult(intent, OPEN_INSTALL_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whether the grant was given is read from canRequestPackageInstalls, not from resultCode.
        if (requestCode == OPEN_INSTALL_REQUEST) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {//先判断是否具有安装未知来源应用的权限
                boolean b = getActivity().getPackageManager().canRequestPackageInstalls();
                if (b) {
                    //安装应用
                    installApk();
                } else {
                    Toast.makeText(getActivity(), "未开启允许安装未知来源应用，无法安装", Toast.LENGTH_SHORT).show();
                }
            }
            // The dialog closes whether or not installation started.
            dismiss();
        }
    }

    private void installApk() {
        File file = new File(SDPATH + mName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //兼容版本
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a provider declared in the manifest, or getUriForFile
            // throws.
            Uri apkUri = FileProvider.getUriForFile(getContext(), "com.duowei.bossreport.provider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        //检查是否有可处理该Intent的应用
        List<ResolveInfo> resolveLists = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        // The installer is started only when some activity can handle the intent, avoiding
        // ActivityNotFoundException; the dialog is closed either way.
        if (resolveLists.size() > 0) {
            getActivity().startActivity(intent);
        }

        mRequest.setNotificationVisibility(8);
        dismiss();
    }

    /**
     * 递归遍历目录下所有文件并全部删除
     *
     * @param file 目录File
     */
    private void deleteAllFiles(File file) {
        // listFiles returns null for a plain file or on an I/O error, which ends the recursion.
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Subfolders are emptied first because File.delete does not remove a directory that
            // still has contents.
            if (f.isDirectory()) { // 判断是否为文件夹
                deleteAllFiles(f);
                try {
                    f.delete();
                } catch (Exception ignored) {
                }
            } else {
                if (f.exists()) { // 判断是否存在
                    // For a plain file this call returns at once, since listFiles gives null.
                    deleteAllFiles(f);
                    try {
                        f.delete();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Unregisters the observer so no status queries run after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销内容观察者
        getActivity().getContentResolver().unregisterContentObserver(mObserver);
    }
}
