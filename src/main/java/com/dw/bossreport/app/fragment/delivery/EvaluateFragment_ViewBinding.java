/*
 * Links EvaluateFragment's view fields to the inflated layout by id and sends clicks on img_pre,
 * img_next and tv_time to onViewClick. The constructor must run before the fragment touches those
 * fields, and unbind sets them to null and removes the click listeners.
 */
package com.dw.bossreport.app.fragment.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already released.
   */
  private EvaluateFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners after the fragment fields
   * are cleared.
   */
  private View imgPreClickView;
  private View imgNextClickView;
  private View tvTimeClickView;

  @UiThread
  public EvaluateFragment_ViewBinding(final EvaluateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change shows up here rather than as a null field later.
    target.mRgDelivery = Utils.findRequiredViewAsType(source, R.id.rg_delivery, "field 'mRgDelivery'", RadioGroup.class);
    target.mRbElm = Utils.findRequiredViewAsType(source, R.id.rb_elm, "field 'mRbElm'", RadioButton.class);
    target.mRbMt = Utils.findRequiredViewAsType(source, R.id.rb_mt, "field 'mRbMt'", RadioButton.class);
    target.mRgResult = Utils.findRequiredViewAsType(source, R.id.rg_result, "field 'mRgResult'", RadioGroup.class);
    target.mRbResultAll = Utils.findRequiredViewAsType(source, R.id.rb_result_all, "field 'mRbResultAll'", RadioButton.class);
    target.mRbResultGood = Utils.findRequiredViewAsType(source, R.id.rb_result_good, "field 'mRbResultGood'", RadioButton.class);
    target.mRbGenerally = Utils.findRequiredViewAsType(source, R.id.rb_generally, "field 'mRbGenerally'", RadioButton.class);
    target.mRbBad = Utils.findRequiredViewAsType(source, R.id.rb_bad, "field 'mRbBad'", RadioButton.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onViewClick'");
    target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    imgPreClickView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
    // double tap on an arrow moves the date only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClick'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
    imgNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeClickView = view;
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
    EvaluateFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgDelivery = null;
    target.mRbElm = null;
    target.mRbMt = null;
    target.mRgResult = null;
    target.mRbResultAll = null;
    target.mRbResultGood = null;
    target.mRbGenerally = null;
    target.mRbBad = null;
    target.mRvComment = null;
    target.mSrlRefresh = null;
    target.mImgPre = null;
    target.mImgNext = null;
    target.mTvTime = null;

    // Listeners are removed so the views no longer hold the anonymous classes that point to the
    // fragment.
    imgPreClickView.setOnClickListener(null);
    imgPreClickView = null;
    imgNextClickView.setOnClickListener(null);
    imgNextClickView = null;
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
  }
}
