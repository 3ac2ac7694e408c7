/*
 * Connects the shop picker's search box, list and refresh layout fields to its layout. The
 * constructor finds and type-checks each view and assigns it to the activity, and unbind sets
 * those fields to null again.
 */
package com.dw.bossreport.app.activity;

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
  /**
   * Non-null only between construction and unbind.
   */
  private DeliveryShopSelectActivity target;

  @UiThread
  public DeliveryShopSelectActivity_ViewBinding(DeliveryShopSelectActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryShopSelectActivity_ViewBinding(DeliveryShopSelectActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or has the wrong view class, naming the field in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", REditText.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_delivery_shop, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryShopSelectActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvShop = null;
    target.srlRefresh = null;
  }
}
