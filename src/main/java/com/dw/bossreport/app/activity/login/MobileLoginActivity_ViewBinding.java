/*
 * Connects MobileLoginActivity's view fields, including the check-code button and the
 * remember-mobile switch, to the views in its layout, and clears them on unbind. Each lookup is
 * assigned straight into the activity's package-private field, and unbind nulls them all and may
 * succeed only once.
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

public class MobileLoginActivity_ViewBinding implements Unbinder {
    private MobileLoginActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public MobileLoginActivity_ViewBinding(MobileLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id is required. A view that is absent or of the wrong type aborts binding with an
     * exception whose message uses the given field description.
     */
    public MobileLoginActivity_ViewBinding(MobileLoginActivity target, View source) {
        this.target = target;

        target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_loginTitle, "field 'tvLoginTitle'", TextView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", MaterialEditText.class);
        target.tvCheckCode = Utils.findRequiredViewAsType(source, R.id.tv_checkCode, "field 'tvCheckCode'", TextView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", MaterialEditText.class);
        target.scRememberMobile = Utils.findRequiredViewAsType(source, R.id.sc_rememberMobile, "field 'scRememberMobile'", SwitchCompat.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.tvChangeMobile = Utils.findRequiredViewAsType(source, R.id.tv_changeMobile, "field 'tvChangeMobile'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree,"field 'cbAgree'", CheckBox.class);
        target.tvUseProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvUseProtocol'", TextView.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    }

    /**
     * this.target is cleared first, so a repeat call throws IllegalStateException. Once done, the
     * countdown timer's null checks on tvCheckCode see null and skip their updates.
     */
    @Override
    public void unbind() {
        MobileLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLoginTitle = null;
        target.etMobile = null;
        target.tvCheckCode = null;
        target.etPwd = null;
        target.scRememberMobile = null;
        target.tvLogin = null;
        target.tvChangeMobile = null;
        target.tvVersion = null;
        target.cbAgree = null;
        target.tvUseProtocol = null;
        target.tvPrivacy = null;
    }
}
