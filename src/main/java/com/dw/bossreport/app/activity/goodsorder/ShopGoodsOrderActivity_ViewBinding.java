/*
 * ButterKnife binding that finds nav_view in the activity's decor view, or in a given source view,
 * and assigns it to navigationView, failing if it is missing or is not a BottomNavigationView;
 * unbind clears that field.
 */
package com.dw.bossreport.app.activity.goodsorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;

public class ShopGoodsOrderActivity_ViewBinding implements Unbinder {
  private ShopGoodsOrderActivity target;

  @UiThread
  public ShopGoodsOrderActivity_ViewBinding(ShopGoodsOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGoodsOrderActivity_ViewBinding(ShopGoodsOrderActivity target, View source) {
    this.target = target;

    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsOrderActivity target = this.target;
    // A second unbind throws, because the first drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
  }
}
