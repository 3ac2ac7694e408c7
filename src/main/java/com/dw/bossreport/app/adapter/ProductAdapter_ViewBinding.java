/*
 * Butter Knife binding for ProductAdapter. The constructor looks up three required TextViews in
 * the given source view by id and stores them in the target's fields; unbind clears those fields
 * and drops the target reference.
 */
package com.dw.bossreport.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;

public class ProductAdapter_ViewBinding implements Unbinder {
  private ProductAdapter target;

  public ProductAdapter_ViewBinding(ProductAdapter target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or is not a TextView, and the quoted field name is
    // used in the failure message.
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductAdapter target = this.target;
    // unbind works once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvProductNum = null;
    target.tvProductPrice = null;
  }
}
