/*
 * Connects a cost-ratio fragment to its inflated layout and later disconnects it. The constructor
 * looks up each required view in the source view, casts it to the declared widget type and stores
 * it in a field on the fragment. The time label and the previous and next arrows also get
 * debounced click listeners that all call the fragment's onViewClick. unbind must be called at
 * most once: it clears every field it set and removes the three listeners.
 */
package com.dw.bossreport.app.fragment.delivery;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

//外卖费用率
public class CostRatioFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private CostRatioFragment target;

  /**
   * The three clickable views are kept here so unbind can still detach their listeners after the
   * fragment's own fields have been nulled.
   */
  private View tvTimeView;
  private View imgPreView;
  private View imgNextView;

  public CostRatioFragment_ViewBinding(final CostRatioFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the exception message includes this
    // field-and-method description.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot start onViewClick twice
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // These views have no click handler, so lookup and type check are done in one call.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.mSrlDeliveryCost = Utils.findRequiredViewAsType(source, R.id.srl_deliveryCost, "field 'mSrlDeliveryCost'", SmartRefreshLayout.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvDeliveryAll = Utils.findRequiredViewAsType(source, R.id.tv_deliveryAll, "field 'mTvDeliveryAll'", TextView.class);
    target.mTvDeliveryRatio = Utils.findRequiredViewAsType(source, R.id.tv_deliveryRatio, "field 'mTvDeliveryRatio'", TextView.class);
    target.mTvDliveryTotalSingular = Utils.findRequiredViewAsType(source, R.id.tv_deliveryTotalSingular, "field 'mTvDliveryTotalSingular'", TextView.class);
    target.mTvDeliveryAverage = Utils.findRequiredViewAsType(source, R.id.tv_deliveryAverage, "field 'mTvDeliveryAverage'", TextView.class);
    target.mRvDeliveryDepart = Utils.findRequiredViewAsType(source, R.id.rv_deliveryDepart, "field 'mRvDeliveryDepart'", RecyclerView.class);
    // The arrows share the single onViewClick handler with the time label, which receives the
    // clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onViewClick'");
    target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    imgPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClick'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared first while the fragment's fields are still
    // reachable.
    CostRatioFragment target = this.target;
    // A second unbind fails here instead of silently calling setOnClickListener on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.mSrlDeliveryCost = null;
    target.mTvAll = null;
    target.mTvDeliveryAll = null;
    target.mTvDeliveryRatio = null;
    target.mTvDliveryTotalSingular = null;
    target.mTvDeliveryAverage = null;
    target.mRvDeliveryDepart = null;
    target.mImgPre = null;
    target.mImgNext = null;
    target.mTvTime = null;

    // Listeners are detached through the saved references, because target.mTvTime and the others
    // were nulled above.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    imgPreView.setOnClickListener(null);
    imgPreView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
  }
}
