/*
 * Binds a ShopCartFragment's views from the inflated layout into its fields and sends clicks on
 * three buttons to the fragment, then undoes all of it in unbind. The constructor looks up each
 * view by id in source, and ButterKnife's Utils fails with an exception if a required view is
 * missing or has the wrong type. The three clickable views are also kept in this object's own
 * fields, so unbind can still remove their listeners after it has nulled the fragment's fields.
 */
package com.dw.bossreport.app.fragment.goodsorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;

public class ShopCartFragment_ViewBinding implements Unbinder {
  private ShopCartFragment target;

  /**
   * Kept only so unbind can detach the listener; the fragment's own btnSubmitGoods field is nulled
   * before that happens.
   */
  private View submitGoodsView;

  private View clearGoodsView;

  private View deleteView;

  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit_goods, "field 'btnSubmitGoods' and method 'onViewClicked'");
    target.btnSubmitGoods = Utils.castView(view, R.id.btn_submit_goods, "field 'btnSubmitGoods'", Button.class);
    submitGoodsView = view;
    // All three buttons call the same onViewClicked, so the fragment must tell them apart by the
    // id of the view it is given. The debouncing listener drops a click that arrives before the
    // previous one is handled, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_goods, "field 'btnClearGoods' and method 'onViewClicked'");
    target.btnClearGoods = Utils.castView(view, R.id.btn_clear_goods, "field 'btnClearGoods'", Button.class);
    clearGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.mllBottom = Utils.findRequiredViewAsType(source, R.id.ll_shop_bottom_select, "field 'mllBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopCartFragment target = this.target;
    // Bindings can be cleared only once; a second unbind call fails here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.cbSelectAll = null;
    target.btnSubmitGoods = null;
    target.btnClearGoods = null;
    target.btnDelete = null;
    target.tvTotal = null;
    target.mllBottom = null;

    submitGoodsView.setOnClickListener(null);
    submitGoodsView = null;
    clearGoodsView.setOnClickListener(null);
    clearGoodsView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
