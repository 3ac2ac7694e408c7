/*
 * Login screen. On start it shows a build label and asks the presenter for version info, which may
 * open an update dialog. It restores the stored account, the password if remember-password was on,
 * and the agreement checkbox from preferences. A login tap needs the agreement box and then
 * requests version info with the flag true. The presenter answers through handlerVersion or
 * getVersionFail, and those decide whether verifyLoginInfo is called with the typed credentials
 * and the switch state. Without a network the user is sent to wireless settings with request code
 * 22, and onActivityResult either re-runs the startup check or closes the screen.
 */
package com.dw.bossreport.app.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BaseTPActivity;
import com.dw.bossreport.app.dialogFragment.UpdateFragment;
import com.dw.bossreport.app.pojo.VersionInfoModel;
import com.dw.bossreport.app.presenter.AccountLoginPresenter;
import com.dw.bossreport.app.view.IAccountLoginView;
import com.dw.bossreport.util.NetworkUtil;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 功    能：账号登录界面--主界面
 */
public class AccountLoginActivity extends BaseTPActivity<IAccountLoginView, AccountLoginPresenter> implements IAccountLoginView, View.OnClickListener {

    @BindView(R.id.tv_loginTitle)
    TextView tvLoginTitle;
    @BindView(R.id.et_account)
    MaterialEditText etAccount;
    @BindView(R.id.et_pwd)
    MaterialEditText etPwd;
    @BindView(R.id.sc_rememberPsw)
    SwitchCompat scRememberPsw;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_changeAccount)
    TextView tvChangeAccount;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_protocol)
    TextView tvUseProtocol;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    /**
     * Set from the version info by updateDialog and read by showLoadProgress when the user accepts
     * the update, so they only hold values once that dialog has been shown.
     */
    private String apkUrl, apkName;
    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    public static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_login;
    }

    @Override
    protected AccountLoginPresenter createPresenter() {
        return new AccountLoginPresenter();
    }

    @Override
    public void initView() {
        super.initView();

        if (App.isDebug()) {
            tvVersion.setText("V20200716debug版");
        } else {
            tvVersion.setText("版本：V20200716");
        }
        setTitleRightIcon1(R.mipmap.set, view -> startActivity(SettingActivity.class));
        // Startup check with flag false: a newer version only opens the update dialog and never
        // continues to login.
        checkVersion();
    }

    private void showLoadProgress() {
        // Passes the URL and name stored by updateDialog to the download fragment, shown through
        // the platform fragment manager with the update string as its tag.
        UpdateFragment
                .newInstance(apkUrl, apkName)
                .show(getFragmentManager(), getString(R.string.update));
    }

    private void checkVersion() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPresenter.getVersionInfo(false);
        } else {
            ToastUtil.showShortToastSafe(this, "当前无网络，请设置网络");
            // Request code 22 is matched in onActivityResult, which retries the check or closes
            // the screen depending on the network state on return.
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            startActivityForResult(intent, 22);
        }
    }

    @Override
    public void initData() {
        super.initData();
        //1.读取到密码，自动填入；
        Boolean iRememberPsw = PreferenceUtil.getBoolean(this, PreferenceUtil.REMEMBER_PASSWORD, false);
        // The switch is restored from the same preference that decides below whether the saved
        // password is filled in.
        scRememberPsw.setChecked(iRememberPsw);
        String account = PreferenceUtil.getString(this, PreferenceUtil.ACCOUNT, "");
        etAccount.setText(StringUtil.returnNotNull(account));
        // The account is always restored, but the password only when remember-password is on;
        // returnNotNull guards against a null stored value.
        if (iRememberPsw) {
            String psw = PreferenceUtil.getString(this, PreferenceUtil.PASSWORD, "");
            etPwd.setText(StringUtil.returnNotNull(psw));
        }

        // The agreement flag is written only by an accepted login tap with the box ticked, so it
        // stays false until such a tap.
        Boolean agree = PreferenceUtil.getBoolean(this, "agree", false);
        cbAgree.setChecked(agree);
    }

    @Override
    public void initListener() {
        super.initListener();
        tvChangeAccount.setOnClickListener(this);
        // The switch id has no case in onClick, so a click only toggles it; its checked state is
        // read when verifyLoginInfo is called.
        scRememberPsw.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        tvUseProtocol.setOnClickListener(this);
        // throttleFirst keeps the first tap and drops any other tap in the next 2 seconds, so a
        // double tap sends one request. Login always goes through a version check first (flag
        // true), and handlerVersion or getVersionFail completes it.
        RxView.clicks(tvLogin)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        if (cbAgree.isChecked()) {
                            mPresenter.getVersionInfo(true);
                            PreferenceUtil.setValue(AccountLoginActivity.this, "agree", true);
                        } else {
                            ToastUtil.showLongToast("请阅读用户使用协议和隐私政策并勾选同意");
                        }
                    }
                });
    }

    @Override
    public void getDataFail() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_changeAccount:
                startActivity(MobileLoginActivity.class);
                break;
            case R.id.tv_protocol:
            case R.id.tv_privacy:
                startActivity(UserProtocolAndPrivacyActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Streams composed with this transformer end when the activity reaches STOP, not DESTROY.
        return this.<T>bindUntilEvent(ActivityEvent.STOP);
    }

    @Override
    public void dimissSoftKeyboard() {
        InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        // Hides the keyboard using the decor view's window token; flag 0 sets no extra hide
        // conditions.
        if (null != manager)
            manager.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
    }

    /**
     * 处理版本信息
     *
     * @param versionInfo           服务器返回的版本信息
     * @param fromLocationAutoLogin 是否由点击登录触发（检查完版本后继续登录）
     */
    @Override
    public void handlerVersion(VersionInfoModel versionInfo, boolean fromLocationAutoLogin) {
        // With local code 36 and a server code of 37, a startup check opens the dialog, while a
        // login tap stops with a toast for a forced update or goes on to verifyLoginInfo for an
        // optional one. A server code of 36 or less, or a null versionInfo, leads to login only
        // for a login tap.
        if (versionInfo != null) {
            // 当前安装版本号
            int localVer = 36;
            // A non-numeric version code makes parseInt throw NumberFormatException.
            int serverVer = Integer.parseInt(versionInfo.getVersionCode());
            if (serverVer > localVer) {
                if (!fromLocationAutoLogin) {//启动时的版本检查
                    // Only the dialog is posted to the UI thread; the other branches call the
                    // toast and presenter directly.
                    runOnUiThread(() -> {
                        updateDialog(versionInfo);
                    });
                } else {
                    if (versionInfo.isForceUpdate()) {
                        ToastUtil.showShortToast(AccountLoginActivity.this, "请升级到最新版本");
                    } else {
                        mPresenter.verifyLoginInfo(etAccount.getText().toString(), etPwd.getText().toString(), scRememberPsw.isChecked());
                    }
                }
            } else {
                if (fromLocationAutoLogin) {
                    mPresenter.verifyLoginInfo(etAccount.getText().toString(), etPwd.getText().toString(), scRememberPsw.isChecked());
                }
            }
        } else {
            if (fromLocationAutoLogin) {
                mPresenter.verifyLoginInfo(etAccount.getText().toString(), etPwd.getText().toString(), scRememberPsw.isChecked());
            }
        }
    }

    @Override
    public void getVersionFail(boolean fromLocationAutoLogin) {
        // A failed check never blocks login: a login tap goes on to verification, and a failed
        // startup check is ignored.
        if (fromLocationAutoLogin) {
            mPresenter.verifyLoginInfo(etAccount.getText().toString(), etPwd.getText().toString(), scRememberPsw.isChecked());
        }
    }

    //升级对话框
    private void updateDialog(VersionInfoModel versionInfo) {
        //更新
        apkUrl = versionInfo.getUrl();
        apkName = versionInfo.getName();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.logo);
        builder.setTitle("检测到新版本，是否升级？");
        builder.setMessage(versionInfo.getMsg());
        // Cancel only dismisses an optional update but finishes the activity for a forced one, so
        // a forced update leaves the choice of updating or leaving.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (versionInfo.isForceUpdate()) {
                    finish();
                }
            }
        });
        builder.setPositiveButton("立即升级", (dialog, which) -> {
            showLoadProgress();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // Cancelable is cleared after show, so for a forced update the back key and outside taps
        // cannot dismiss the dialog; only its buttons can.
        if (versionInfo.isForceUpdate()) {
            dialog.setCancelable(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings, if there is still no network the screen closes; otherwise the
        // startup check runs again with flag false.
        if (requestCode == 22) {
            if (!NetworkUtil.isNetworkAvailable(this)) {
                finish();
            } else {
                mPresenter.getVersionInfo(false);
            }
        }
    }
}
