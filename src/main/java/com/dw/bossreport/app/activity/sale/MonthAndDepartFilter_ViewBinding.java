/*
 * Wires a MonthAndDepartFilter to its layout. The constructor looks up each required view in the
 * source tree and stores it in the target's fields. It also attaches debounced click listeners to
 * the month, confirm and cancel views, and all three forward to the target's onViewClicked. unbind
 * reverses this once: it clears the target fields, detaches the listeners and drops the held view
 * references, and a second call throws.
 */
package com.dw.bossreport.app.activity.sale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;

public class MonthAndDepartFilter_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the binding as already cleared.
   */
  private MonthAndDepartFilter target;

  /**
   * Kept so unbind can remove the listener from the month view; the next two fields do the same
   * for the confirm and cancel views.
   */
  private View view2131231654;

  private View view2131231536;

  private View view2131231523;

  public MonthAndDepartFilter_ViewBinding(MonthAndDepartFilter target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public MonthAndDepartFilter_ViewBinding(final MonthAndDepartFilter target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time instead of as a later null.
    target.mContainView = Utils.findRequiredViewAsType(source, R.id.containView, "field 'mContainView'", ViewGroup.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRvDepart = Utils.findRequiredViewAsType(source, R.id.rv_depart, "field 'mRvDepart'", RecyclerView.class);
    target.mLinearAll = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'mLinearAll'", LinearLayout.class);
    // The month view is both a field and a click source, so it is found once untyped, then cast,
    // and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'mYearAndMonth' and method 'onViewClicked'");
    target.mYearAndMonth = Utils.castView(view, R.id.tv_month, "field 'mYearAndMonth'", TextView.class);
    view2131231654 = view;
    // The debounced listener collapses rapid repeated taps so onViewClicked is not run several
    // times for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Confirm and cancel only forward clicks and have no field on the target; onViewClicked tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131231536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131231523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MonthAndDepartFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainView = null;
    target.mEtSearch = null;
    target.mRvDepart = null;
    target.mLinearAll = null;
    target.mYearAndMonth = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the target through the anonymous listeners.
    view2131231654.setOnClickListener(null);
    view2131231654 = null;
    view2131231536.setOnClickListener(null);
    view2131231536 = null;
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
  }
}
