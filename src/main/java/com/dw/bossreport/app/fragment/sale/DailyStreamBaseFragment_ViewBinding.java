/*
 * Links the fragment's annotated fields and click handler to views in its layout. The constructor
 * looks up each required view by id, casts it to the field's type and, for img_pre, tv_time and
 * img_next, sets a debounced listener that forwards to onViewClicked. unbind undoes all of this
 * once.
 */
package com.dw.bossreport.app.fragment.sale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DailyStreamBaseFragment_ViewBinding implements Unbinder {
  private DailyStreamBaseFragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View imgPreClickView;

  private View tvTimeClickView;

  private View imgNextClickView;

  /**
   * findRequiredView throws when an id is absent from the source view; the description string
   * names the field and method for that error.
   */
  public DailyStreamBaseFragment_ViewBinding(final DailyStreamBaseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onViewClicked'");
    target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    imgPreClickView = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so one tap
    // cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClicked'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
    imgNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.rvBase = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'rvBase'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  /**
   * A second call throws because target is already null; clearing fields and listeners stops the
   * fragment and views from keeping each other alive.
   */
  @Override
  public void unbind() {
    DailyStreamBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgPre = null;
    target.mTvTime = null;
    target.mImgNext = null;
    target.rlTime = null;
    target.rvBase = null;
    target.srlRefresh = null;

    imgPreClickView.setOnClickListener(null);
    imgPreClickView = null;
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
    imgNextClickView.setOnClickListener(null);
    imgNextClickView = null;
  }
}
