/*
 * Connects CostRatioFragment to its layout: the constructor looks up each annotated view by id,
 * assigns it to the fragment field, and routes clicks on both arrow images to onViewClick. unbind
 * reverses this. It nulls every field so the fragment's delayed runnables see null views, and it
 * detaches both click listeners.
 */
package com.dw.bossreport.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class CostRatioFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CostRatioFragment target;

  /**
   * The arrow views are kept so unbind can remove their click listeners even after the fragment
   * fields are nulled.
   */
  private View viewImgPre;

  private View viewImgNext;

  @UiThread
  public CostRatioFragment_ViewBinding(final CostRatioFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so
    // the layout and fields must stay in step.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.mSrlDeliveryCost = Utils.findRequiredViewAsType(source, R.id.srl_deliveryCost, "field 'mSrlDeliveryCost'", SmartRefreshLayout.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvDeliveryAll = Utils.findRequiredViewAsType(source, R.id.tv_deliveryAll, "field 'mTvDeliveryAll'", TextView.class);
    target.mTvDeliveryRatio = Utils.findRequiredViewAsType(source, R.id.tv_deliveryRatio, "field 'mTvDeliveryRatio'", TextView.class);
    target.mTvDliveryTotalSingular = Utils.findRequiredViewAsType(source, R.id.tv_deliveryTotalSingular, "field 'mTvDliveryTotalSingular'", TextView.class);
    target.mTvDeliveryAverage = Utils.findRequiredViewAsType(source, R.id.tv_deliveryAverage, "field 'mTvDeliveryAverage'", TextView.class);
    target.mRvDeliveryDepart = Utils.findRequiredViewAsType(source, R.id.rv_deliveryDepart, "field 'mRvDeliveryDepart'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onViewClick'");
    target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    viewImgPre = view;
    // The debouncing listener drops rapid repeat taps, so a double tap moves the date once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClick'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
    viewImgNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CostRatioFragment target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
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

    // Removing the listeners stops clicks from reaching the fragment once its views are released.
    viewImgPre.setOnClickListener(null);
    viewImgPre = null;
    viewImgNext.setOnClickListener(null);
    viewImgNext = null;
  }
}
