/*
 * Runs the account login for the login screen. It checks locally that the account and the server
 * address are present, calls the login service and accepts the first returned user only if its
 * by262 flag is "1". On success it stores the user number, user name and account in preferences,
 * fills the shared Config fields and opens MainActivity. It also downloads a version description
 * over plain HTTP and passes the parsed model, or a failure, to the view. The view is cast to
 * Context and to BaseActivity, so it must be an activity.
 */
package com.dw.bossreport.app.presenter;

import android.content.Context;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.base.BaseActivity;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.UserInfo;
import com.dw.bossreport.app.pojo.VersionInfoModel;
import com.dw.bossreport.app.view.IAccountLoginView;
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

/**
 * 账号登陆
 */

@SuppressWarnings("ALL")
public class AccountLoginPresenter extends BasePresenter<IAccountLoginView> {
    /**
     * An empty account or an unset server URL stops with a toast before any request is made; the
     * password is passed as given, even if empty.
     */
    public void verifyLoginInfo(final String account, final String pwd, final boolean isRemberPwd) {
        if (StringUtil.isNull(account)) {
            getView().showToast("账号不能为空");
            return;
        }
        String url = ServerUtil.getUrl();
        if (App.isDebug()) {
            Logger.e("当前的ip:" + url);
        }
        if (StringUtil.isNull(url)) {
            getView().showToast("右上角请先配置服务器地址");
            return;
        }
        // throttleFirst passes the first emission and drops any further one within 2000 ms.
        ServerApi.loginByAccount(account, pwd)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(new RxObserver<BossBaseResponse<List<UserInfo>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<UserInfo>> response) {

                        List<UserInfo> data = response.getData();
                        // Only the first user in the list is used; an empty or missing list is
                        // treated as a wrong account or password.
                        if (ListUtil.hasValue(data)) {
                            UserInfo info = data.get(0);
                            // The permission flag must equal "1" exactly; null or any other value
                            // rejects the login before anything is saved.
                            if (!"1".equals(info.getBy262())) {
                                getView().showToast("请确认当前账号是否有查看权限");
                                return;
                            }
                            String yhbh = info.getYhbh();
                            String yhmc = info.getYhmc();
                            //保存用户编号 用户名称, 用户信息
                            PreferenceUtil.setValue((Context) getView(), "yhbh", yhbh);
                            PreferenceUtil.setValue((Context) getView(), "yhmc", yhmc);
                            Config.yhbh = yhbh;
                            Config.by285 = info.getBy285();
                            Config.alidatahide = info.getAlidatahide();
                            Config.mUserInfo = info;
                            if (App.isDebug()) {
                                Logger.e("by285" + info.getBy285());
                            }
                            //默认记录登陆账号
                            PreferenceUtil.setValue((Context) getView(), PreferenceUtil.ACCOUNT, account);
                            if (isRemberPwd) {
                                PreferenceUtil.setValue((Context) getView(), PreferenceUtil.REMEMBER_PASSWORD, true);
                                PreferenceUtil.setValue((Context) getView(), PreferenceUtil.PASSWORD, pwd);
                            } else {
                                PreferenceUtil.setValue((Context) getView(), PreferenceUtil.REMEMBER_PASSWORD, false);
                            }
                            getView().dimissSoftKeyboard();
                            ((BaseActivity) getView()).startActivity(MainActivity.class);
                        } else {
                            getView().showToast("请确认账号密码是否正确");
                        }
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        if (StringUtil.isNotNull(response.getMessage())) {
                            // Status 9999999 gets a "登录失败:" prefix; other statuses show the server
                            // message as it is, and an empty message falls back to "登录失败".
                            if (9999999 == response.getStatus()) {
                                ToastUtil.showShortToastSafe(getContext(), "登录失败:" + response.getMessage());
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
     * isLogin is not used here except to pass it back unchanged, so the view can tell a login-time
     * check from other checks.
     */
    public void getVersionInfo(final boolean isLogin) {
        // OkHttp calls these callbacks on its own worker thread, so the view methods below run off
        // the main thread.
        NetUtils.doGet("http://app-host.example:2233/androidauth/app/bossreport.txt", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getView().getVersionFail(isLogin);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String json = response.body().string();
                    // A body is parsed only if it begins with "{" and ends with "}"; for example
                    // an HTML error page goes straight to getVersionFail.
                    if (StringUtil.hasValue(json) && json.startsWith("{") && json.endsWith("}")) {
                        Gson gson = new Gson();
                        VersionInfoModel versionInfoModel = gson.fromJson(json, VersionInfoModel.class);
                        getView().handlerVersion(versionInfoModel, isLogin);
                    } else {
                        getView().getVersionFail(isLogin);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    getView().getVersionFail(isLogin);
                }
            }
        });
    }
}
