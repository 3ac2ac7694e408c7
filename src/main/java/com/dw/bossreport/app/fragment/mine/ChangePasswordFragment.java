/*
 * Lets the logged-in account change its password. The screen shows the account name stored in
 * preferences and checks the three password fields when save is tapped. It then passes the account
 * name with the old and new passwords to the presenter. The presenter answers through
 * showChangeSuccess, which opens the login screen and finishes the host activity, or through
 * getDataFail, which only hides the loading indicator. Fields marked with BindView are filled by
 * the companion binding class.
 */
package com.dw.bossreport.app.fragment.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.login.AccountLoginActivity;
import com.dw.bossreport.app.fragment.BaseFragment.BaseMineFragment;
import com.dw.bossreport.app.presenter.mine.ChangePswFrmPresent;
import com.dw.bossreport.app.view.mine.ChangePswFrmView;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;

public class ChangePasswordFragment extends BaseMineFragment<ChangePswFrmView, ChangePswFrmPresent> implements ChangePswFrmView, View.OnClickListener {

    @BindView(R.id.tv_userName)
    TextView mTvUserName;
    @BindView(R.id.edt_oldPsw)
    EditText mEdtOldPsw;
    @BindView(R.id.edt_newPsw)
    EditText mEdtNewPsw;
    @BindView(R.id.edt_newPswAgain)
    EditText mEdtNewPswAgain;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public void initView(View view) {
        // The account name comes from the stored ACCOUNT preference, or an empty string if none is
        // stored. The label's text is later sent to updatePsw as the user name, so the name shown
        // is the name used.
        mTvUserName.setText(PreferenceUtil.getString(getContext(), PreferenceUtil.ACCOUNT, ""));
    }

    @Override
    public void initListener() {
        mTvSave.setOnClickListener(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected ChangePswFrmPresent createPresenter() {
        return new ChangePswFrmPresent();
    }

    @Override
    public void getDataFail() {
        dismissLoading();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            // All three inputs are trimmed, so a field holding only spaces counts as empty, and
            // leading or trailing spaces never become part of a password.
            String newPsw = mEdtNewPsw.getText().toString().trim();
            String newPswAgain = mEdtNewPswAgain.getText().toString().trim();
            String oldPsw = mEdtOldPsw.getText().toString().trim();
            // The checks run in this order: old, new, repeat, then mismatch. The first check that
            // fails shows a toast and returns, so each tap shows at most one message. For example,
            // an empty old field plus mismatched new fields shows only the old-password prompt.
            if (StringUtil.isNull(oldPsw)) {
                ToastUtil.showShortToastSafe(getContext(), "请输入旧密码");
                return;
            }
            if (StringUtil.isNull(newPsw)) {
                ToastUtil.showShortToastSafe(getContext(), "请输入新密码");
                return;
            }
            if (StringUtil.isNull(newPswAgain)) {
                ToastUtil.showShortToastSafe(getContext(), "请再次输入新密码");
                return;
            }

            // The comparison runs on the trimmed values, so "abc" and " abc " count as the same
            // password.
            if (!newPsw.equals(newPswAgain)) {
                ToastUtil.showShortToastSafe(getContext(), "输入的两次新密码不一致");
                return;
            }

            // The user name is read back from the label filled in initView rather than from
            // preferences again.
            mPresenter.updatePsw(mTvUserName.getText().toString(), oldPsw, newPsw);
        }
    }

    @Override
    public void showChangeSuccess() {
        ToastUtil.showShortToastSafe(getActivity(), "修改密码成功");
        dismissLoading();
        // After a successful change, the login activity is started and the current activity is
        // finished, so this screen is closed and the user must sign in again.
        getActivity().startActivity(new Intent(getActivity(), AccountLoginActivity.class));
        getActivity().finish();
    }
}
