/*
 * Connects MarketContentFragment to its layout. It looks up one SmartRefreshLayout, two
 * EchartViews, two LinearLayouts and thirteen TextViews by id and writes them straight into the
 * fragment's package-private fields. No click listeners are attached, so unbind only has to clear
 * those eighteen fields and drop its own reference to the fragment.
 */
package com.dw.bossreport.app.fragment.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.dw.bossreport.app.customerview.EchartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketContentFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding is already released.
   */
  private MarketContentFragment target;

  public MarketContentFragment_ViewBinding(MarketContentFragment target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of the wrong type throws
    // IllegalStateException during binding, and the quoted field name appears in the message.
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'mTvObject'", TextView.class);
    target.mEchartCoupon = Utils.findRequiredViewAsType(source, R.id.echart_coupon, "field 'mEchartCoupon'", EchartView.class);
    target.mTvLoadCouponFailNotice = Utils.findRequiredViewAsType(source, R.id.tv_loadCouponFailNotice, "field 'mTvLoadCouponFailNotice'", TextView.class);
    target.mTvAllCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_allCouponCount, "field 'mTvAllCouponCount'", TextView.class);
    target.mTvUseCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_useCouponCount, "field 'mTvUseCouponCount'", TextView.class);
    target.mTvCouponUseRatio = Utils.findRequiredViewAsType(source, R.id.tv_couponUseRatio, "field 'mTvCouponUseRatio'", TextView.class);
    target.mTvCouponAnalysisInfo = Utils.findRequiredViewAsType(source, R.id.tv_couponAnalysisInfo, "field 'mTvCouponAnalysisInfo'", TextView.class);
    target.mLinearCouponSuccess = Utils.findRequiredViewAsType(source, R.id.linear_couponSuccess, "field 'mLinearCouponSuccess'", LinearLayout.class);
    target.mEchartCost = Utils.findRequiredViewAsType(source, R.id.echart_cost, "field 'mEchartCost'", EchartView.class);
    target.mTvLoadCostFailNotice = Utils.findRequiredViewAsType(source, R.id.tv_loadCostFailNotice, "field 'mTvLoadCostFailNotice'", TextView.class);
    target.mTvAllCost = Utils.findRequiredViewAsType(source, R.id.tv_allCost, "field 'mTvAllCost'", TextView.class);
    target.mTvCouponCost = Utils.findRequiredViewAsType(source, R.id.tv_couponCost, "field 'mTvCouponCost'", TextView.class);
    target.mTvPullCost = Utils.findRequiredViewAsType(source, R.id.tv_pullCost, "field 'mTvPullCost'", TextView.class);
    target.mTvCostAnalysisInfo = Utils.findRequiredViewAsType(source, R.id.tv_costAnalysisInfo, "field 'mTvCostAnalysisInfo'", TextView.class);
    target.mLinearCostSuccess = Utils.findRequiredViewAsType(source, R.id.linear_costSuccess, "field 'mLinearCostSuccess'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MarketContentFragment target = this.target;
    // Calling unbind a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its delayed dismissProgress
    // checks mSrlRefresh before using it.
    target.mSrlRefresh = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvObject = null;
    target.mEchartCoupon = null;
    target.mTvLoadCouponFailNotice = null;
    target.mTvAllCouponCount = null;
    target.mTvUseCouponCount = null;
    target.mTvCouponUseRatio = null;
    target.mTvCouponAnalysisInfo = null;
    target.mLinearCouponSuccess = null;
    target.mEchartCost = null;
    target.mTvLoadCostFailNotice = null;
    target.mTvAllCost = null;
    target.mTvCouponCost = null;
    target.mTvPullCost = null;
    target.mTvCostAnalysisInfo = null;
    target.mLinearCostSuccess = null;
  }
}
