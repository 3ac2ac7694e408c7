/*
 * Connects the fragment's view fields to the views in its inflated layout and sends clicks on the
 * two arrows and the date label to onViewClick. The constructor does the lookups and registers the
 * listeners; unbind undoes both, so the fragment's null checks on mSrlRefresh and mChartWebView
 * guard against callbacks that run after unbinding.
 */
package com.dw.bossreport.app.fragment.sale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.dw.bossreport.app.customerview.EchartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeReportFragment_ViewBinding implements Unbinder {
  private TimeReportFragment target;

  private View imgPreView;
  private View imgNextView;
  private View tvTimeView;

  /**
   * Each lookup fails when its id is missing or the view has the wrong type.
   */
  public TimeReportFragment_ViewBinding(final TimeReportFragment target, View source) {
    this.target = target;

    View view;
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mChartWebView = Utils.findRequiredViewAsType(source, R.id.eChartView, "field 'mChartWebView'", EchartView.class);
    view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onViewClick'");
    target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    imgPreView = view;
    // The debouncing listener drops a click that comes right after another, which limits repeated
    // day changes.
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
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TimeReportFragment target = this.target;
    // A second unbind is an error, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlRefresh = null;
    target.mChartWebView = null;
    target.mImgPre = null;
    target.mImgNext = null;
    target.mTvTime = null;

    // Removing the click listeners ensures a stale view cannot call back into the fragment after
    // unbinding.
    imgPreView.setOnClickListener(null);
    imgPreView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
