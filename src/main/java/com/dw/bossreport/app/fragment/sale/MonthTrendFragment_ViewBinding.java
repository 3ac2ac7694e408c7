/*
 * Binds a MonthTrendFragment's views from a given root view. The constructor looks up each
 * required view by resource id and stores it in the fragment's fields. It also attaches debouncing
 * click listeners that all forward to the fragment's single onClick. The seven clickable views are
 * kept in this object's own fields so that unbind can later detach their listeners. The
 * constructor must run first, then unbind exactly once; a second unbind throws.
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

public class MonthTrendFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private MonthTrendFragment target;

  /**
   * Each of these View fields holds one clickable view only so unbind can remove its listener. The
   * fragment's fields cannot serve for this, because four of the clickable views are never stored
   * in the fragment.
   */
  private View view2131230927;

  private View view2131230923;

  private View view2131231614;

  private View view2131231757;

  private View view2131231690;

  private View view2131231667;

  /**
   * Every lookup is required: if source lacks an id, or the view found has another class,
   * ButterKnife throws IllegalStateException naming the quoted field. So the layout in source must
   * contain all of these ids.
   */
  public MonthTrendFragment_ViewBinding(final MonthTrendFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, since each is needed both for the cast into the fragment
    // field and for attaching the listener.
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
    target.mRbNumCount = Utils.findRequiredViewAsType(source, R.id.rb_num_count, "field 'mRbNumCount'", RadioButton.class);
    target.mTvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_currentPage, "field 'mTvCurrentPage'", TextView.class);
    target.mTvShowTitle = Utils.findRequiredViewAsType(source, R.id.tv_showTitle, "field 'mTvShowTitle'", TextView.class);
    target.mTvShowValue = Utils.findRequiredViewAsType(source, R.id.tv_showValue, "field 'mTvShowValue'", TextView.class);
    target.mLinearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'mLinearEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onClick'");
    target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    view2131230927 = view;
    // The listener overrides doClick, which DebouncingOnClickListener calls while dropping further
    // clicks until it re-enables, so a quick double tap reaches the fragment once. Every listener
    // here calls the same target.onClick(v), so the fragment must tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onClick'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view2131231757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlpage = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'mLlpage'", LinearLayout.class);
    // The four page-navigation views from here on are looked up only to attach listeners and are
    // never assigned to the fragment, so their description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_firstPage, "method 'onClick'");
    view2131231614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prePage, "method 'onClick'");
    view2131231690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nextPage, "method 'onClick'");
    view2131231667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lastPage, "method 'onClick'");
    // This field is declared below the constructor, which does not matter in Java; it is still
    // assigned here before unbind can read it.
    view2131231629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  private View view2131231629;

  /**
   * Reads and clears target before touching anything else, so a second call sees null and throws
   * instead of working on already cleared fields.
   */
  @Override
  public void unbind() {
    MonthTrendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor set, so the fragment no longer holds these views
    // after unbinding.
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
    target.mRbNumCount = null;
    target.mTvCurrentPage = null;
    target.mTvShowTitle = null;
    target.mTvShowValue = null;
    target.mLinearEmpty = null;
    target.mImgPre = null;
    target.mImgNext = null;
    target.mTvTime = null;
    target.mLlpage = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable. Each stored view reference is then dropped as well.
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131231757.setOnClickListener(null);
    view2131231757 = null;
    view2131231614.setOnClickListener(null);
    view2131231614 = null;
    view2131231690.setOnClickListener(null);
    view2131231690 = null;
    view2131231667.setOnClickListener(null);
    view2131231667 = null;
    view2131231629.setOnClickListener(null);
    view2131231629 = null;
  }
}
