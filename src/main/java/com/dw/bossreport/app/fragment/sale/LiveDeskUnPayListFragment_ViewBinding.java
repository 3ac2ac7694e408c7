/*
 * Connects the four annotated view fields of LiveDeskUnPayListFragment to views found by id in the
 * inflated layout, and unbind sets the same fields back to null.
 */
package com.dw.bossreport.app.fragment.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveDeskUnPayListFragment_ViewBinding implements Unbinder {
  private LiveDeskUnPayListFragment target;

  @UiThread
  public LiveDeskUnPayListFragment_ViewBinding(LiveDeskUnPayListFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the id is absent from
    // source or when the view found has another type.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvWjje = Utils.findRequiredViewAsType(source, R.id.tvWjje, "field 'tvWjje'", TextView.class);
    target.rvUnPayList = Utils.findRequiredViewAsType(source, R.id.rvUnPayList, "field 'rvUnPayList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDeskUnPayListFragment target = this.target;
    // Setting target to null before the fields makes a second unbind call throw, rather than
    // repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.tvStoreName = null;
    target.tvWjje = null;
    target.rvUnPayList = null;
  }
}
