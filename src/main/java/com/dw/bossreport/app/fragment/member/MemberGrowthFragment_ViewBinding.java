/*
 * Connects MemberGrowthFragment's text, chart and refresh fields to views looked up by id, and
 * routes clicks on eight views to the fragment's single onClick method. Two views are both fields
 * and click sources; six others only take clicks and are never stored on the fragment. Each
 * clickable view is also kept in a field here so unbind can remove its listener. Clicks go through
 * DebouncingOnClickListener, which drops a repeat click that arrives before the previous one was
 * handled. unbind nulls the fragment's fields, then detaches and forgets each click view; a second
 * call throws IllegalStateException.
 */
package com.dw.bossreport.app.fragment.member;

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
   * These references exist only so unbind can reach the clicked views.
   */
  private View growthMonthView;
  private View compareMonthView;
  private View growthFilterView;
  private View compareFilterView;
  private View firstPageView;
  private View prePageView;
  private View nextPageView;
  private View lastPageView;

  @UiThread
  public MemberGrowthFragment_ViewBinding(final MemberGrowthFragment target, View source) {
    this.target = target;

    // One local reused for every lookup that also needs a listener.
    View view;
    // Looked up once and then cast, so the same View serves as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_growthMonth, "field 'mTvGrowthMonth' and method 'onClick'");
    target.mTvGrowthMonth = Utils.castView(view, R.id.tv_growthMonth, "field 'mTvGrowthMonth'", TextView.class);
    growthMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onClick must tell the eight sources
        // apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_compareMonth, "field 'mTvCompareMonth' and method 'onClick'");
    target.mTvCompareMonth = Utils.castView(view, R.id.tv_compareMonth, "field 'mTvCompareMonth'", TextView.class);
    compareMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling use a single typed lookup.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", EchartView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mBarChart'", EchartView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mTvNoData1 = Utils.findRequiredViewAsType(source, R.id.tv_noData1, "field 'mTvNoData1'", TextView.class);
    target.mTvNoData2 = Utils.findRequiredViewAsType(source, R.id.tv_noData2, "field 'mTvNoData2'", TextView.class);
    target.mTvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_currentPage, "field 'mTvCurrentPage'", TextView.class);
    target.mTvGrowBrandName = Utils.findRequiredViewAsType(source, R.id.tv_growBrandName, "field 'mTvGrowBrandName'", TextView.class);
    target.mTvStoreBrandName = Utils.findRequiredViewAsType(source, R.id.tv_storeBrandName, "field 'mTvStoreBrandName'", TextView.class);
    // Click-only views: required to exist, but not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_growthFilter, "method 'onClick'");
    growthFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_compareFilter, "method 'onClick'");
    compareFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four paging controls follow the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_firstPage, "method 'onClick'");
    firstPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prePage, "method 'onClick'");
    prePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nextPage, "method 'onClick'");
    nextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lastPage, "method 'onClick'");
    lastPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberGrowthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails at the guard.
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

    // Each anonymous listener captures the fragment, so it is removed from the view before the
    // reference is dropped.
    growthMonthView.setOnClickListener(null);
    growthMonthView = null;
    compareMonthView.setOnClickListener(null);
    compareMonthView = null;
    growthFilterView.setOnClickListener(null);
    growthFilterView = null;
    compareFilterView.setOnClickListener(null);
    compareFilterView = null;
    firstPageView.setOnClickListener(null);
    firstPageView = null;
    prePageView.setOnClickListener(null);
    prePageView = null;
    nextPageView.setOnClickListener(null);
    nextPageView = null;
    lastPageView.setOnClickListener(null);
    lastPageView = null;
  }
}
