/*
 * Connects the activity's annotated fields to views in its layout and sends clicks on the month,
 * confirm and cancel views to onViewClicked. The constructor looks each view up by id and fails
 * with the given description when one is missing, so the content view must already be set. unbind
 * clears the fields and removes the listeners, and may run only once.
 */
package com.dw.bossreport.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
  private MonthAndDepartFilter target;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  @UiThread
  public MonthAndDepartFilter_ViewBinding(MonthAndDepartFilter target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthAndDepartFilter_ViewBinding(final MonthAndDepartFilter target, View source) {
    this.target = target;

    View viewSource;
    target.mContainView = Utils.findRequiredViewAsType(source, R.id.containView, "field 'mContainView'", ViewGroup.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRvDepart = Utils.findRequiredViewAsType(source, R.id.rv_depart, "field 'mRvDepart'", RecyclerView.class);
    target.mLinearAll = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'mLinearAll'", LinearLayout.class);
    // tv_month is both a bound field and a click source, so one lookup serves both.
    viewSource = Utils.findRequiredView(source, R.id.tv_month, "field 'mYearAndMonth' and method 'onViewClicked'");
    target.mYearAndMonth = Utils.castView(viewSource, R.id.tv_month, "field 'mYearAndMonth'", TextView.class);
    viewSource1 = viewSource;
    // Each click goes through a debouncing listener, so rapid repeat taps are ignored.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.tv_confim, "method 'onViewClicked'");
    viewSource2 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewSource = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewSource3 = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthAndDepartFilter target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainView = null;
    target.mEtSearch = null;
    target.mRvDepart = null;
    target.mLinearAll = null;
    target.mYearAndMonth = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which refer to
    // the activity.
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
