/*
 * Binds TurnOverFragment's view fields and click handling to an inflated layout. The constructor
 * looks up each required view in source and assigns it to the fragment's matching field. For seven
 * clickable views it also installs a debouncing listener that passes the clicked view to the
 * fragment's single onClick method, which tells the views apart by id. Those seven views are kept
 * in this object's own fields so that unbind, called once after construction, can detach their
 * listeners and clear every field the constructor set.
 */
package com.dw.bossreport.app.fragment.sale;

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

public class TurnOverFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get assigned; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private TurnOverFragment target;

  /**
   * Each view field below keeps one clickable view (this one the img_pre view) only so unbind can
   * remove its listener later.
   */
  private View view7f090256;

  private View view7f09025a;

  private View view7f090473;

  private View view7f090614;

  private View view7f0905fd;

  private View view7f0905d9;

  private View view7f0905e7;

  public TurnOverFragment_ViewBinding(final TurnOverFragment target, View source) {
    this.target = target;

    View view;
    // A findRequired lookup throws an exception naming the quoted field if the layout lacks the id
    // or the view has another type, so the layout ids and the fragment's fields must stay in step.
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mEChartView = Utils.findRequiredViewAsType(source, R.id.eChartView, "field 'mEChartView'", EchartView.class);
    target.mRgTurnOver = Utils.findRequiredViewAsType(source, R.id.rg_turnOver, "field 'mRgTurnOver'", RadioGroup.class);
    target.mRbYy = Utils.findRequiredViewAsType(source, R.id.rb_yy, "field 'mRbYy'", RadioButton.class);
    target.mRbZk = Utils.findRequiredViewAsType(source, R.id.rb_zk, "field 'mRbZk'", RadioButton.class);
    target.mRbSj = Utils.findRequiredViewAsType(source, R.id.rb_sj, "field 'mRbSj'", RadioButton.class);
    target.mRbJcrs = Utils.findRequiredViewAsType(source, R.id.rb_jcrs, "field 'mRbJcrs'", RadioButton.class);
    target.mRbKdj = Utils.findRequiredViewAsType(source, R.id.rb_kdj, "field 'mRbKdj'", RadioButton.class);
    target.mRbMt = Utils.findRequiredViewAsType(source, R.id.rb_mt, "field 'mRbMt'", RadioButton.class);
    target.mRbElm = Utils.findRequiredViewAsType(source, R.id.rb_elm, "field 'mRbElm'", RadioButton.class);
    target.mTvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_currentPage, "field 'mTvCurrentPage'", TextView.class);
    target.mTvShowTitle = Utils.findRequiredViewAsType(source, R.id.tv_showTitle, "field 'mTvShowTitle'", TextView.class);
    target.mTvShowValue = Utils.findRequiredViewAsType(source, R.id.tv_showValue, "field 'mTvShowValue'", TextView.class);
    target.mLinearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'mLinearEmpty'", LinearLayout.class);
    // Views that both fill a field and take clicks are found once, cast for the field, stored for
    // unbind, and then given the listener.
    view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onClick'");
    target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    view7f090256 = view;
    // DebouncingOnClickListener lets one tap through and drops further taps until it resets, so a
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onClick'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view7f090614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'mRbWx'", RadioButton.class);
    // The four paging views have no fragment field; they are looked up only to route their clicks
    // to onClick.
    view = Utils.findRequiredView(source, R.id.tv_firstPage, "method 'onClick'");
    view7f0905fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prePage, "method 'onClick'");
    view7f0905d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nextPage, "method 'onClick'");
    view7f0905e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lastPage, "method 'onClick'");
    view7f090473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing it, so the fields can still be nulled after
    // this.target has marked the binding as cleared.
    TurnOverFragment target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to views that are no longer in use.
    target.mSrlRefresh = null;
    target.mEChartView = null;
    target.mRgTurnOver = null;
    target.mRbYy = null;
    target.mRbZk = null;
    target.mRbSj = null;
    target.mRbJcrs = null;
    target.mRbKdj = null;
    target.mRbMt = null;
    target.mRbElm = null;
    target.mTvCurrentPage = null;
    target.mTvShowTitle = null;
    target.mTvShowValue = null;
    target.mLinearEmpty = null;
    target.mImgPre = null;
    target.mImgNext = null;
    target.mTvTime = null;
    target.mRbWx = null;

    // Removes each listener; the anonymous listeners hold the fragment, so leaving them attached
    // would keep it reachable through the views.
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f090614.setOnClickListener(null);
    view7f090614 = null;
    view7f0905fd.setOnClickListener(null);
    view7f0905fd = null;
    view7f0905d9.setOnClickListener(null);
    view7f0905d9 = null;
    view7f0905e7.setOnClickListener(null);
    view7f0905e7 = null;
    view7f090473.setOnClickListener(null);
    view7f090473 = null;
  }
}
