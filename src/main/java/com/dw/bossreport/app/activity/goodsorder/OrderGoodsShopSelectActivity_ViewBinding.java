/*
 * Binds the search field, list and refresh layout of the store picker by view ID, and clears those
 * references in unbind.
 */
package com.dw.bossreport.app.activity.goodsorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.ruffian.library.widget.REditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderGoodsShopSelectActivity_ViewBinding implements Unbinder {
  private OrderGoodsShopSelectActivity target;

  public OrderGoodsShopSelectActivity_ViewBinding(OrderGoodsShopSelectActivity target) {
    // The no-view constructor searches the activity's window decor view, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  public OrderGoodsShopSelectActivity_ViewBinding(OrderGoodsShopSelectActivity target,
      View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", REditText.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_delivery_shop, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderGoodsShopSelectActivity target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the unbound Activity from holding on to stale views.
    target.etSearch = null;
    target.rvShop = null;
    target.srlRefresh = null;
  }
}
