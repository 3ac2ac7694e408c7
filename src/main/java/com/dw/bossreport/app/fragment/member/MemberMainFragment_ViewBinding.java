/*
 * Wires a MemberMainFragment to its inflated layout. The constructor looks up each required view
 * under source and stores the typed ones in the fragment's fields. It attaches debounced click
 * listeners that forward to the fragment's onclick or onViewClick, and keeps each clickable view
 * in a private field here. unbind reverses this by nulling the fragment's view fields and
 * detaching every listener set, so it belongs after the constructor and a second call throws.
 */
package com.dw.bossreport.app.fragment.member;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.dw.bossreport.app.customerview.EchartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class MemberMainFragment_ViewBinding implements Unbinder {
  private MemberMainFragment target;

  /**
   * Keeps tv_time, which is both a fragment field and a click source, so unbind can detach its
   * listener; each view field below does the same for one other click source.
   */
  private View view2131231757;

  private View view2131230927;

  private View view2131230923;

  private View view2131231614;

  private View view2131231613;

  private View view2131231690;

  private View view2131231689;

  private View view2131231667;

  private View view2131231666;

  private View view2131231629;

  private View view2131231627;

  /**
   * Every lookup is required: Utils throws if source lacks an id or, for typed lookups, finds a
   * view of another class. A layout change that drops or retypes any of these views therefore
   * fails here, when the fragment binds, rather than later on use.
   */
  public MemberMainFragment_ViewBinding(final MemberMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because this
    // view must be kept both as a fragment field and as a listener holder.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onclick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131231757 = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable post for the
    // last handled click has run on the main thread, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // These views are only filled for the fragment to read; they get no listener and so need no
    // private field here.
    target.tvMemberConsumeTotal = Utils.findRequiredViewAsType(source, R.id.tv_member_consume_total, "field 'tvMemberConsumeTotal'", TextView.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
    target.tvMemberAddNum = Utils.findRequiredViewAsType(source, R.id.tv_member_add_num, "field 'tvMemberAddNum'", TextView.class);
    target.tvRechargeTotal = Utils.findRequiredViewAsType(source, R.id.tv_recharge_total, "field 'tvRechargeTotal'", TextView.class);
    target.tvRechargeConsume = Utils.findRequiredViewAsType(source, R.id.tv_recharge_consume, "field 'tvRechargeConsume'", TextView.class);
    target.tvOutCirculateMoney = Utils.findRequiredViewAsType(source, R.id.tv_out_circulate_money, "field 'tvOutCirculateMoney'", TextView.class);
    target.nsvMemberMain = Utils.findRequiredViewAsType(source, R.id.nsv_member_main, "field 'nsvMemberMain'", NestedScrollView.class);
    target.srlMemberMain = Utils.findRequiredViewAsType(source, R.id.srl_member_main, "field 'srlMemberMain'", SmartRefreshLayout.class);
    target.evPropation = Utils.findRequiredViewAsType(source, R.id.ev_consume_proportion, "field 'evPropation'", EchartView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNodata'", TextView.class);
    target.mTvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_currentPage, "field 'mTvCurrentPage'", TextView.class);
    target.mTvCurrentBottomPage = Utils.findRequiredViewAsType(source, R.id.tv_currentBottomPage, "field 'mTvCurrentBottomPage'", TextView.class);
    target.mLinearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'mLinearTop'", LinearLayout.class);
    target.mLinearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'mLinearBottom'", LinearLayout.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    // The previous and next arrows share onViewClick, which receives the clicked view, so that
    // view is the only way it can tell the two arrows apart.
    view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onViewClick'");
    target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClick'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // Eight paging buttons, a top and a bottom copy of first, previous, next and last, are bound
    // for clicks only. They all forward to onclick together with tv_time, and the fragment gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.tv_firstPage, "method 'onclick'");
    view2131231614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_firstBottomPage, "method 'onclick'");
    view2131231613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prePage, "method 'onclick'");
    view2131231690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preBottomPage, "method 'onclick'");
    view2131231689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nextPage, "method 'onclick'");
    view2131231667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nextBottomPage, "method 'onclick'");
    view2131231666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lastPage, "method 'onclick'");
    view2131231629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lastBottomPage, "method 'onclick'");
    view2131231627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  /**
   * Clearing target before anything else makes a second call throw instead of touching
   * already-nulled views.
   */
  @Override
  public void unbind() {
    MemberMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after its layout is dropped; any
    // later access to them inside the fragment must expect null.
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
    target.mImgPre = null;
    target.mImgNext = null;

    // Setting the listener to null removes the anonymous listener, which refers to the fragment,
    // from the view; the field is then nulled so this binding keeps no view either.
    view2131231757.setOnClickListener(null);
    view2131231757 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131231614.setOnClickListener(null);
    view2131231614 = null;
    view2131231613.setOnClickListener(null);
    view2131231613 = null;
    view2131231690.setOnClickListener(null);
    view2131231690 = null;
    view2131231689.setOnClickListener(null);
    view2131231689 = null;
    view2131231667.setOnClickListener(null);
    view2131231667 = null;
    view2131231666.setOnClickListener(null);
    view2131231666 = null;
    view2131231629.setOnClickListener(null);
    view2131231629 = null;
    view2131231627.setOnClickListener(null);
    view2131231627 = null;
  }
}
