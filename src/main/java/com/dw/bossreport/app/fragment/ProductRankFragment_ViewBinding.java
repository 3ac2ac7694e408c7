/*
 * Connects a product-ranking fragment to its inflated layout. The constructor finds each required
 * view in source by id, casts it and stores it in the target's fields, then routes clicks on the
 * previous and next images to the fragment's onViewClick through debouncing listeners. unbind
 * undoes this by clearing every bound field and detaching both listeners, and it may run only
 * once. The constructor must finish before the fragment reads any bound field.
 */
package com.dw.bossreport.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment until unbind; a null value marks the bindings as already cleared.
 */
public class ProductRankFragment_ViewBinding implements Unbinder {
  private ProductRankFragment target;

  /**
   * Kept only so unbind can take the click listener off this exact view.
   */
  private View imgNextView;

  private View imgPreView;

  @UiThread
  public ProductRankFragment_ViewBinding(final ProductRankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // and names the quoted field in the error, so a layout mismatch surfaces here rather than as a
    // later null.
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
    target.mRvDeliveryRank = Utils.findRequiredViewAsType(source, R.id.rv_deliveryRank, "field 'mRvDeliveryRank'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    // Looked up as a plain View because it feeds both the mImgPre field and the click handler,
    // which is why the description names both.
    view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onViewClick'");
    target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    imgPreView = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still pending, so
    // a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both images call the same method, so the passed view is the only thing that tells
        // previous from next.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClick'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductRankFragment target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected while the fragment object
    // lives on.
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
    target.mRvDeliveryRank = null;
    target.mSrlRefresh = null;
    target.mImgPre = null;
    target.mImgNext = null;
    target.mTvTime = null;

    // Each listener captured target, so it is removed explicitly; otherwise the views would keep
    // the fragment reachable.
    imgPreView.setOnClickListener(null);
    imgPreView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
  }
}
