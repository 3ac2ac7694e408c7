/*
 * Connects an FRMAnalysisFragment to its inflated layout. The constructor looks up three
 * EchartView charts and eighteen TextViews by resource id and stores them in the fragment's
 * fields. It then attaches click handlers to three filter views, and all three forward to the
 * fragment's onclick method. unbind reverses this and may be called only once; afterwards the
 * fragment holds no references to these views.
 */
package com.dw.bossreport.app.fragment.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.dw.bossreport.app.customerview.EchartView;

public class FRMAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the binding as released, which is how a second
   * unbind is detected.
   */
  private FRMAnalysisFragment target;

  /**
   * Kept so that unbind can detach the listeners set below, because the fragment has no fields for
   * these three views.
   */
  private View lossMemberFilterView;
  private View consumptionFilterView;
  private View frequencyFilterView;

  public FRMAnalysisFragment_ViewBinding(final FRMAnalysisFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, with the quoted field name in the message, if
    // source lacks the id or the view has the wrong type. A layout mismatch therefore fails here
    // rather than later as a NullPointerException. The fields are assigned directly, so they must
    // not be private in the fragment.
    target.mLossMemberWeb = Utils.findRequiredViewAsType(source, R.id.eChartView_lossMember, "field 'mLossMemberWeb'", EchartView.class);
    target.mConsumptionWeb = Utils.findRequiredViewAsType(source, R.id.eChartView_consumption, "field 'mConsumptionWeb'", EchartView.class);
    target.mFrequencyWeb = Utils.findRequiredViewAsType(source, R.id.eChartView_frequency, "field 'mFrequencyWeb'", EchartView.class);
    target.mTvLostFail = Utils.findRequiredViewAsType(source, R.id.tv_lostFail, "field 'mTvLostFail'", TextView.class);
    target.mTvCostFail = Utils.findRequiredViewAsType(source, R.id.tv_costFail, "field 'mTvCostFail'", TextView.class);
    target.mTvFrequencyFail = Utils.findRequiredViewAsType(source, R.id.tv_frequencyFail, "field 'mTvFrequencyFail'", TextView.class);
    target.mTvLost1 = Utils.findRequiredViewAsType(source, R.id.tv_lost1, "field 'mTvLost1'", TextView.class);
    target.mTvLost2 = Utils.findRequiredViewAsType(source, R.id.tv_lost2, "field 'mTvLost2'", TextView.class);
    target.mTvLost3 = Utils.findRequiredViewAsType(source, R.id.tv_lost3, "field 'mTvLost3'", TextView.class);
    target.mTvLost4 = Utils.findRequiredViewAsType(source, R.id.tv_lost4, "field 'mTvLost4'", TextView.class);
    target.mTvCost1 = Utils.findRequiredViewAsType(source, R.id.tv_cost1, "field 'mTvCost1'", TextView.class);
    target.mTvCost2 = Utils.findRequiredViewAsType(source, R.id.tv_cost2, "field 'mTvCost2'", TextView.class);
    target.mTvCost3 = Utils.findRequiredViewAsType(source, R.id.tv_cost3, "field 'mTvCost3'", TextView.class);
    target.mTvCost4 = Utils.findRequiredViewAsType(source, R.id.tv_cost4, "field 'mTvCost4'", TextView.class);
    target.mTvFrequency1 = Utils.findRequiredViewAsType(source, R.id.tv_frequency1, "field 'mTvFrequency1'", TextView.class);
    target.mTvFrequency2 = Utils.findRequiredViewAsType(source, R.id.tv_frequency2, "field 'mTvFrequency2'", TextView.class);
    target.mTvFrequency3 = Utils.findRequiredViewAsType(source, R.id.tv_frequency3, "field 'mTvFrequency3'", TextView.class);
    target.mTvFrequency4 = Utils.findRequiredViewAsType(source, R.id.tv_frequency4, "field 'mTvFrequency4'", TextView.class);
    target.mTvLossTitle = Utils.findRequiredViewAsType(source, R.id.tv_lossTitle, "field 'mTvLossTitle'", TextView.class);
    target.mTvCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_costTitle, "field 'mTvCostTitle'", TextView.class);
    target.mTvFrequencyTitle = Utils.findRequiredViewAsType(source, R.id.tv_frequencyTitle, "field 'mTvFrequencyTitle'", TextView.class);
    // All three filter views call the same onclick method with the clicked view, so the fragment
    // must tell them apart by id. The debouncing listener drops further clicks that arrive before
    // the main thread has finished with the one just handled.
    view = Utils.findRequiredView(source, R.id.iv_lossMemberFilter, "method 'onclick'");
    lossMemberFilterView = view;
    // The listener captures target directly instead of reading this.target, so it would keep
    // calling the fragment after unbind if unbind did not remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_consumptionFilter, "method 'onclick'");
    consumptionFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_frequencyFilter, "method 'onclick'");
    frequencyFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FRMAnalysisFragment target = this.target;
    // A second call fails at once instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the old view hierarchy be collected while the fragment instance
    // itself stays alive.
    target.mLossMemberWeb = null;
    target.mConsumptionWeb = null;
    target.mFrequencyWeb = null;
    target.mTvLostFail = null;
    target.mTvCostFail = null;
    target.mTvFrequencyFail = null;
    target.mTvLost1 = null;
    target.mTvLost2 = null;
    target.mTvLost3 = null;
    target.mTvLost4 = null;
    target.mTvCost1 = null;
    target.mTvCost2 = null;
    target.mTvCost3 = null;
    target.mTvCost4 = null;
    target.mTvFrequency1 = null;
    target.mTvFrequency2 = null;
    target.mTvFrequency3 = null;
    target.mTvFrequency4 = null;
    target.mTvLossTitle = null;
    target.mTvCostTitle = null;
    target.mTvFrequencyTitle = null;

    // Removing each listener drops its captured reference to the fragment.
    lossMemberFilterView.setOnClickListener(null);
    lossMemberFilterView = null;
    consumptionFilterView.setOnClickListener(null);
    consumptionFilterView = null;
    frequencyFilterView.setOnClickListener(null);
    frequencyFilterView = null;
  }
}
