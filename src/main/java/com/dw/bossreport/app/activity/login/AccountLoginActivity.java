/*
 * Drives the account-and-password login screen. First use is gated on a privacy agreement dialog,
 * then the app checks the server for a newer version, and only after that may a login proceed. The
 * presenter reports version results back through handlerVersion or getVersionFail. The isLogin
 * flag carried through those calls decides whether a result leads to an update dialog (the startup
 * check) or to credential verification (a login tap). Remembered account and password are loaded
 * from preferences in initData. When there is no network, the user is sent to wireless settings,
 * and onActivityResult either retries or closes the screen on return.
 */
package com.dw.bossreport.app.activity.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.activity.SettingActivity;
import com.dw.bossreport.app.base.BaseTPActivity;
import com.dw.bossreport.app.dialog.TipDialog;
import com.dw.bossreport.app.dialogFragment.UpdateFragment;
import com.dw.bossreport.app.pojo.VersionInfoModel;
import com.dw.bossreport.app.presenter.login.AccountLoginPresenter;
import com.dw.bossreport.app.view.login.IAccountLoginView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.util.NetworkUtil;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.SPUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.tencent.bugly.crashreport.CrashReport;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class AccountLoginActivity extends BaseTPActivity<IAccountLoginView, AccountLoginPresenter> implements IAccountLoginView, View.OnClickListener {

    /**
     * View fields are package-private so AccountLoginActivity_ViewBinding can assign them directly
     * and null them again on unbind.
     */
    MaterialEditText etAccount;
    MaterialEditText etPwd;
    SwitchCompat scRememberPsw;
    TextView tvLogin, tvChangeAccount, tvLoginTitle, tvVersion, tvUseProtocol, tvPrivacy;
    CheckBox cbAgree;

    public final static int REQUEST_EXTERNAL_STORAGE = 1;
    public static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    protected AccountLoginPresenter createPresenter() {
        return new AccountLoginPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_login;
    }

    /**
     * Shows the agreement dialog until the user has accepted once. Crash reporting and the version
     * check start only after acceptance, either now or on an earlier run that stored the flag
     * under "agreeYszc".
     */
    @Override
    public void initView() {
        super.initView();
        tvVersion.setText("版本：V20230201");
        // The switch to mobile login is hidden when the configured database name equals
        // Config.DB_0592; the null check keeps an unset name from reaching equals.
        if (StringUtil.isNotNull(Config.dbName) &&
                Config.dbName.equals(Config.DB_0592)) {
            tvChangeAccount.setVisibility(View.GONE);
        }
        setTitleRightIcon1(R.mipmap.set, view -> startActivity(SettingActivity.class));
        // The flag defaults to false, so a fresh install always gets the dialog.
        Boolean agree = (Boolean) SPUtil.get(App.getContext(), "agreeYszc", false);
        if (!agree) {
            tipDialog = new TipDialog(this, new TipDialog.OnTipListener() {
                @Override
                public void onCancel() {
                    // Declining closes the login screen, so nothing past this point runs without
                    // acceptance.
                    tipDialog.dismiss();
                    finish();
                }

                @Override
                public void onSure() {
                    tipDialog.dismiss();
                    // The flag is saved before the version check so the dialog does not reappear
                    // on the next launch.
                    SPUtil.put(App.getContext(), "agreeYszc", true);
                    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
                    checkVersion();
                }
            });

            tipDialog.showDialog("感谢您选择示例应用", "不同意", "同意", true);
        } else {
            checkVersion();
            //初始化bugly
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        }
    }

    /**
     * Held as a field so the listener callbacks can dismiss the same dialog they were attached to.
     */
    private TipDialog tipDialog;

    /**
     * Reads apkUrl and apkName, which updateDialog sets before it shows the upgrade button that
     * leads here.
     */
    private void showLoadProgress() {
        UpdateFragment updateFragment = UpdateFragment.newInstance(apkUrl, apkName);
        updateFragment.show(getFragmentManager(), getString(R.string.update));
    }


    /**
     * With no connection it opens wireless settings under request code 22, and onActivityResult
     * handles the return. With a connection, the presenter fetches version info with isLogin
     * false, so the result can lead to an update dialog but never to a login.
     */
    private void checkVersion(){
        boolean networkAvailable = NetworkUtil.isNetworkAvailable(AccountLoginActivity.this);
        if (networkAvailable) {
            mPresenter.getVersionInfo(false);
        } else {
            ToastUtil.showShortToastSafe(AccountLoginActivity.this, "当前无网络，请设置网络");
            Intent wifiConfig = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            startActivityForResult(wifiConfig, 22);
        }
    }

    @Override
    public void getDataFail() {

    }

    /**
     * Fills the form from preferences. The account is always restored, the password only when the
     * remember switch was on, and the agreement checkbox keeps its last state.
     */
    @Override
    public void initData() {
        super.initData();
        Boolean rememberPassword = PreferenceUtil.getBoolean(this, PreferenceUtil.REMEMBER_PASSWORD, false);
        scRememberPsw.setChecked(rememberPassword);
        String account = PreferenceUtil.getString(this, PreferenceUtil.ACCOUNT, "");
        etAccount.setText(StringUtil.returnNotNull(account));
        if (rememberPassword) {
            String pwd = PreferenceUtil.getString(this, PreferenceUtil.PASSWORD, "");
            etPwd.setText(StringUtil.returnNotNull(pwd));
        }
        Boolean cbState = PreferenceUtil.getBoolean(this, "agree", false);
        cbAgree.setChecked(cbState);
    }

    @Override
    public void initListener() {
        super.initListener();
        tvChangeAccount.setOnClickListener(this);
        scRememberPsw.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        tvUseProtocol.setOnClickListener(this);
        // throttleFirst passes the first tap and drops further taps for two seconds, so a quick
        // double tap starts only one version check and login.
        RxView.clicks(tvLogin).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                if (!cbAgree.isChecked()) {
                    ToastUtil.showLongToast("请阅读用户使用协议和隐私政策并勾选同意");
                    return;
                }
                // Login goes through the version check first: the presenter answers via
                // handlerVersion or getVersionFail with isLogin true, and only those callbacks
                // call verifyLoginInfo. The agreement flag is saved here even if the login later
                // fails.
                mPresenter.getVersionInfo(true);

                PreferenceUtil.setValue(AccountLoginActivity.this, "agree", true);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_changeAccount:
                startActivity(MobileLoginActivity.class);
                break;
            case R.id.tv_protocol://用户使用协议
            case R.id.tv_privacy://隐私政策
                startActivity(UserProtocolAndPrivacyActivity.class);
                break;
        }
    }

    /**
     * Set by updateDialog from the server's version info and read by showLoadProgress; both stay
     * null until an update prompt has been shown.
     */
    private String apkUrl;
    private String apkName;

    /**
     * Streams composed with this transformer are disposed when the activity reaches onStop, so
     * results arriving after that point are dropped.
     */
    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindUntilEvent(ActivityEvent.STOP);
    }

    /**
     * Hides the keyboard using the window's decor view token; if the input method service is
     * unavailable it does nothing.
     */
    @Override
    public void dimissSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
    }

    /**
     * Works on the UI thread because it reads the form fields and may show a dialog. A null model
     * counts as "no update": it logs in when isLogin is true and does nothing otherwise.
     */
    @Override
    public void handlerVersion(VersionInfoModel versionInfoModel, boolean isLogin) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (versionInfoModel != null) {
                    // The server code is compared with the built-in value 141. For example, a
                    // server code of 150 with isLogin false opens the update dialog. With isLogin
                    // true, a forced update only shows a toast and blocks login, while an optional
                    // one logs in anyway. A code of 141 or lower logs in only when isLogin is
                    // true.
                    int releaseVersion = Integer.parseInt(versionInfoModel.getVersionCode());
                    int mCurrentVersion = 141;
                    if (releaseVersion > mCurrentVersion) {  //判断是否有更新
                        if (!isLogin) {
                            AccountLoginActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateDialog(versionInfoModel);
                                }
                            });
                        } else {
                            if (versionInfoModel.isForceUpdate()) {
                                ToastUtil.showShortToast(AccountLoginActivity.this, "请升级到最新版本");
                            } else {
                                mPresenter.verifyLoginInfo(etAccount.getText().toString(),
                                        etPwd.getText().toString(), scRememberPsw.isChecked());
                            }
                        }
                    } else {
                        if (isLogin) {
                            mPresenter.verifyLoginInfo(etAccount.getText().toString(),
                                    etPwd.getText().toString(), scRememberPsw.isChecked());
                        }
                    }
                } else {
                    if (isLogin) {
                        mPresenter.verifyLoginInfo(etAccount.getText().toString(),
                                etPwd.getText().toString(), scRememberPsw.isChecked());
                    }
                }
            }
        });
    }

    /**
     * A failed version check does not block login. A request from the login button still verifies
     * the credentials, and a failed startup check is ignored.
     */
    @Override
    public void getVersionFail(boolean isLogin) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isLogin) {
                    mPresenter.verifyLoginInfo(etAccount.getText().toString(),
                            etPwd.getText().toString(), scRememberPsw.isChecked());
                }
            }
        });
    }

    /**
     * Called by the presenter after a successful login; the loading indicator is removed before
     * the main screen opens.
     */
    @Override
    public void startMainActivity() {
        dismissLoading();
        startActivity(MainActivity.class);
    }

    /**
     * Stores the download URL and name for showLoadProgress, then builds the prompt. For a forced
     * update, cancelling closes this screen and the dialog cannot be dismissed with back or
     * outside taps, so the user must upgrade or leave.
     */
    private void updateDialog(final VersionInfoModel versionInfoModel) {
        apkUrl = versionInfoModel.getUrl(); //获取下载地址
        apkName = versionInfoModel.getName();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.logo);
        builder.setTitle("检测到新版本，是否升级？");
        builder.setMessage(versionInfoModel.getMsg());
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {  //设置取消按钮
                dialog.dismiss();
                if (versionInfoModel.isForceUpdate()) {//如果为强制更新
                    finish();
                }
            }
        });
        builder.setPositiveButton("立即升级", (dialog, which) -> showLoadProgress());
        final AlertDialog dialog = builder.create();
        dialog.show();
        if (versionInfoModel.isForceUpdate()) {//如果为强制更新
            dialog.setCancelable(false);
        }
    }

    /**
     * Request code 22 is the wireless-settings screen opened by checkVersion. If the network is
     * still down the screen closes; otherwise the startup version check runs again with isLogin
     * false.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 22) {
            boolean networkAvailable = NetworkUtil.isNetworkAvailable(AccountLoginActivity.this);
            if (!networkAvailable) {
                finish();
            } else {
                mPresenter.getVersionInfo(false);
            }
        }
    }


}
