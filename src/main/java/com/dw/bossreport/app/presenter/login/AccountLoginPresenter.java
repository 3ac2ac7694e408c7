/*
 * Drives the account-and-password login and the app update check. verifyLoginInfo validates the
 * account and the configured server address, shows loading, calls ServerApi.loginByAccount and,
 * given a permitted first user record, writes its fields to preferences and the static Config
 * before asking the view to open the main screen. getVersionInfo fetches a version document
 * through NetUtils and hands either a parsed VersionInfoModel or a failure back to the view,
 * passing isLogin through unchanged. Every result is reported through getView().
 */
package com.dw.bossreport.app.presenter.login;

import android.content.Context;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.UserInfo;
import com.dw.bossreport.app.pojo.VersionInfoModel;
import com.dw.bossreport.app.view.login.IAccountLoginView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.ServerUtil;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.NetUtils;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AccountLoginPresenter extends BasePresenter<IAccountLoginView> {

    /**
     * Validation stops at the first failure with a toast. An empty password is not rejected here
     * and goes to the server as given. isSpsj decides whether the password is remembered.
     */
    public void verifyLoginInfo(final String account, final String pwd, final boolean isSpsj) {
        if (StringUtil.isNull(account)) {
            getView().showToast("账号不能为空");
            return;
        }
        // The address is read before its empty check, so debug builds log it even when it is
        // missing.
        String url = ServerUtil.getUrl();
        if (App.isDebug()) {
            Logger.e("当前的ip:" + url);
        }
        if (StringUtil.isNull(url)) {
            getView().showToast("右上角请先配置服务器地址");
            return;
        }

        // Loading is shown only after both checks pass, so the early returns leave nothing to
        // dismiss. Both callbacks below dismiss it.
        getView().showLoading();

        //参数均校验通过 开始登录
        ServerApi.loginByAccount(account, pwd)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(new RxObserver<BossBaseResponse<List<UserInfo>>>() {
                    // throttleFirst passes the first emission in each two-second window. Only the
                    // first user in the list is used, and a null or empty list is reported as a
                    // wrong account or password.
                    @Override
                    public void _onNext(BossBaseResponse<List<UserInfo>> response) {
                        getView().dismissLoading();
                        getView().dimissSoftKeyboard();
                        List<UserInfo> list = response.getData();
                        if (ListUtil.hasValue(list)) {
                            final UserInfo userInfo = list.get(0);
                            // by262 must be exactly the string "1". Any other value, including
                            // null, refuses the login before anything is stored.
                            if (!"1".equals(userInfo.getBy262())) {
                                getView().showToast("请确认当前账号是否有查看权限");
                                return;
                            }

                            String yhbh = userInfo.getYhbh();
                            String yhmc = userInfo.getYhmc();
                            // The view is cast to Context for every preference write, so the view
                            // implementation must be a Context.
                            PreferenceUtil.setValue((Context) getView(), "yhbh", yhbh);
                            PreferenceUtil.setValue((Context) getView(), "yhmc", yhmc);
                            Config.yhbh = yhbh;
                            Config.by285 = userInfo.getBy285();
                            Config.alidatahide = userInfo.getAlidatahide();
                            // Config fields are static, so this user stays readable app-wide once
                            // startMainActivity runs below.
                            Config.mUserInfo = userInfo;
                            Config.dlbh = account;
                            if (App.isDebug())
                                Logger.e("by285" + userInfo.getBy285());
                            PreferenceUtil.setValue((Context) getView(), PreferenceUtil.ACCOUNT, account);
                            // With remembering off only the flag is cleared. A password written by
                            // an earlier login stays in preferences.
                            if (isSpsj) {
                                PreferenceUtil.setValue((Context) getView(), PreferenceUtil.REMEMBER_PASSWORD, true);
                                PreferenceUtil.setValue((Context) getView(), PreferenceUtil.PASSWORD, pwd);
                            } else {
                                PreferenceUtil.setValue((Context) getView(), PreferenceUtil.REMEMBER_PASSWORD, false);
                            }

                            // Every successful login resets the stored liRunDepartName to an empty
                            // string.
                            PreferenceUtil.setValue((Context) getView(), "liRunDepartName", "");
                            getView().startMainActivity();
                        } else {
                            getView().showToast("请确认账号密码是否正确");
                        }

                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        getView().dismissLoading();
                        if (StringUtil.isNotNull(response.getMessage())) {
                            if (9999999 == response.getStatus()) {
                                ToastUtil.showShortToastSafe(getContext(), "登录失败: 无法连接服务器");
                            } else {
                                ToastUtil.showShortToastSafe(getContext(), response.getMessage());
                            }
                        } else {
                            ToastUtil.showShortToastSafe(getContext(), "登录失败");
                        }
                    }
                });


    }


    /**
     * 查询最新版本信息
     */
    public void getVersionInfo(final boolean isLogin) {
        // The body counts as a version document only if it is non-empty, starts with { and ends
        // with }. Anything else goes to getVersionFail.
        NetUtils.doGet("http://update.example:2233/androidauth/app/bossreport.txt", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getView().getVersionFail(isLogin);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // string() reads the whole body and may throw IOException. The catch below
                    // turns that into a long toast plus getVersionFail.
                    String jsonStr = response.body().string();
                    if (StringUtil.hasValue(jsonStr) && jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
                        VersionInfoModel info = new Gson().fromJson(jsonStr, VersionInfoModel.class);
                        getView().handlerVersion(info, isLogin);
                    } else {
                        getView().getVersionFail(isLogin);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.showLongToastSafe(e.toString());
                    getView().getVersionFail(isLogin);
                }
            }
        });
    }
}
