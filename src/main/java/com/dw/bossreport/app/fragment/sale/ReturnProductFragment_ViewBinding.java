/*
 * Binds the six ReturnProductFragment fields to views of its layout through ButterKnife. Clicks on
 * the previous arrow, the next arrow and the time label all go to the fragment's onViewClick,
 * which tells them apart by id. unbind clears the fields and removes all three listeners, and it
 * may be called only once.
 */
package com.dw.bossreport.app.fragment.sale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReturnProductFragment_ViewBinding implements Unbinder {
  private ReturnProductFragment target;

  /**
   * Each clickable view is kept here so unbind can detach its listener after the fragment fields
   * have been set to null.
   */
  private View imgPreClickedView;

  private View imgNextClickedView;

  private View tvTimeClickedView;

  public ReturnProductFragment_ViewBinding(final ReturnProductFragment target, View source) {
    this.target = target;

    View view;
    // Views without handlers are looked up and type-checked in one call; a missing or mistyped id
    // throws, and the message names the field.
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_returnTitle, "field 'mLinearTitle'", LinearLayout.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvReturnProduct = Utils.findRequiredViewAsType(source, R.id.rv_returnProduct, "field 'mRvReturnProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onViewClick'");
    target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    imgPreClickedView = view;
    // Debouncing drops taps that arrive in quick succession, so one burst of taps does not move
    // the date several days.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClick'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
    imgNextClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnProductFragment target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearTitle = null;
    target.mSrlRefresh = null;
    target.mRvReturnProduct = null;
    target.mImgPre = null;
    target.mImgNext = null;
    target.mTvTime = null;

    // Detaching each listener drops the fragment reference its anonymous listener holds.
    imgPreClickedView.setOnClickListener(null);
    imgPreClickedView = null;
    imgNextClickedView.setOnClickListener(null);
    imgNextClickedView = null;
    tvTimeClickedView.setOnClickListener(null);
    tvTimeClickedView = null;
  }
}
