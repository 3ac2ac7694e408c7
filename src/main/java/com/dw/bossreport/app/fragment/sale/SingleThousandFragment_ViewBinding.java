/*
 * Wires SingleThousandFragment's view fields to the views in its layout and routes clicks to
 * onViewClick. The constructor finds each required id in source, casts it to the field's type and
 * assigns it. For six of those views it also keeps the view and installs a
 * DebouncingOnClickListener that forwards to target.onViewClick. unbind undoes this: it nulls
 * every bound field, removes and drops each kept listener, and clears target so a second call
 * throws.
 */
package com.dw.bossreport.app.fragment.sale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleThousandFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private SingleThousandFragment target;

  /**
   * Kept only so unbind can remove the click listener; the five View fields below serve the same
   * purpose for their views.
   */
  private View viewTitleAccount;

  private View viewTitleNum;

  private View viewTitleThousand;

  private View viewImgPre;

  private View viewImgNext;

  private View viewTime;

  /**
   * Each lookup is a required one that throws with the quoted field description if an id is
   * missing from source or has the wrong type. The layout must therefore contain all eleven ids.
   */
  public SingleThousandFragment_ViewBinding(final SingleThousandFragment target, View source) {
    this.target = target;

    View view;
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_thousandTitle, "field 'mLinearTitle'", LinearLayout.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mTvLks = Utils.findRequiredViewAsType(source, R.id.tv_lks, "field 'mTvLks'", TextView.class);
    target.mRgThousand = Utils.findRequiredViewAsType(source, R.id.rg_thousand, "field 'mRgThousand'", RadioGroup.class);
    target.mRvThousand = Utils.findRequiredViewAsType(source, R.id.rv_thousand, "field 'mRvThousand'", RecyclerView.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_account, "field 'tvAccount' and method 'onViewClick'");
    target.tvAccount = Utils.castView(view, R.id.tv_title_account, "field 'tvAccount'", TextView.class);
    viewTitleAccount = view;
    // The debouncing listener suppresses clicks in quick succession, so a fast double tap on a
    // header does not flip its sort twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_num, "field 'tvNum' and method 'onViewClick'");
    target.tvNum = Utils.castView(view, R.id.tv_title_num, "field 'tvNum'", TextView.class);
    viewTitleNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_thousand, "field 'tvThousand' and method 'onViewClick'");
    target.tvThousand = Utils.castView(view, R.id.tv_title_thousand, "field 'tvThousand'", TextView.class);
    viewTitleThousand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onViewClick'");
    target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    viewImgPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClick'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
    viewImgNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SingleThousandFragment target = this.target;
    // A second unbind finds target already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearTitle = null;
    target.mSrlRefresh = null;
    target.mTvLks = null;
    target.mRgThousand = null;
    target.mRvThousand = null;
    target.tvAccount = null;
    target.tvNum = null;
    target.tvThousand = null;
    target.mImgPre = null;
    target.mImgNext = null;
    target.mTvTime = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the fragment.
    viewTitleAccount.setOnClickListener(null);
    viewTitleAccount = null;
    viewTitleNum.setOnClickListener(null);
    viewTitleNum = null;
    viewTitleThousand.setOnClickListener(null);
    viewTitleThousand = null;
    viewImgPre.setOnClickListener(null);
    viewImgPre = null;
    viewImgNext.setOnClickListener(null);
    viewImgNext = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
  }
}
