/*
 * Binds the three views that SalesRatioFragment declares with @BindView. The constructor looks
 * each one up by id in the inflated layout and stores it on the fragment, and unbind clears those
 * fields again.
 */
package com.dw.bossreport.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesRatioFragment_ViewBinding implements Unbinder {
  private SalesRatioFragment target;

  @UiThread
  public SalesRatioFragment_ViewBinding(SalesRatioFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type.
    target.mSrlSalesRatio = Utils.findRequiredViewAsType(source, R.id.srl_salesRatio, "field 'mSrlSalesRatio'", SmartRefreshLayout.class);
    target.mRvSalesRatio = Utils.findRequiredViewAsType(source, R.id.rv_salesRatio, "field 'mRvSalesRatio'", RecyclerView.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesRatioFragment target = this.target;
    // A second unbind is rejected, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlSalesRatio = null;
    target.mRvSalesRatio = null;
    target.mLinearTitle = null;
  }
}
