/*
 * Runs phone-number login with a code generated on the device. The intended order is verifyMobile,
 * which asks the server whether the number may view reports and then starts the view's countdown.
 * Next comes sendCheckCode, which makes a six-digit code, sends it through an SMS HTTP endpoint
 * and on success stores it on the server via updateCzryjbqk. Last is verifyLoginInfo, which has
 * the server match number and code, checks expiry and rights, then saves the user. The
 * randomCheckCode field carries the code from sendCheckCode to updateCzryjbqk, so each new send
 * replaces it.
 */
package com.dw.bossreport.app.presenter.login;

import android.content.Context;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.base.BaseActivity;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.UserInfo;
import com.dw.bossreport.app.view.login.IMobileLoginView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.ServerUtil;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.NetUtils;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.joda.time.DateTime;

public class MobileLoginPresenter extends BasePresenter<IMobileLoginView> {
    /**
     * Holds the last generated code. It is written in sendCheckCode before the SMS request and
     * read when the code is stored on the server.
     */
    private int randomCheckCode;

    /**
     * Only a non-empty data list lets the countdown start. A null or empty list means the number
     * has no report rights.
     */
    public void verifyMobile(final String mobile) {
        if (StringUtil.isNull(mobile)) {
            getView().showToast("手机号不能为空");
            return;
        }
        if (StringUtil.isNull(ServerUtil.getUrl())) {
            getView().showToast("请先配置服务器地址");
            return;
        }

        ServerApi.verifyMobile(mobile)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new RxObserver<BossBaseResponse<List<UserInfo>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<UserInfo>> response) {
                        if (ListUtil.hasValue(response.getData())) {
                            getView().beginCountDown(mobile);
                        } else {
                            getView().showToast("当前手机号没有查看报表权限");
                        }

                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        getView().showToast(response.getMessage());
                    }
                });

    }

    public void sendCheckCode(final String mobile) {

        if (StringUtil.isNull(mobile)) {
            getView().showToast("手机号不能为空");
            return;
        }

        // The code passes through a string so the field and the URL hold the same value. For
        // example, digits drawn as 042517 become 42517 in both places.
        String code = getRandomCheckCode() + "";
        randomCheckCode = Integer.parseInt(code);
        String url = String.format("http://sms.example/php/api/code.php?mobile=%s&code=SMS_TEMPLATE_CODE&code1=%s&username=test", mobile, code);
        NetUtils.doGet(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getView().showToast("网络连接失败");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A body equal to ok, ignoring case, counts as a successful send. Debug builds
                // store the code on the server whatever the body says.
                String s = response.body().string();
                if (App.isDebug()) {
                    updateCzryjbqk(mobile);
                }else if ("ok".equalsIgnoreCase(s)) {
                    updateCzryjbqk(mobile);
                } else {
                    getView().showToast("验证码发送失败");
                }

            }
        });

    }

    /**
     * Sends randomCheckCode for this number to the server. Status 0 with exactly one affected row
     * is logged as success. Status 0 with any other row count gives a check-the-number toast, and
     * non-zero statuses are only logged.
     */
    private void updateCzryjbqk(String mobile) {
        //插入验证码
        ServerApi.updateCzryjbqk(mobile, randomCheckCode)
                .subscribe(new RxObserver<BossBaseResponse>() {
                    @Override
                    public void _onNext(BossBaseResponse response) {
                        if (response.getStatus() == 0) {
                            if (1 == response.getRows_affected()) {
                                Logger.e("插入语句成功");
                            }else {
                                getView().showToast("请检查手机号是否存在");
                            }
                        }else {
                            Logger.e("sendCheckCode :"+response.toString());
                        }
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        getView().showToast(response.getMessage());
                    }
                });
    }


    /**
     * Each check below toasts and returns before anything is stored. Checking the server address
     * last means empty inputs are reported first.
     */
    public void verifyLoginInfo(final String mobile, final String checkCode, final boolean isChecked) {
        if (StringUtil.isNull(mobile)) {
            getView().showToast("手机号不能为空");
            return;
        }

        if (StringUtil.isNull(checkCode)) {
            getView().showToast("验证码不能为空");
            return;
        }

        if (StringUtil.isNull(ServerUtil.getUrl())) {
            getView().showToast("右上角请先配置服务器地址");
            return;
        }

        //参数均校验通过 开始登录

        ServerApi.loginByMobile(mobile, checkCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new RxObserver<BossBaseResponse<List<UserInfo>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<UserInfo>> response) {
                        List<UserInfo> list = response.getData();
                        if (ListUtil.hasValue(list)) {
                            UserInfo userInfo = list.get(0);
                            // Both timestamps must be present before parsing. They come from the
                            // server response, so expiry is judged by the server's clock, not the
                            // device's.
                            if (!StringUtil.hasValue(userInfo.getNowDT()) || !StringUtil.hasValue(userInfo.getLastDT())) {
                                getView().showToast("验证失败请尝试重新发送");
                                return;
                            }

                            DateTime now = DateTime.parse(userInfo.getNowDT());
                            DateTime last = DateTime.parse(userInfo.getLastDT());

                            // Login is refused only when now is strictly after last, so equal
                            // times pass. For example, now 10:05 with last 10:03 gives the expired
                            // toast.
                            if (now.isAfter(last)) {
                                getView().showToast("验证码已过期");
                                return;
                            }

                            // sfty equal to "1" and by262 other than "1" both refuse with the same
                            // toast. A null by262 also refuses.
                            if ("1".equals(userInfo.getSfty())) {
                                getView().showToast("该手机不具备权限查看报表");
                                return;
                            }

                            if (!"1".equals(userInfo.getBy262())) {
                                getView().showToast("该手机不具备权限查看报表");
                                return;
                            }

                            String yhbh = userInfo.getYhbh();
                            String yhmc = userInfo.getYhmc();
                            PreferenceUtil.setValue((Context) getView(), "yhbh", yhbh);
                            PreferenceUtil.setValue((Context) getView(), "yhmc", yhmc);

                            Config.yhbh = yhbh;
                            Config.by285 = userInfo.getBy285();
                            Config.mUserInfo = userInfo;
                            Config.dlbh = mobile;
                            if (App.isDebug())
                                Logger.e("by285" + userInfo.getBy285());

                            // The mobile is saved in both branches. isChecked only sets the
                            // REMEMBER_MOBILE flag.
                            if (isChecked) {
                                PreferenceUtil.setValue((Context) getView(), PreferenceUtil.REMEMBER_MOBILE, true);
                                PreferenceUtil.setValue((Context) getView(), PreferenceUtil.MOBILE, mobile);
                            } else {
                                PreferenceUtil.setValue((Context) getView(), PreferenceUtil.REMEMBER_MOBILE, false);
                                PreferenceUtil.setValue((Context) getView(), PreferenceUtil.MOBILE, mobile);
                            }
                            ((BaseActivity) getView()).startActivity(MainActivity.class);

                        } else {
                            getView().showToast("手机号不存在");
                        }

                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        getView().showToast(response.getMessage());
                    }
                });

    }

    /**
     * Draws six digits with SecureRandom and parses them, so the result is between 0 and 999999
     * and leading zeros are lost. For example, 000731 returns 731.
     */
    private int getRandomCheckCode() {
        SecureRandom r = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        sb.append("");
        String base = "0123456789";
        for (int i = 0; i < 6; i++) {
            int number = r.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return Integer.parseInt(sb.toString());
    }
}
