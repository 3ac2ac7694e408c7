/*
 * Binds the filter radio groups, their buttons, the comment list and the refresh layout of
 * EvaluateFragment to their views, as a Butterknife Unbinder, and clears them again on unbind. The
 * constructor must run on the UI thread once the layout is inflated, and unbind may run only once.
 */
package com.dw.bossreport.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateFragment_ViewBinding implements Unbinder {
  private EvaluateFragment target;

  @UiThread
  public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class raises an exception naming
    // the quoted field, so layout ids must stay in step with these calls.
    target.mRgDelivery = Utils.findRequiredViewAsType(source, R.id.rg_delivery, "field 'mRgDelivery'", RadioGroup.class);
    target.mRbElm = Utils.findRequiredViewAsType(source, R.id.rb_elm, "field 'mRbElm'", RadioButton.class);
    target.mRbMt = Utils.findRequiredViewAsType(source, R.id.rb_mt, "field 'mRbMt'", RadioButton.class);
    target.mRgResult = Utils.findRequiredViewAsType(source, R.id.rg_result, "field 'mRgResult'", RadioGroup.class);
    target.mRbResultAll = Utils.findRequiredViewAsType(source, R.id.rb_result_all, "field 'mRbResultAll'", RadioButton.class);
    target.mRbResultGood = Utils.findRequiredViewAsType(source, R.id.rb_result_good, "field 'mRbResultGood'", RadioButton.class);
    target.mRbGenerally = Utils.findRequiredViewAsType(source, R.id.rb_generally, "field 'mRbGenerally'", RadioButton.class);
    target.mRbBad = Utils.findRequiredViewAsType(source, R.id.rb_bad, "field 'mRbBad'", RadioButton.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the fragment. Listeners or delayed tasks in the
    // fragment that still reach these fields after this point will find null.
    target.mRgDelivery = null;
    target.mRbElm = null;
    target.mRbMt = null;
    target.mRgResult = null;
    target.mRbResultAll = null;
    target.mRbResultGood = null;
    target.mRbGenerally = null;
    target.mRbBad = null;
    target.mRvComment = null;
    target.mSrlRefresh = null;
  }
}
