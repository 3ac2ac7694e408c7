/*
 * Connects a recharge-analysis fragment to its layout. It binds two month labels, two chart views,
 * the refresh layout and several text fields into the target. It sends clicks on the month labels,
 * two filter icons and four paging labels to the fragment's single onClick, and keeps each clicked
 * view so unbind can detach its listener. unbind may run only once; it clears every bound field
 * and every listener.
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

/**
 * Set by the constructor and nulled by unbind; a null value means the bindings are gone.
 */
public class RechargeAnalysisFragment_ViewBinding implements Unbinder {
  private RechargeAnalysisFragment target;

  /**
   * This field and the seven after it are listener holders only; the two month views are also
   * bound as fields, while the filter and page views are not.
   */
  private View rechargeMonthView;

  private View compareMonthView;

  private View compareFilterView;

  private View rechargeFilterView;

  private View firstPageView;

  private View prePageView;

  private View nextPageView;

  private View lastPageView;

  @UiThread
  public RechargeAnalysisFragment_ViewBinding(final RechargeAnalysisFragment target, View source) {
    this.target = target;

    View view;
    // The month labels are both fields and click targets, so they are found once and then cast,
    // unlike the views that are only looked up by type.
    view = Utils.findRequiredView(source, R.id.tv_rechargeMonth, "field 'mTvRechargeMonth' and method 'onClick'");
    target.mTvRechargeMonth = Utils.castView(view, R.id.tv_rechargeMonth, "field 'mTvRechargeMonth'", TextView.class);
    rechargeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The charts are bound as the project's EchartView type, so the layout must declare that class
    // under these ids or binding fails here.
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mBarChart'", EchartView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", EchartView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    // The field name differs from the id tv_noData1; only the id has to match the layout.
    target.mTvData1 = Utils.findRequiredViewAsType(source, R.id.tv_noData1, "field 'mTvData1'", TextView.class);
    target.mTvData2 = Utils.findRequiredViewAsType(source, R.id.tv_noData2, "field 'mTvData2'", TextView.class);
    target.mTvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_currentPage, "field 'mTvCurrentPage'", TextView.class);
    target.mTvStoreRecharge = Utils.findRequiredViewAsType(source, R.id.tv_storeRecharge, "field 'mTvStoreRecharge'", TextView.class);
    target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    // No field is assigned, so the fragment cannot reach this icon directly and sees it only as
    // the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_rechargeFilter, "method 'onClick'");
    rechargeFilterView = view;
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
    // Four paging controls share onClick; the fragment must branch on the passed view to choose
    // first, previous, next or last.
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
    RechargeAnalysisFragment target = this.target;
    // Throws on a repeat call, since target is nulled just below on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the views held by the fragment after its view is destroyed.
    target.mTvRechargeMonth = null;
    target.mTvCompareMonth = null;
    target.mBarChart = null;
    target.mLineChart = null;
    target.mSrlRefresh = null;
    target.mTvData1 = null;
    target.mTvData2 = null;
    target.mTvCurrentPage = null;
    target.mTvStoreRecharge = null;
    target.mTvRecharge = null;

    // All eight clickable views get their listener removed, because each anonymous listener still
    // references the final target captured at bind time.
    rechargeMonthView.setOnClickListener(null);
    rechargeMonthView = null;
    compareMonthView.setOnClickListener(null);
    compareMonthView = null;
    rechargeFilterView.setOnClickListener(null);
    rechargeFilterView = null;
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
