/*
 * Wires MobileLoginActivity's annotated fields to the views in its layout by resource id, and
 * clears them again on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType,
 * which fails with the given field description if a view is missing or has the wrong type. unbind
 * may be called once only: it drops the stored target first, so a second call throws.
 */
package com.dw.bossreport.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class MobileLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that unbind can clear the target's fields, and set to null there to mark
   * the bindings as cleared.
   */
  private MobileLoginActivity target;

  @UiThread
  public MobileLoginActivity_ViewBinding(MobileLoginActivity target) {
    // With no root view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileLoginActivity_ViewBinding(MobileLoginActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the id is absent or of another
    // type.
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_loginTitle, "field 'tvLoginTitle'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", MaterialEditText.class);
    target.tvCheckCode = Utils.findRequiredViewAsType(source, R.id.tv_checkCode, "field 'tvCheckCode'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", MaterialEditText.class);
    target.scRememberMobile = Utils.findRequiredViewAsType(source, R.id.sc_rememberMobile, "field 'scRememberMobile'", SwitchCompat.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvChangeMobile = Utils.findRequiredViewAsType(source, R.id.tv_changeMobile, "field 'tvChangeMobile'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvUseProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvUseProtocol'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileLoginActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so callbacks that run after unbind see
    // null views.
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
