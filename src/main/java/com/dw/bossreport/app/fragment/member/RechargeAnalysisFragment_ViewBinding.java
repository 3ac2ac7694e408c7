/*
 * Connects a RechargeAnalysisFragment to its layout. The constructor finds each required view
 * under source and fills the fragment's fields for the two month labels, two charts, the refresh
 * layout and several text views. It gives eight views debounced listeners that all call the
 * fragment's onClick. unbind, meant to run once after construction, nulls those fields and removes
 * each listener.
 */
package com.dw.bossreport.app.fragment.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.dw.bossreport.app.customerview.EchartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RechargeAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means unbind has already run.
   */
  private RechargeAnalysisFragment target;

  /**
   * Holds tv_rechargeMonth for unbind; each view field below likewise holds one click source,
   * matching the eight listeners set in the constructor.
   */
  private View view2131231711;

  private View view2131231532;

  private View view2131230964;

  private View view2131230950;

  private View view2131231614;

  private View view2131231690;

  private View view2131231667;

  private View view2131231629;

  public RechargeAnalysisFragment_ViewBinding(final RechargeAnalysisFragment target,
      View source) {
    this.target = target;

    View view;
    // Both month labels are fields and click sources at once, so they use findRequiredView then
    // castView and keep the view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_rechargeMonth, "field 'mTvRechargeMonth' and method 'onClick'");
    target.mTvRechargeMonth = Utils.castView(view, R.id.tv_rechargeMonth, "field 'mTvRechargeMonth'", TextView.class);
    view2131231711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_compareMonth, "field 'mTvCompareMonth' and method 'onClick'");
    target.mTvCompareMonth = Utils.castView(view, R.id.tv_compareMonth, "field 'mTvCompareMonth'", TextView.class);
    view2131231532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mBarChart'", EchartView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", EchartView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    // mTvData1 and mTvData2 are bound from tv_noData1 and tv_noData2, so the layout ids, not the
    // field names, show which views they are.
    target.mTvData1 = Utils.findRequiredViewAsType(source, R.id.tv_noData1, "field 'mTvData1'", TextView.class);
    target.mTvData2 = Utils.findRequiredViewAsType(source, R.id.tv_noData2, "field 'mTvData2'", TextView.class);
    target.mTvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_currentPage, "field 'mTvCurrentPage'", TextView.class);
    target.mTvStoreRecharge = Utils.findRequiredViewAsType(source, R.id.tv_storeRecharge, "field 'mTvStoreRecharge'", TextView.class);
    target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
    // The two filter icons and the four paging buttons are click-only with no fragment field, and
    // all eight click sources share onClick, which can tell them apart only by the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_rechargeFilter, "method 'onClick'");
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_compareFilter, "method 'onClick'");
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_firstPage, "method 'onClick'");
    view2131231614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prePage, "method 'onClick'");
    view2131231690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nextPage, "method 'onClick'");
    view2131231667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lastPage, "method 'onClick'");
    view2131231629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Throws on a second call because target is cleared first; the fragment's fields are nulled
   * before the listeners are removed.
   */
  @Override
  public void unbind() {
    RechargeAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener drops the view's reference to the fragment held by the anonymous
    // listener; nulling the field then releases the view from this binding.
    view2131231711.setOnClickListener(null);
    view2131231711 = null;
    view2131231532.setOnClickListener(null);
    view2131231532 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
    view2131231614.setOnClickListener(null);
    view2131231614 = null;
    view2131231690.setOnClickListener(null);
    view2131231690 = null;
    view2131231667.setOnClickListener(null);
    view2131231667 = null;
    view2131231629.setOnClickListener(null);
    view2131231629 = null;
  }
}
