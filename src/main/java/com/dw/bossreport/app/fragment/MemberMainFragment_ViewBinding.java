/*
 * Binds views from an inflated layout into fields of a MemberMainFragment and routes clicks on
 * eight paging controls to its onclick method, using ButterKnife's lookup helpers. The constructor
 * does all lookups and listener setup at once, and unbind later reverses both. The stored target
 * doubles as the bound/unbound flag, so the only valid call order is construct, then at most one
 * unbind.
 */
package com.dw.bossreport.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.dw.bossreport.app.customerview.EchartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to detect a repeated call.
   */
  private MemberMainFragment target;

  /**
   * These eight view fields are kept only so unbind can detach their click listeners, since the
   * fragment gets no field for them.
   */
  private View tvFirstPage;

  private View tvFirstBottomPage;

  private View tvPrePage;

  private View tvPreBottomPage;

  private View tvNextPage;

  private View tvNextBottomPage;

  private View tvLastPage;

  private View tvLastBottomPage;

  /**
   * Must run on the UI thread with the layout's root view as source. Each required lookup fails
   * with an exception if its id is missing or the view has another type. The quoted string names
   * the field or method in that error message.
   */
  @UiThread
  public MemberMainFragment_ViewBinding(final MemberMainFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, then copied into its dedicated field before the next
    // lookup overwrites it.
    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMemberConsumeTotal = Utils.findRequiredViewAsType(source, R.id.tv_member_consume_total, "field 'tvMemberConsumeTotal'", TextView.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
    target.tvMemberAddNum = Utils.findRequiredViewAsType(source, R.id.tv_member_add_num, "field 'tvMemberAddNum'", TextView.class);
    target.tvRechargeTotal = Utils.findRequiredViewAsType(source, R.id.tv_recharge_total, "field 'tvRechargeTotal'", TextView.class);
    target.tvRechargeConsume = Utils.findRequiredViewAsType(source, R.id.tv_recharge_consume, "field 'tvRechargeConsume'", TextView.class);
    target.tvOutCirculateMoney = Utils.findRequiredViewAsType(source, R.id.tv_out_circulate_money, "field 'tvOutCirculateMoney'", TextView.class);
    target.nsvMemberMain = Utils.findRequiredViewAsType(source, R.id.nsv_member_main, "field 'nsvMemberMain'", NestedScrollView.class);
    target.srlMemberMain = Utils.findRequiredViewAsType(source, R.id.srl_member_main, "field 'srlMemberMain'", SmartRefreshLayout.class);
    // The field name and the layout id differ here, so a search by one name will not find the
    // other.
    target.evPropation = Utils.findRequiredViewAsType(source, R.id.ev_consume_proportion, "field 'evPropation'", EchartView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNodata'", TextView.class);
    target.mTvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_currentPage, "field 'mTvCurrentPage'", TextView.class);
    target.mTvCurrentBottomPage = Utils.findRequiredViewAsType(source, R.id.tv_currentBottomPage, "field 'mTvCurrentBottomPage'", TextView.class);
    target.mLinearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'mLinearTop'", LinearLayout.class);
    target.mLinearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'mLinearBottom'", LinearLayout.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    // All eight paging controls, a top and a bottom copy of first, previous, next and last, call
    // the same onclick. Any per-button behavior therefore depends on the View passed in.
    view = Utils.findRequiredView(source, R.id.tv_firstPage, "method 'onclick'");
    tvFirstPage = view;
    // The debouncing listener drops a second click delivered in the same frame, even on another
    // debouncing view. For example, tapping next and last together yields one onclick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // Bottom counterpart of the first-page control, wired to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_firstBottomPage, "method 'onclick'");
    tvFirstBottomPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prePage, "method 'onclick'");
    tvPrePage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preBottomPage, "method 'onclick'");
    tvPreBottomPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nextPage, "method 'onclick'");
    tvNextPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nextBottomPage, "method 'onclick'");
    tvNextBottomPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lastPage, "method 'onclick'");
    tvLastPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lastBottomPage, "method 'onclick'");
    tvLastBottomPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberMainFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so the bound/unbound flag changes first.
    this.target = null;

    // Nulling these fields stops the fragment from holding the old view hierarchy after its views
    // are gone.
    target.tvTime = null;
    target.tvMemberConsumeTotal = null;
    target.tvMemberCount = null;
    target.tvMemberAddNum = null;
    target.tvRechargeTotal = null;
    target.tvRechargeConsume = null;
    target.tvOutCirculateMoney = null;
    target.nsvMemberMain = null;
    target.srlMemberMain = null;
    target.evPropation = null;
    target.tvNodata = null;
    target.mTvCurrentPage = null;
    target.mTvCurrentBottomPage = null;
    target.mLinearTop = null;
    target.mLinearBottom = null;
    target.mTvPercent = null;
    target.mTvTotal = null;

    // Each listener is detached before its reference is dropped, because the listener captures
    // target and the view would otherwise keep the fragment reachable.
    tvFirstPage.setOnClickListener(null);
    tvFirstPage = null;
    tvFirstBottomPage.setOnClickListener(null);
    tvFirstBottomPage = null;
    tvPrePage.setOnClickListener(null);
    tvPrePage = null;
    tvPreBottomPage.setOnClickListener(null);
    tvPreBottomPage = null;
    tvNextPage.setOnClickListener(null);
    tvNextPage = null;
    tvNextBottomPage.setOnClickListener(null);
    tvNextBottomPage = null;
    tvLastPage.setOnClickListener(null);
    tvLastPage = null;
    tvLastBottomPage.setOnClickListener(null);
    tvLastBottomPage = null;
  }
}
