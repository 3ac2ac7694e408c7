/*
 * Binds views from a layout into the fields of YymbFragment and sends clicks on four of them to
 * the fragment's onClick, then undoes all of it in unbind. The constructor looks up each view by
 * id in the source hierarchy; the ButterKnife Utils calls throw if a required view is missing or
 * has the wrong type, so the layout must contain every id used here. For the four clickable views
 * it also keeps the raw View in a private field, because unbind needs those references to detach
 * the listeners after it has nulled the fragment's typed fields. unbind may run only once per
 * instance.
 */
package com.dw.bossreport.app.fragment.sale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.dw.bossreport.widget.MyCircleProgress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YymbFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; setting it to null is what marks this binding as cleared.
   */
  private YymbFragment target;

  /**
   * Kept only so unbind can remove the click listener later; the same view is also stored in
   * target.mImgPre.
   */
  private View imgPreView;
  private View imgNextView;
  private View tvTimeView;
  private View tvFilterView;

  public YymbFragment_ViewBinding(final YymbFragment target, View source) {
    this.target = target;

    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mTvShowTitle = Utils.findRequiredViewAsType(source, R.id.tv_showTitle, "field 'mTvShowTitle'", TextView.class);
    target.mTvShowValue = Utils.findRequiredViewAsType(source, R.id.tv_showValue, "field 'mTvShowValue'", TextView.class);
    target.mLinearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'mLinearEmpty'", LinearLayout.class);
    View view;
    // Each of the four clickable views is looked up as a plain View first, so one reference can be
    // both cast into the fragment field and given a listener; the description string shows up in
    // the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onClick'");
    target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    imgPreView = view;
    // The same target.onClick handles all four views, so the fragment has to tell them apart by
    // the clicked view. DebouncingOnClickListener ignores extra clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onClick'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvAllMbyye = Utils.findRequiredViewAsType(source, R.id.tvAllMbyye, "field 'tvAllMbyye'", TextView.class);
    target.tvAllStoreNum = Utils.findRequiredViewAsType(source, R.id.tvAllStoreNum, "field 'tvAllStoreNum'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", MyCircleProgress.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvFilter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivFilterState = Utils.findRequiredViewAsType(source, R.id.ivFilterState, "field 'ivFilterState'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before anything else, so a second call finds null
    // and throws instead of clearing twice.
    YymbFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy.
    target.mSrlRefresh = null;
    target.mTvShowTitle = null;
    target.mTvShowValue = null;
    target.mLinearEmpty = null;
    target.mImgPre = null;
    target.mImgNext = null;
    target.mTvTime = null;
    target.tvAllMbyye = null;
    target.tvAllStoreNum = null;
    target.progressView = null;
    target.mRvList = null;
    target.tvFilter = null;
    target.ivFilterState = null;

    // Listeners are removed before the views are dropped, so the views no longer hold callbacks
    // into the fragment.
    imgPreView.setOnClickListener(null);
    imgPreView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}
