/*
 * Runs the mobile-number login screen with a check-code step. The number is validated locally and
 * passed to the presenter, which calls beginCountDown; that locks the code button, starts a
 * countdown of about 60 seconds and asks the presenter to send the code. Login requires the
 * agreement checkbox and passes the number, the etPwd text and the remember switch to the
 * presenter, then stores the remember choice and number in preferences. The countdown timer is
 * created in initView, driven by the nested timer class, and cancelled in onDestroy.
 */
package com.dw.bossreport.app.activity.login;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.activity.SettingActivity;
import com.dw.bossreport.app.base.BaseTPActivity;
import com.dw.bossreport.app.presenter.login.MobileLoginPresenter;
import com.dw.bossreport.app.view.login.IMobileLoginView;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

public class MobileLoginActivity extends BaseTPActivity<IMobileLoginView, MobileLoginPresenter> implements IMobileLoginView, View.OnClickListener {

    MaterialEditText etMobile;
    MaterialEditText etPwd;
    TextView tvCheckCode, tvLogin, tvChangeMobile, tvLoginTitle, tvVersion, tvUseProtocol, tvPrivacy;
    SwitchCompat scRememberMobile;

    CheckBox cbAgree;

    /**
     * Created once in initView and reused; each start() restarts the same countdown from its full
     * span.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected MobileLoginPresenter createPresenter() {
        return new MobileLoginPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mobile_login;
    }

    @Override
    public void initView() {
        super.initView();
        // The 60300 ms span makes the first tick show 60. onTick runs right after start with about
        // 60300 ms left, and 60300 / 1000 is 60 in integer division.
        countDownTimer = new ImplCountDownTimer(60300, 1000);

        if (App.isDebug()) {
            etMobile.setText("13000000000");
        }

        setTitleRightIcon1(R.mipmap.set, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SettingActivity.class);
            }
        });
    }

    @Override
    public void getDataFail() {

    }

    /**
     * The password field is always cleared. The stored number is restored only when the remember
     * flag is set, with a fixed default used when none was saved.
     */
    @Override
    public void initData() {
        super.initData();
        boolean rememberAccount = PreferenceUtil.getBoolean(this, PreferenceUtil.REMEMBER_MOBILE, false);
        scRememberMobile.setChecked(rememberAccount);
        etPwd.setText("");
        if (rememberAccount) {
            String mobile = PreferenceUtil.getString(this, PreferenceUtil.MOBILE, "12345678900");
            etMobile.setText(StringUtil.returnNotNull(mobile));
        }
        Boolean cbState = PreferenceUtil.getBoolean(this, "agree", false);
        cbAgree.setChecked(cbState);
    }


    @Override
    public void initListener() {
        super.initListener();
        tvLogin.setOnClickListener(this);
        tvChangeMobile.setOnClickListener(this);
        tvCheckCode.setOnClickListener(this);
        tvUseProtocol.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Login is refused with a toast until the agreement box is ticked. Preferences are
                // written right after the presenter call, whatever its outcome. With the switch
                // off only the flag is reset, and any previously saved number is kept.
                if (!cbAgree.isChecked()) {
                    ToastUtil.showLongToast("请阅读用户使用协议和隐私政策并勾选同意");
                } else {
                    mPresenter.verifyLoginInfo(etMobile.getText().toString(),
                            etPwd.getText().toString(), scRememberMobile.isChecked());
                    if (scRememberMobile.isChecked()) {
                        PreferenceUtil.setValue(this, PreferenceUtil.REMEMBER_ACCOUNT, true);
                        PreferenceUtil.setValue(this, PreferenceUtil.MOBILE, etMobile.getText().toString());
                    } else {
                        PreferenceUtil.setValue(this, PreferenceUtil.REMEMBER_ACCOUNT, false);
                    }
                    PreferenceUtil.setValue(this, "agree", true);
                }
                break;
            case R.id.tv_changeMobile:
                startActivity(AccountLoginActivity.class);
                break;
            case R.id.tv_checkCode:
                // The number must be non-empty and pass StringUtil.isMobileNO before the presenter
                // is asked to verify it; either failure shows a toast and stops here.
                if (StringUtil.isNull(etMobile.getText().toString())) {
                    showToast("手机号不能为空");
                    return;
                }
                if (!StringUtil.isMobileNO(etMobile.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                mPresenter.verifyMobile(etMobile.getText().toString());
                break;
            case R.id.tv_protocol://用户使用协议
            case R.id.tv_privacy://隐私政策
                startActivity(UserProtocolAndPrivacyActivity.class);
                break;
        }
    }

    /**
     * Called back by the presenter once the number is accepted. The button is disabled before the
     * timer starts so it cannot be tapped again during the countdown, and the code request goes
     * out in the same step.
     */
    @Override
    public void beginCountDown(String mobile) {
        tvCheckCode.setEnabled(false);
        countDownTimer.start();
        mPresenter.sendCheckCode(mobile);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Cancelling stops further onTick and onFinish calls from touching the views after the
            // activity is gone.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the remaining seconds on tvCheckCode while the button is disabled, and restores the
     * enabled button when time runs out. The null checks skip the view updates once the binding
     * has cleared the fields.
     */
    private class ImplCountDownTimer extends CountDownTimer {

        public ImplCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCheckCode != null) {
                tvCheckCode.setClickable(false);
                tvCheckCode.setEnabled(false);
                // Division truncates, so for example 45900 ms left shows "45s" followed by the
                // re-request text.
                tvCheckCode.setText((millisUntilFinished / 1000) + "s重新获取");
                tvCheckCode.setTextColor(Color.parseColor("#999999"));
            }
        }

        @Override
        public void onFinish() {
            if (tvCheckCode != null) {
                tvCheckCode.setText("重新获取");
                tvCheckCode.setTextColor(Color.parseColor("#000000"));
                tvCheckCode.setClickable(true);
                tvCheckCode.setEnabled(true);

            }
            cancel();
        }
    }

}
