/*
 * Connects MemberGrowthFragment to its layout. Ten views are assigned to fragment fields, and
 * eight views get click listeners that all forward to the fragment's single onClick method. The
 * two month texts are both a field and a click source, while the two filter icons and four paging
 * texts are click sources only. The clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners after clearing the fragment's fields. Unbind may run once.
 */
package com.dw.bossreport.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.dw.bossreport.app.customerview.EchartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberGrowthFragment_ViewBinding implements Unbinder {
  private MemberGrowthFragment target;

  /**
   * These references are kept only so unbind can remove the listeners; the fragment itself has no
   * field for the filter or paging views.
   */
  private View tvGrowthMonthView;
  private View tvCompareMonthView;
  private View ivGrowthFilterView;
  private View ivCompareFilterView;
  private View tvFirstPageView;
  private View tvPrePageView;
  private View tvNextPageView;
  private View tvLastPageView;

  @UiThread
  public MemberGrowthFragment_ViewBinding(final MemberGrowthFragment target, View source) {
    // Target is declared final in the signature because the anonymous listeners below capture it.
    this.target = target;

    View view;
    // The view is looked up as a plain View first, so the same object can be cast into the field
    // and also given a listener; the description names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.tv_growthMonth, "field 'mTvGrowthMonth' and method 'onClick'");
    target.mTvGrowthMonth = Utils.castView(view, R.id.tv_growthMonth, "field 'mTvGrowthMonth'", TextView.class);
    tvGrowthMonthView = view;
    // The debouncing listener drops further clicks until the re-enabling post queued by an
    // accepted click has run. It then calls target.onClick with the clicked view, so onClick has
    // to tell the sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_compareMonth, "field 'mTvCompareMonth' and method 'onClick'");
    target.mTvCompareMonth = Utils.castView(view, R.id.tv_compareMonth, "field 'mTvCompareMonth'", TextView.class);
    tvCompareMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are field-only and get no listener.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", EchartView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mBarChart'", EchartView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mTvNoData1 = Utils.findRequiredViewAsType(source, R.id.tv_noData1, "field 'mTvNoData1'", TextView.class);
    target.mTvNoData2 = Utils.findRequiredViewAsType(source, R.id.tv_noData2, "field 'mTvNoData2'", TextView.class);
    target.mTvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_currentPage, "field 'mTvCurrentPage'", TextView.class);
    target.mTvGrowBrandName = Utils.findRequiredViewAsType(source, R.id.tv_growBrandName, "field 'mTvGrowBrandName'", TextView.class);
    target.mTvStoreBrandName = Utils.findRequiredViewAsType(source, R.id.tv_storeBrandName, "field 'mTvStoreBrandName'", TextView.class);
    // The filter icons have no fragment field; they exist here only as the kept reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_growthFilter, "method 'onClick'");
    ivGrowthFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_compareFilter, "method 'onClick'");
    ivCompareFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four paging texts all forward to the same onClick and are distinguished only by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.tv_firstPage, "method 'onClick'");
    tvFirstPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prePage, "method 'onClick'");
    tvPrePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nextPage, "method 'onClick'");
    tvNextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lastPage, "method 'onClick'");
    tvLastPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberGrowthFragment target = this.target;
    // A second unbind throws here instead of running the clears again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGrowthMonth = null;
    target.mTvCompareMonth = null;
    target.mLineChart = null;
    target.mBarChart = null;
    target.mSrlRefresh = null;
    target.mTvNoData1 = null;
    target.mTvNoData2 = null;
    target.mTvCurrentPage = null;
    target.mTvGrowBrandName = null;
    target.mTvStoreBrandName = null;

    // Each listener is removed before its reference is dropped, so a view still alive after unbind
    // no longer calls into the fragment.
    tvGrowthMonthView.setOnClickListener(null);
    tvGrowthMonthView = null;
    tvCompareMonthView.setOnClickListener(null);
    tvCompareMonthView = null;
    ivGrowthFilterView.setOnClickListener(null);
    ivGrowthFilterView = null;
    ivCompareFilterView.setOnClickListener(null);
    ivCompareFilterView = null;
    tvFirstPageView.setOnClickListener(null);
    tvFirstPageView = null;
    tvPrePageView.setOnClickListener(null);
    tvPrePageView = null;
    tvNextPageView.setOnClickListener(null);
    tvNextPageView = null;
    tvLastPageView.setOnClickListener(null);
    tvLastPageView = null;
  }
}
