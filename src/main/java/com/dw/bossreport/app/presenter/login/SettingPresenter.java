/*
 * Checks a server address and database name entered on the settings screen. checkIpAndDb fills
 * defaults and points ServerUtil at the new host before calling ServerApi.checkServerDb. Only when
 * the server returns at least one ServerTime row does it save ip, port and dbName to preferences
 * and Config and close the screen. The request is bound to the activity lifecycle through compose,
 * so the view must be a BaseActivity.
 */
package com.dw.bossreport.app.presenter.login;

import com.dw.bossreport.app.base.BaseActivity;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.ServerTime;
import com.dw.bossreport.app.view.login.ISettingLoginView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.ServerUtil;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SettingPresenter extends BasePresenter<ISettingLoginView> {

    /**
     * 验证服务器 IP,PORT,数据库名称
     *
     * @param ip
     * @param port
     * @param dbName
     */
    public void checkIpAndDb(final String ip, String port, String dbName) {
        // An empty dbName or port falls back to server and 8899 respectively.
        if (StringUtil.isNull(dbName)) {
            dbName = "server";
        }
        if (StringUtil.isNull(port)) {
            port = "8899";
        }

        // The redirect happens before the check so the check request goes to the entered host. No
        // step here restores the previous address when the check fails.
        ServerUtil.redirectUrl(ip, port);

        // Final copies let the anonymous observer read the defaulted values.
        final String finalPort = port;
        final String finalDbName = dbName;
        ServerApi.checkServerDb(dbName)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .compose(((BaseActivity)getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<ServerTime>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<ServerTime>> response) {
                        List<ServerTime> list = response.getData();
                        // A null or empty list saves nothing, shows no toast and leaves the screen
                        // open. onComplete still dismisses loading.
                        if (ListUtil.hasValue(list)) {
                            final ServerTime serverTime = list.get(0);
                            String cursec = serverTime.getDateTime();
                            Logger.e("servertime:" + cursec);

                            PreferenceUtil.setValue(getContext(), "ip", ip);
                            PreferenceUtil.setValue(getContext(), "port", finalPort);
                            PreferenceUtil.setValue(getContext(), "dbName", finalDbName);
                            // Config receives IP and dbName, while the port is kept only in
                            // preferences.
                            Config.IP = ip;
                            Config.dbName = finalDbName;
                            Logger.e("返回结果" + serverTime);
                            ToastUtil.showLongToastSafe("服务器设置成功");

                            //清空选择的部门信息用作日结
                            PreferenceUtil.setValue(getContext(), "dailyStreamDepartName", "");

                            ((BaseActivity)getView()).finish();

                        }

                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        getView().dismissLoading();
                        if (StringUtil.isNotNull(response.getMessage())) {
                            if (9999999 == response.getStatus()) {
                                ToastUtil.showShortToastSafe(getContext(), "登录失败:" + response.getMessage());
                            } else {
                                ToastUtil.showShortToastSafe(getContext(), response.getMessage());
                            }
                        } else {
                            ToastUtil.showShortToastSafe(getContext(), "登录失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                        getView().dismissLoading();
                    }
                });
    }


}
