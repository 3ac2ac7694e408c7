/*
 * Binds the turnover fragment's layout views into the fragment's fields and sends clicks on six
 * views (two arrow images and four page labels) to the fragment's single onClick, which can tell
 * them apart by the clicked view's id. The constructor must run once, on the UI thread, before the
 * fragment uses any bound field. unbind then clears every field and detaches every listener; a
 * second unbind throws, because target is already null.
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

@SuppressWarnings("ALL")
public class TurnOverFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null by unbind, which is also how a second unbind
   * call is detected.
   */
  private TurnOverFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the four page labels have no
   * field on the fragment, so these are their only references.
   */
  private View imgPreView;
  private View imgNextView;
  private View firstPageView;
  private View prePageView;
  private View nextPageView;
  private View lastPageView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws at once, with the
   * quoted field or method text in the message, instead of leaving a null field.
   */
  @UiThread
  public TurnOverFragment_ViewBinding(final TurnOverFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because it has to be looked up, optionally cast into a
    // field, stored and given a listener.
    View view;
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
    // Found first as a plain View and then cast to the field type, so the same instance can both
    // fill mImgPre and get the click listener.
    view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onClick'");
    target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    imgPreView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onClick'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'mRbWx'", RadioButton.class);
    // The four page labels only need a click handler, so they are looked up by id without being
    // cast or assigned to a fragment field.
    view = Utils.findRequiredView(source, R.id.tv_firstPage, "method 'onClick'");
    firstPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prePage, "method 'onClick'");
    prePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nextPage, "method 'onClick'");
    nextPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lastPage, "method 'onClick'");
    lastPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a repeated unbind fails
    // fast rather than clearing twice.
    TurnOverFragment target = this.target;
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

    // Each anonymous listener holds the fragment, so removing it keeps the views from holding a
    // reference to an unbound fragment.
    imgPreView.setOnClickListener(null);
    imgPreView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    firstPageView.setOnClickListener(null);
    firstPageView = null;
    prePageView.setOnClickListener(null);
    prePageView = null;
    nextPageView.setOnClickListener(null);
    nextPageView = null;
    lastPageView.setOnClickListener(null);
    lastPageView = null;
  }
}
