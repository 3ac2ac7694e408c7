/*
 * Binds the return-product fragment's header row, refresh layout and list into its fields, failing
 * at bind time on a missing or wrongly typed view; unbind clears the three fields once and throws
 * if called again.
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

public class ReturnProductFragment_ViewBinding implements Unbinder {
  private ReturnProductFragment target;

  @UiThread
  public ReturnProductFragment_ViewBinding(ReturnProductFragment target, View source) {
    this.target = target;

    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_returnTitle, "field 'mLinearTitle'", LinearLayout.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvReturnProduct = Utils.findRequiredViewAsType(source, R.id.rv_returnProduct, "field 'mRvReturnProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the exception above.
    this.target = null;

    // No listeners are bound here, so clearing the fields is all unbind has to do.
    target.mLinearTitle = null;
    target.mSrlRefresh = null;
    target.mRvReturnProduct = null;
  }
}
