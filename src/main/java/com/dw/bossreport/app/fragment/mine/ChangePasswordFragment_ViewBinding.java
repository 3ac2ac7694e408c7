/*
 * Binds the fragment's five view fields to views in the inflated layout, and clears them again on
 * unbind. The constructor looks up each id in source. unbind nulls both the fields and its own
 * reference to the fragment, so it works only once.
 */
package com.dw.bossreport.app.fragment.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  @UiThread
  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is absent or the view
    // has another type. The quoted field name is used in that error message.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUserName'", TextView.class);
    target.mEdtOldPsw = Utils.findRequiredViewAsType(source, R.id.edt_oldPsw, "field 'mEdtOldPsw'", EditText.class);
    target.mEdtNewPsw = Utils.findRequiredViewAsType(source, R.id.edt_newPsw, "field 'mEdtNewPsw'", EditText.class);
    target.mEdtNewPswAgain = Utils.findRequiredViewAsType(source, R.id.edt_newPswAgain, "field 'mEdtNewPswAgain'", EditText.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
    target.mEdtOldPsw = null;
    target.mEdtNewPsw = null;
    target.mEdtNewPswAgain = null;
    target.mTvSave = null;
  }
}
