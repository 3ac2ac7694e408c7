/*
 * Connects the views in OrderListFragment's layout to its annotated fields and later clears them.
 * The constructor looks up each of the six ids under the source view, checks that it exists and
 * has the expected type, and assigns it to the fragment. unbind nulls those same fields and the
 * stored target, so it can run only once per binding.
 */
package com.dw.bossreport.app.fragment.goodsorder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.dw.bossreport.widget.BadgeRadioButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type. The "field '...'"
    // text names the field in that error.
    target.rbAllOrder = Utils.findRequiredViewAsType(source, R.id.rb_all_order, "field 'rbAllOrder'", BadgeRadioButton.class);
    target.rbUnauditOrder = Utils.findRequiredViewAsType(source, R.id.rb_unaudit_order, "field 'rbUnauditOrder'", BadgeRadioButton.class);
    target.rbAuditOrder = Utils.findRequiredViewAsType(source, R.id.rb_audit_order, "field 'rbAuditOrder'", BadgeRadioButton.class);
    target.rgOrderState = Utils.findRequiredViewAsType(source, R.id.rg_order_state, "field 'rgOrderState'", RadioGroup.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAllOrder = null;
    target.rbUnauditOrder = null;
    target.rbAuditOrder = null;
    target.rgOrderState = null;
    target.rvOrder = null;
    target.srlRefresh = null;
  }
}
