/*
 * Binds CheckMsgDialogFragment to its inflated layout. It looks up the four TextViews by id,
 * stores them in the fragment's fields, and gives the cancel and confirm views debounced click
 * listeners that forward to onViewClicked. unbind undoes all of this and can run only once.
 */
package com.dw.bossreport.app.dialogFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;

public class CheckMsgDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private CheckMsgDialogFragment target;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  private View tvCancelView;
  private View tvConfirmView;

  @UiThread
  public CheckMsgDialogFragment_ViewBinding(final CheckMsgDialogFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing from the layout or the view has another type, it
    // fails with an exception whose message names the field.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_dialog_msg, "field 'tvMsg'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckMsgDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.tvTitle = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Removing the listeners drops their reference to the fragment.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
