/*
 * Connects the views of a MonthTrendFragment layout to that fragment's fields and routes clicks on
 * six of them to its onClick. The constructor looks up each id in the source view, writes the
 * typed result into the fragment's field, and keeps the clickable views in its own fields. unbind
 * reverses this: it nulls the fragment fields, detaches the six click listeners and drops its own
 * reference to the fragment, so it can succeed only once per binding.
 */
package com.dw.bossreport.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.dw.bossreport.app.customerview.EchartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MonthTrendFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MonthTrendFragment target;

  /**
   * Kept only so unbind can remove the click listener from the img_pre view; the five view fields
   * below do the same for img_next, tv_firstPage, tv_prePage, tv_nextPage and tv_lastPage, in that
   * order.
   */
  private View view2131230885;

  private View view2131230881;

  private View view2131231293;

  private View view2131231365;

  private View view2131231344;

  private View view2131231307;

  @UiThread
  public MonthTrendFragment_ViewBinding(final MonthTrendFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is first found as a plain View so the same object can
    // be cast into a fragment field and also given a listener.
    View view;
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mEChartView = Utils.findRequiredViewAsType(source, R.id.eChartView, "field 'mEChartView'", EchartView.class);
    target.mRgTurnOver = Utils.findRequiredViewAsType(source, R.id.rg_turnOver, "field 'mRgTurnOver'", RadioGroup.class);
    target.mRbYy = Utils.findRequiredViewAsType(source, R.id.rb_yy, "field 'mRbYy'", RadioButton.class);
    target.mRbZk = Utils.findRequiredViewAsType(source, R.id.rb_zk, "field 'mRbZk'", RadioButton.class);
    target.mRbSj = Utils.findRequiredViewAsType(source, R.id.rb_sj, "field 'mRbSj'", RadioButton.class);
    target.mRbJcrs = Utils.findRequiredViewAsType(source, R.id.rb_jcrs, "field 'mRbJcrs'", RadioButton.class);
    target.mRbKdj = Utils.findRequiredViewAsType(source, R.id.rb_kdj, "field 'mRbKdj'", RadioButton.class);
    target.mRbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'mRbWx'", RadioButton.class);
    target.mRbMt = Utils.findRequiredViewAsType(source, R.id.rb_mt, "field 'mRbMt'", RadioButton.class);
    target.mRbElm = Utils.findRequiredViewAsType(source, R.id.rb_elm, "field 'mRbElm'", RadioButton.class);
    target.mTvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_currentPage, "field 'mTvCurrentPage'", TextView.class);
    target.mTvShowTitle = Utils.findRequiredViewAsType(source, R.id.tv_showTitle, "field 'mTvShowTitle'", TextView.class);
    target.mTvShowValue = Utils.findRequiredViewAsType(source, R.id.tv_showValue, "field 'mTvShowValue'", TextView.class);
    target.mLinearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'mLinearEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onClick'");
    target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    view2131230885 = view;
    // The debouncing listener ignores repeated clicks in quick succession, then passes the view to
    // the fragment's single onClick, which receives all six clickable views and tells them apart
    // by view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onClick'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLlpage = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'mLlpage'", LinearLayout.class);
    // The four paging text views are bound for clicks only; the fragment has no fields for them,
    // so their references live solely in this binding.
    view = Utils.findRequiredView(source, R.id.tv_firstPage, "method 'onClick'");
    view2131231293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prePage, "method 'onClick'");
    view2131231365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nextPage, "method 'onClick'");
    view2131231344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lastPage, "method 'onClick'");
    view2131231307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthTrendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlRefresh = null;
    target.mEChartView = null;
    target.mRgTurnOver = null;
    target.mRbYy = null;
    target.mRbZk = null;
    target.mRbSj = null;
    target.mRbJcrs = null;
    target.mRbKdj = null;
    target.mRbWx = null;
    target.mRbMt = null;
    target.mRbElm = null;
    target.mTvCurrentPage = null;
    target.mTvShowTitle = null;
    target.mTvShowValue = null;
    target.mLinearEmpty = null;
    target.mImgPre = null;
    target.mImgNext = null;
    target.mTvTime = null;
    target.mLlpage = null;

    // Each listener is detached from its view as well as dropped here, because the anonymous
    // listeners capture target and would otherwise keep the fragment reachable from the views.
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131231293.setOnClickListener(null);
    view2131231293 = null;
    view2131231365.setOnClickListener(null);
    view2131231365 = null;
    view2131231344.setOnClickListener(null);
    view2131231344 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
  }
}
