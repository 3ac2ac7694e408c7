/*
 * Connects SingleRankFragment's fields to views found by id in the inflated layout, and routes
 * clicks on the previous arrow, the next arrow and the time label to onViewClick. Every lookup is
 * required, so a missing id or a view of the wrong type fails during binding rather than later.
 * unbind undoes this work once: it clears every field and click listener, and a second call
 * throws.
 */
package com.dw.bossreport.app.fragment.sale;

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

public class SingleRankFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as cleared.
   */
  private SingleRankFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View imgPreView;
  private View imgNextView;
  private View tvTimeView;

  public SingleRankFragment_ViewBinding(SingleRankFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the given field description, if the id is absent or the
    // view is not of the requested class.
    target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'mTvName3'", TextView.class);
    target.mTvSaleNum1 = Utils.findRequiredViewAsType(source, R.id.tv_saleNum1, "field 'mTvSaleNum1'", TextView.class);
    target.mTvSaleNum2 = Utils.findRequiredViewAsType(source, R.id.tv_saleNum2, "field 'mTvSaleNum2'", TextView.class);
    target.mTvSaleNum3 = Utils.findRequiredViewAsType(source, R.id.tv_saleNum3, "field 'mTvSaleNum3'", TextView.class);
    target.mTvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'mTvMoney1'", TextView.class);
    target.mTvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'mTvMoney2'", TextView.class);
    target.mTvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'mTvMoney3'", TextView.class);
    target.mTvRatio1 = Utils.findRequiredViewAsType(source, R.id.tv_ratio1, "field 'mTvRatio1'", TextView.class);
    target.mTvRatio2 = Utils.findRequiredViewAsType(source, R.id.tv_ratio2, "field 'mTvRatio2'", TextView.class);
    target.mTvRatio3 = Utils.findRequiredViewAsType(source, R.id.tv_ratio3, "field 'mTvRatio3'", TextView.class);
    target.mRvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'mRvRank'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    View view;
    // Found once and then cast, so the same view serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onViewClick'");
    target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    imgPreView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap does not run
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target here is the constructor parameter captured by the listener, so the listener holds
        // the fragment until it is removed.
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClick'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mRgRank = Utils.findRequiredViewAsType(source, R.id.rg_sigle_rank, "field 'mRgRank'", RadioGroup.class);
    target.mRbMoney = Utils.findRequiredViewAsType(source, R.id.rb_orderBy_money, "field 'mRbMoney'", RadioButton.class);
    target.mRbNum = Utils.findRequiredViewAsType(source, R.id.rb_orderBy_num, "field 'mRbNum'", RadioButton.class);
    target.mRbRatio = Utils.findRequiredViewAsType(source, R.id.rb_orderBy_ratio, "field 'mRbRatio'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SingleRankFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call trips the guard above.
    this.target = null;

    // Releases every view reference that the constructor set on the fragment.
    target.mTvName1 = null;
    target.mTvName2 = null;
    target.mTvName3 = null;
    target.mTvSaleNum1 = null;
    target.mTvSaleNum2 = null;
    target.mTvSaleNum3 = null;
    target.mTvMoney1 = null;
    target.mTvMoney2 = null;
    target.mTvMoney3 = null;
    target.mTvRatio1 = null;
    target.mTvRatio2 = null;
    target.mTvRatio3 = null;
    target.mRvRank = null;
    target.mSrlRefresh = null;
    target.mImgPre = null;
    target.mImgNext = null;
    target.mTvTime = null;
    target.mRgRank = null;
    target.mRbMoney = null;
    target.mRbNum = null;
    target.mRbRatio = null;

    // Removing each listener drops the fragment reference that the listener captured.
    imgPreView.setOnClickListener(null);
    imgPreView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
