/*
 * Connects AccountLoginActivity's view fields to the views in its layout and clears them again.
 * The constructor looks each field up by id and assigns it straight into the activity. unbind sets
 * those fields back to null and can succeed only once per binding.
 */
package com.dw.bossreport.app.activity.login;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AccountLoginActivity_ViewBinding implements Unbinder {
    private AccountLoginActivity target;

    /**
     * Uses the activity window's decor view as the lookup root, so the content view must already
     * be set when this runs.
     */
    public AccountLoginActivity_ViewBinding(AccountLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. An id missing from source, or a view of another type, ends
     * construction with an exception that names the field from its description string.
     */
    public AccountLoginActivity_ViewBinding(AccountLoginActivity target, View source) {
        this.target = target;

        target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_loginTitle, "field 'tvLoginTitle'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", MaterialEditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", MaterialEditText.class);
        target.scRememberPsw = Utils.findRequiredViewAsType(source, R.id.sc_rememberPsw, "field 'scRememberPsw'", SwitchCompat.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.tvChangeAccount = Utils.findRequiredViewAsType(source, R.id.tv_changeAccount, "field 'tvChangeAccount'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version,"field 'tvVersion'", TextView.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree,"field 'cbAgree'", CheckBox.class);
        target.tvUseProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvUseProtocol'", TextView.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    }

    /**
     * The target is cleared before the fields, so a second call throws IllegalStateException
     * instead of touching the activity again. After this the activity's view fields are all null.
     */
    @Override
    public void unbind() {
        AccountLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLoginTitle = null;
        target.etAccount = null;
        target.etPwd = null;
        target.scRememberPsw = null;
        target.tvLogin = null;
        target.tvChangeAccount = null;
        target.tvVersion = null;
        target.cbAgree = null;
        target.tvUseProtocol = null;
        target.tvPrivacy = null;
    }
}
