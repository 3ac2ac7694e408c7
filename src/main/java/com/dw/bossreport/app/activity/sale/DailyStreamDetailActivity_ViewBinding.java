/*
 * Binds eleven views of DailyStreamDetailActivity, nine text fields and two recycler views, to its
 * fields by id, and nulls them again in unbind. Both constructors are meant for the UI thread; the
 * one-argument form searches from the window's decor view, so the activity's layout must already
 * be set when it is called.
 */
package com.dw.bossreport.app.activity.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;

public class DailyStreamDetailActivity_ViewBinding implements Unbinder {
  private DailyStreamDetailActivity target;

  @UiThread
  public DailyStreamDetailActivity_ViewBinding(DailyStreamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyStreamDetailActivity_ViewBinding(DailyStreamDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails at binding; assigning
    // the fields directly requires them to stay non-private in the activity.
    target.tvSalesNoValue = Utils.findRequiredViewAsType(source, R.id.tvSalesNoValue, "field 'tvSalesNoValue'", TextView.class);
    target.tvTradeDateValue = Utils.findRequiredViewAsType(source, R.id.tvTradeDateValue, "field 'tvTradeDateValue'", TextView.class);
    target.tvDeskNoValue = Utils.findRequiredViewAsType(source, R.id.tvDeskNoValue, "field 'tvDeskNoValue'", TextView.class);
    target.tvPeopleNumValue = Utils.findRequiredViewAsType(source, R.id.tvPeopleNumValue, "field 'tvPeopleNumValue'", TextView.class);
    target.tvCashierValue = Utils.findRequiredViewAsType(source, R.id.tvCashierValue, "field 'tvCashierValue'", TextView.class);
    target.tvSalesAmountValue = Utils.findRequiredViewAsType(source, R.id.tvSalesAmountValue, "field 'tvSalesAmountValue'", TextView.class);
    target.tvDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'tvDiscountValue'", TextView.class);
    target.tvCashValue = Utils.findRequiredViewAsType(source, R.id.tvCashValue, "field 'tvCashValue'", TextView.class);
    target.tvReceiveAmountValue = Utils.findRequiredViewAsType(source, R.id.tvReceiveAmountValue, "field 'tvReceiveAmountValue'", TextView.class);
    // The two list views get their layout managers and adapters later, in the activity's
    // initAdapter.
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goodsList, "field 'rvGoodsList'", RecyclerView.class);
    target.rvPaymethod = Utils.findRequiredViewAsType(source, R.id.rv_paymethod, "field 'rvPaymethod'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyStreamDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so the activity must not touch these views after unbind.
    target.tvSalesNoValue = null;
    target.tvTradeDateValue = null;
    target.tvDeskNoValue = null;
    target.tvPeopleNumValue = null;
    target.tvCashierValue = null;
    target.tvSalesAmountValue = null;
    target.tvDiscountValue = null;
    target.tvCashValue = null;
    target.tvReceiveAmountValue = null;
    target.rvGoodsList = null;
    target.rvPaymethod = null;
  }
}
