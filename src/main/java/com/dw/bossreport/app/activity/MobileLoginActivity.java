/*
 * Drives the phone-number login screen: it restores the saved number, "remember" switch and
 * agreement box from preferences, then sends clicks to the presenter. The check-code button
 * validates the number and calls verifyMobile; beginCountDown then locks the button, runs a
 * 60-second countdown and asks the presenter to send the code. The login button is blocked until
 * the agreement box is ticked, then hands the number, code field and switch state to the presenter
 * and writes the remembered values back to preferences. The countdown timer is created in initView
 * and cancelled in onDestroy.
 */
package com.dw.bossreport.app.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BaseTPActivity;
import com.dw.bossreport.app.presenter.MobileLoginPresenter;
import com.dw.bossreport.app.view.IMobileLoginView;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

public class MobileLoginActivity extends BaseTPActivity<IMobileLoginView, MobileLoginPresenter>
        implements IMobileLoginView, View.OnClickListener {

    @BindView(R.id.tv_loginTitle)
    TextView tvLoginTitle;
    @BindView(R.id.et_mobile)
    MaterialEditText etMobile;
    @BindView(R.id.tv_checkCode)
    TextView tvCheckCode;
    @BindView(R.id.et_pwd)
    MaterialEditText etPwd;
    @BindView(R.id.sc_rememberMobile)
    SwitchCompat scRememberMobile;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_changeMobile)
    TextView tvChangeMobile;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_protocol)
    TextView tvUseProtocol;//用户使用协议
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;//隐私权政策

    /**
     * Created in initView with 60300 ms and 1000 ms ticks; integer division in onTick makes the
     * first label, just under 60300 ms, read 60s instead of 59s.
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
        //获取验证码的倒计时
        countDownTimer = new ImplCountDownTimer(60300, 1000);
        // Debug builds prefill a test number; initData runs after this and may overwrite it with a
        // saved number.
        if (App.isDebug()) {
            etMobile.setText("13000000000");
        }
        setTitleRightIcon1(R.mipmap.set, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SettingActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The password field is cleared on each call; the number is restored only when the
        // remember flag is true, and StringUtil.returnNotNull keeps setText away from a null
        // value.
        Boolean rememberMobile = PreferenceUtil.getBoolean(this,
                PreferenceUtil.REMEMBER_MOBILE, false);
        scRememberMobile.setChecked(rememberMobile);
        etPwd.setText("");
        if (rememberMobile) {
            String mobile = PreferenceUtil.getString(this, PreferenceUtil.MOBILE, "12345678900");
            etMobile.setText(StringUtil.returnNotNull(mobile));
        }
        // Stored as true after the first login tap that passes the agreement check, so the box
        // starts ticked on later visits.
        Boolean agree = PreferenceUtil.getBoolean(this, "agree", false);
        cbAgree.setChecked(agree);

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
    public void onClick(View v) {
        // One listener serves all five clickable views registered in initListener; views not
        // listed in the switch fall through with no action.
        switch (v.getId()) {
            case R.id.tv_changeMobile:
                startActivity(AccountLoginActivity.class);
                break;
            case R.id.tv_checkCode:
                // An empty number gets its own message before the format check, so the user sees
                // which rule failed.
                if (StringUtil.isNull(etMobile.getText().toString())) {
                    showToast("手机号不能为空");
                    return;
                }
                if (!StringUtil.isMobileNO(etMobile.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // Only a number that passes both checks reaches the presenter; the countdown does
                // not start here but in beginCountDown.
                mPresenter.verifyMobile(etMobile.getText().toString());
                break;
            case R.id.tv_login:
                // Returns before any presenter call or preference write, so an unticked box leaves
                // the stored state unchanged.
                if (!cbAgree.isChecked()) {
                    ToastUtil.showLongToast("请阅读用户使用协议和隐私政策并勾选同意");
                    return;
                }
                mPresenter.verifyLoginInfo(etMobile.getText().toString(),
                        etPwd.getText().toString(), scRememberMobile.isChecked());
                // These writes happen right after verifyLoginInfo is called, whatever its result,
                // and the number is saved only while the switch is on.
                if (scRememberMobile.isChecked()) {
                    PreferenceUtil.setValue(this, PreferenceUtil.REMEMBER_ACCOUNT, true);
                    PreferenceUtil.setValue(this, PreferenceUtil.MOBILE, etMobile.getText().toString());
                } else {
                    PreferenceUtil.setValue(this, PreferenceUtil.REMEMBER_ACCOUNT, false);
                }
                PreferenceUtil.setValue(this, "agree", true);
                break;
            case R.id.tv_protocol:
            // Both links open the same screen.
            case R.id.tv_privacy:
                startActivity(UserProtocolAndPrivacyActivity.class);
                break;
        }
    }

    @Override
    public void beginCountDown(String mobile) {
        tvCheckCode.setEnabled(false);
        countDownTimer.start();
        mPresenter.sendCheckCode(mobile);
    }


    /**
     * Inner class, so it reads the activity's bound views directly.
     */
    private class ImplCountDownTimer extends CountDownTimer {
        public ImplCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Bound view fields become null after unbind, so a tick arriving later returns early
            // instead of throwing.
            if (tvCheckCode == null)
                return;
            tvCheckCode.setClickable(false);
            tvCheckCode.setEnabled(false);
            // Example: 45800 ms left gives 45800 / 1000 = 45, shown as "45s重新获取".
            tvCheckCode.setText((millisUntilFinished / 1000) + "s重新获取");
            tvCheckCode.setTextColor(Color.parseColor("#999999"));
        }

        @Override
        public void onFinish() {
            // After the countdown ends, the button is re-enabled and its label and colour are
            // reset so a new code can be requested.
            if (tvCheckCode != null) {
                tvCheckCode.setText("重新获取");
                tvCheckCode.setTextColor(Color.parseColor("#000000"));
                tvCheckCode.setClickable(true);
                tvCheckCode.setEnabled(true);
            }
            cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The timer runs on its own schedule, so it is cancelled here to stop ticks after the
            // screen is gone.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDataFail() {

    }
}
