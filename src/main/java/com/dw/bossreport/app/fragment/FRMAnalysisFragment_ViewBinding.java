/*
 * Binds an analysis fragment's views and click handlers to a layout, then releases them again. The
 * constructor looks up three chart views and eighteen text views in the source view and stores
 * them in the target's fields. It then wires three filter icons so that each click reaches the
 * target's onclick method. The icons are also kept in fields of this binder, because unbind must
 * later strip their listeners. unbind may be called only once: it clears the target's fields and
 * the listeners, and a second call throws.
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

public class FRMAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It stays non-null until unbind, where null becomes the marker that the
   * bindings were already cleared.
   */
  private FRMAnalysisFragment target;

  /**
   * Kept only so that unbind can remove the click listener on the loss-member filter icon. The
   * next two fields do the same for the consumption and frequency icons.
   */
  private View view2131230903;

  private View view2131230899;

  private View view2131230901;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is missing from source, or the
   * view is not of the requested type, ButterKnife throws with the field or method name in the
   * message, and binding stops there.
   */
  @UiThread
  public FRMAnalysisFragment_ViewBinding(final FRMAnalysisFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each of the three clickable views in turn.
    View view;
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
    view = Utils.findRequiredView(source, R.id.iv_lossMemberFilter, "method 'onclick'");
    view2131230903 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Same wiring as above: all three icons share the one onclick handler, which receives the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.iv_consumptionFilter, "method 'onclick'");
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_frequencyFilter, "method 'onclick'");
    view2131230901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and set to null before anything else. A second call to unbind
    // therefore meets null and throws instead of touching released views.
    FRMAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the fragment no longer holds the old view hierarchy
    // through these fields.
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

    // The listeners are removed before the references are dropped. The anonymous listeners capture
    // the target, so leaving them on the views would keep the fragment reachable from them.
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131230901.setOnClickListener(null);
    view2131230901 = null;
  }
}
