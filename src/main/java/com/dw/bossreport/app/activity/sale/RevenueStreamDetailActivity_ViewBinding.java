/*
 * Binds RevenueStreamDetailActivity's refresh layout, list and empty-state view by required
 * lookup. There are no click listeners, so unbind only clears the three fields and throws if
 * called twice.
 */
package com.dw.bossreport.app.activity.sale;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RevenueStreamDetailActivity_ViewBinding implements Unbinder {
  private RevenueStreamDetailActivity target;

  public RevenueStreamDetailActivity_ViewBinding(RevenueStreamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RevenueStreamDetailActivity_ViewBinding(RevenueStreamDetailActivity target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_revenue_detail, "field 'rv'", RecyclerView.class);
    // The empty-state view is kept as a plain View because the activity only changes its
    // visibility.
    target.includeView = Utils.findRequiredView(source, R.id.include, "field 'includeView'");
  }

  @Override
  public void unbind() {
    RevenueStreamDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
    target.includeView = null;
  }
}
