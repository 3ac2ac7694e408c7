/*
 * Connects DeliveryShopSelectActivity's search box, shop list and refresh layout to its fields by
 * id, and clears them again in unbind.
 */
package com.dw.bossreport.app.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.ruffian.library.widget.REditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliveryShopSelectActivity_ViewBinding implements Unbinder {
  private DeliveryShopSelectActivity target;

  @UiThread
  public DeliveryShopSelectActivity_ViewBinding(DeliveryShopSelectActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryShopSelectActivity_ViewBinding(DeliveryShopSelectActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking the id fails here; the fields are assigned
    // directly, so they must stay non-private in the activity.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", REditText.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_delivery_shop, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryShopSelectActivity target = this.target;
    // Clearing target makes unbind one-shot: a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvShop = null;
    target.srlRefresh = null;
  }
}
