/*
 * Runs mobile login in three steps. verifyMobile checks that the number has report users and
 * starts the view's countdown. sendCheckCode draws a six-digit code, asks an SMS service to send
 * it by GET, and then stores it on the server through updateCzryjbqk. verifyLoginInfo sends the
 * entered code to the server, applies the expiry and permission flags, saves the user and opens
 * the main screen. The field randomCheckCode carries the code from sendCheckCode to
 * updateCzryjbqk, and the view is cast to Context and BaseActivity, so it must be an activity.
 */
package com.dw.bossreport.app.presenter;

import android.content.Context;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.base.BaseActivity;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.UserInfo;
import com.dw.bossreport.app.view.IMobileLoginView;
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
     * Set at the start of each sendCheckCode and read only when the SMS callback stores it. If a
     * second send starts before the first callback runs, both callbacks store the newer code.
     */
    private int randomCheckCode;

    /**
     * An empty number or an unconfigured server URL stops with a toast before any request is made.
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
        // throttleFirst keeps the first emission and drops any further ones within the next two
        // seconds.
        ServerApi.verifyMobile(mobile).throttleFirst(2, TimeUnit.SECONDS).subscribe(new RxObserver<BossBaseResponse<List<UserInfo>>>() {
            @Override
            public void _onNext(BossBaseResponse<List<UserInfo>> listBossBaseResponse) {
                // A non-empty user list means the number is known to the server; only then is the
                // view's countdown started for this mobile.
                boolean hasValue = ListUtil.hasValue(listBossBaseResponse.getData());
                if (!hasValue) {

                    getView().showToast("当前手机号没有查看报表权限");
                } else {
                    getView().beginCountDown(mobile);
                }
            }

            @Override
            public void _onError(BossBaseResponse bossBaseResponse) {
                getView().showToast(bossBaseResponse.getMessage());
            }
        });
    }

    /**
     * Only the number is checked here, not the server URL, because the SMS request uses its own
     * fixed host.
     */
    public void sendCheckCode(final String mobile) {
        if (StringUtil.isNull(mobile)) {
            getView().showToast("手机号不能为空");
            return;
        }
        randomCheckCode = getRandomCheckCode();
        // The int code is formatted with %s, so it goes out without leading zeros.
        String url = String.format("http://sms.example/php/api/code.php?mobile=%s&code=SMS_TEMPLATE_ID&code1=%s&username=test", mobile, randomCheckCode);
        // OkHttp calls onFailure only for transport errors; an HTTP error status still reaches
        // onResponse.
        NetUtils.doGet(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getView().showToast("网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is compared with "ok" ignoring case, so any other body, such as an
                // error page, counts as a failed send.
                String data = response.body().string();
                // in debug builds the code is stored even if the SMS was not sent
                if (App.isDebug()) {
                    updateCzryjbqk(mobile);
                } else {
                    if ("ok".equalsIgnoreCase(data)) {
                        updateCzryjbqk(mobile);
                    } else {
                        getView().showToast("验证码发送失败");
                    }
                }
            }
        });
    }

    /**
     * Stores the current code against the mobile on the server. Status 0 with exactly one affected
     * row means one record was updated. Any other row count asks the user to check the number, and
     * a non-zero status is only logged.
     */
    private void updateCzryjbqk(final String mobile) {
        ServerApi.updateCzryjbqk(mobile, randomCheckCode).subscribe(new RxObserver<BossBaseResponse>() {
            @Override
            public void _onNext(BossBaseResponse boosBaseResponse) {
                if (boosBaseResponse.getStatus() == 0) {
                    int rows_affected = boosBaseResponse.getRows_affected();
                    if (1 == rows_affected) {
                        Logger.e("插入语句成功");
                    } else {
                        getView().showToast("请检查手机号是否存在");
                    }
                } else {
                    Logger.e("sendCheckCode :" + boosBaseResponse.toString());
                }
            }

            @Override
            public void _onError(BossBaseResponse bossBaseResponse) {
                getView().showToast(bossBaseResponse.getMessage());
            }
        });
    }

    /**
     * Draws six decimal digits from SecureRandom and parses them, so the result lies between 0 and
     * 999999. For example, the digits 000042 give 42.
     */
    private int getRandomCheckCode() {
        SecureRandom random = new SecureRandom();
        StringBuffer sBuffer = new StringBuffer();
        for (int i = 0; i < 6; i++) {
            sBuffer.append("" + "0123456789".charAt(random.nextInt(10)));
        }
        int parseInt = Integer.parseInt(sBuffer.toString());
        return parseInt;
    }

    /**
     * checked controls only the remember flag; the mobile is saved either way.
     */
    public void verifyLoginInfo(final String mobile, String checkCode, final boolean checked) {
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
        ServerApi.loginByMobile(mobile, checkCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new RxObserver<BossBaseResponse<List<UserInfo>>>() {

                    @Override
                    public void _onNext(BossBaseResponse<List<UserInfo>> listBossBaseResponse) {

                        List<UserInfo> list = listBossBaseResponse.getData();

                        // Only the first user returned is used.
                        if (ListUtil.hasValue(list)) {
                            UserInfo userInfo = list.get(0);

                            String nowTemp = userInfo.getNowDT();
                            String lastTemp = userInfo.getLastDT();

                            // Both timestamps are required. A NowDT later than LastDT means the
                            // code has expired; for example, a now of 10:05 after a last of 10:00
                            // is rejected.
                            if (!StringUtil.hasValue(nowTemp) || !StringUtil.hasValue(lastTemp)) {
                                getView().showToast("验证失败请尝试重新发送");
                                return;
                            }
                            boolean isoverDay = DateTime.parse(nowTemp).isAfter(DateTime.parse(lastTemp));
                            if (isoverDay) {
                                getView().showToast("验证码已过期");
                                return;
                            }
                            String sfty = userInfo.getSfty();
                            // Sfty "1" rejects the login and By262 must be "1"; both failures show
                            // the same message.
                            if ("1".equals(sfty)) {
                                getView().showToast("该手机不具备权限查看报表");

                                return;
                            }

                            String by262 = userInfo.getBy262();
                            boolean isChecked = "1".equals(by262);
                            if (!isChecked) {
                                getView().showToast("该手机不具备权限查看报表");
                                return;
                            }
                            String yhbh = userInfo.getYhbh();
                            String yhmc = userInfo.getYhmc();
                            // The user number and name go to preferences for later launches.
                            // Config holds the user for the current process, including the whole
                            // first UserInfo.
                            PreferenceUtil.setValue((Context) getView(), "yhbh", yhbh);
                            PreferenceUtil.setValue((Context) getView(), "yhmc", yhmc);
                            Config.yhbh = yhbh;
                            Config.by285 = userInfo.getBy285();
                            Config.mUserInfo = userInfo;
                            if (App.isDebug())
                                Logger.e("by285"+userInfo.getBy285());
                            // Both branches store the mobile and differ only in the remember flag.
                            // MainActivity is started afterwards.
                            if (checked) {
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

                    // Server or network errors show the response message as a toast.
                    @Override
                    public void _onError(BossBaseResponse bossBaseResponse) {
                        getView().showToast(bossBaseResponse.getMessage());

                    }
                });

    }

}
