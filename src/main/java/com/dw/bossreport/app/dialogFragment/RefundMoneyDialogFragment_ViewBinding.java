/*
 * Wires the refund dialog's views for ButterKnife: the constructor looks up six views by id in the
 * inflated layout, stores them in the fragment's fields, and attaches click listeners on cancel
 * and confirm that both forward to onViewClicked. unbind undoes all of this and can run only once.
 */
package com.dw.bossreport.app.dialogFragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;

public class RefundMoneyDialogFragment_ViewBinding implements Unbinder {
  private RefundMoneyDialogFragment target;

  private View tvCancelView;
  private View tvConfirmView;

  /**
   * Each required lookup throws if the id is missing from the layout or has the wrong type.
   */
  public RefundMoneyDialogFragment_ViewBinding(final RefundMoneyDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvRefundDepart = Utils.findRequiredViewAsType(source, R.id.tv_refund_depart, "field 'tvRefundDepart'", TextView.class);
    target.tvRefundOrderId = Utils.findRequiredViewAsType(source, R.id.tv_refund_orderId, "field 'tvRefundOrderId'", TextView.class);
    target.tvRefundInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundInfo'", TextView.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay_progress_layout, "field 'rlPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View _view) {
        target.onViewClicked(_view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View _view) {
        target.onViewClicked(_view);
      }
    });
  }

  @Override
  public void unbind() {
    RefundMoneyDialogFragment target = this.target;
    // A second call throws, so the fragment must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundDepart = null;
    target.tvRefundOrderId = null;
    target.tvRefundInfo = null;
    target.rlPay = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Clearing the listeners leaves the views with no reference back to the fragment.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
