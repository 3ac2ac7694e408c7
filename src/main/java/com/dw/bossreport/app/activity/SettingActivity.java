/*
 * Server-address settings screen: the ip, port and database name fields are prefilled from saved
 * preferences. The check button passes the entered values to SettingPresenter.checkIpAndDb, and
 * the presenter reports back through the ISettingLoginView methods this class implements.
 */
package com.dw.bossreport.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BaseTPActivity;
import com.dw.bossreport.app.presenter.login.SettingPresenter;
import com.dw.bossreport.app.view.login.ISettingLoginView;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;

public class SettingActivity extends BaseTPActivity<ISettingLoginView, SettingPresenter> implements ISettingLoginView, View.OnClickListener {
    @BindView(R.id.et_ip)
    EditText etIp;
    @BindView(R.id.et_db_name)
    EditText etDbName;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.et_port)
    EditText etPort;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("服务器地址设置");
        // Saved values use the keys "ip", "port" and "dbName"; a missing key leaves the field
        // empty.
        etIp.setText(PreferenceUtil.getString(this, "ip", ""));
        etPort.setText(PreferenceUtil.getString(this, "port", ""));
        etDbName.setText(PreferenceUtil.getString(this, "dbName", ""));
        // When App.isDebug() is true, fixed values replace the saved ip and port, while the
        // database name keeps its saved value.
        if (App.isDebug()) {
            etIp.setText("saas.example");
            etPort.setText("8899");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        tvCheck.setOnClickListener(this);
    }

    @Override
    public void getDataFail() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_check) {
            if (StringUtil.isNull(etIp.getText().toString())) {
                showToast("请输入ip地址");
                return;
            }
            mPresenter.checkIpAndDb(etIp.getText().toString().replace(" ", ""), etPort.getText().toString(), etDbName.getText().toString());
        }
    }
}
