/*
 * Connects ProductRankFragment's view fields to the views of its inflated layout, and routes
 * clicks on the previous arrow, the next arrow and the time label to onViewClick. The constructor
 * must run after the layout exists and before the fragment touches any of these fields. unbind
 * reverses every assignment and detaches the three click listeners. Each lookup carries a field
 * description that appears in the error when a view is missing or has the wrong type.
 */
package com.dw.bossreport.app.fragment.delivery;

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

public class ProductRankFragment_ViewBinding implements Unbinder {

  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private ProductRankFragment target;
  /**
   * Views that were given click listeners, kept so that unbind can remove those listeners.
   */
  private View imgPreListenedView;
  private View imgNextListenedView;
  private View tvTimeListenedView;


  /**
   * The fragment's fields have package access, so this class in the same package assigns them
   * directly. Required lookups throw when an id is absent from view.
   */
  public ProductRankFragment_ViewBinding(ProductRankFragment target, View view) {
    this.target = target;

    target.mTvName1 = Utils.findRequiredViewAsType(view, R.id.tv_name1, "field 'mTvName1'", TextView.class);
    target.mTvName2 = Utils.findRequiredViewAsType(view, R.id.tv_name2, "field 'mTvName2'", TextView.class);
    target.mTvName3 = Utils.findRequiredViewAsType(view, R.id.tv_name3, "field 'mTvName3'", TextView.class);


    target.mTvSaleNum1 = Utils.findRequiredViewAsType(view, R.id.tv_saleNum1, "field 'mTvSaleNum1'", TextView.class);
    target.mTvSaleNum2 = Utils.findRequiredViewAsType(view, R.id.tv_saleNum2, "field 'mTvSaleNum2'", TextView.class);
    target.mTvSaleNum3 = Utils.findRequiredViewAsType(view, R.id.tv_saleNum3, "field 'mTvSaleNum3'", TextView.class);

    target.mTvMoney1= Utils.findRequiredViewAsType(view, R.id.tv_money1, "field 'mTvMoney1'", TextView.class);
    target.mTvMoney2 = Utils.findRequiredViewAsType(view, R.id.tv_money2, "field 'mTvMoney2'", TextView.class);
    target.mTvMoney3 = Utils.findRequiredViewAsType(view, R.id.tv_money3, "field 'mTvMoney3'", TextView.class);

    target.mTvRatio1=Utils.findRequiredViewAsType(view,R.id.tv_ratio1,"field 'mTvRatio1'",TextView.class);
    target.mTvRatio2=Utils.findRequiredViewAsType(view,R.id.tv_ratio2,"field 'mTvRatio2'",TextView.class);
    target.mTvRatio3=Utils.findRequiredViewAsType(view,R.id.tv_ratio3,"field 'mTvRatio3'",TextView.class);


    target.mRvDeliveryRank=Utils.findRequiredViewAsType(view,R.id.rv_deliveryRank,"field 'mRvDeliveryRank'", RecyclerView.class);

    target.mSrlRefresh=Utils.findRequiredViewAsType(view,R.id.srl_refresh,"field 'mSrlRefresh'",SmartRefreshLayout.class);


    // Each clickable view is looked up once, cast for its field and given a
    // DebouncingOnClickListener, which ignores further clicks until the current one is handled.
    // All three call the same onViewClick, which switches on the view id.
    View view2 = Utils.findRequiredView(view, R.id.img_pre, "field 'mImgPre' and method 'onViewClick'");
    target.mImgPre = Utils.castView(view2, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    imgPreListenedView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });


    View view3 = Utils.findRequiredView(view, R.id.img_next, "field 'mImgNext' and method 'onViewClick'");
    target.mImgNext = Utils.castView(view3, R.id.img_next, "field 'mImgNext'", ImageView.class);
    imgNextListenedView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });


    View view4 = Utils.findRequiredView(view, R.id.tv_time, "field 'mTvTime' and method 'onViewClick'");
    target.mTvTime = Utils.castView(view4, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeListenedView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

    // The radio buttons' ids are the same ones the fragment's onCheckedChanged switches on to pick
    // sortFlag.
    target.mRgRank = Utils.findRequiredViewAsType(view, R.id.rg_sigle_rank, "field 'mRgRank'", RadioGroup.class);
    target.mRbMoney = Utils.findRequiredViewAsType(view, R.id.rb_orderBy_money, "field 'mRbMoney'", RadioButton.class);
    target.mRbNum = Utils.findRequiredViewAsType(view, R.id.rb_orderBy_num, "field 'mRbNum'", RadioButton.class);
    target.mRbRatio = Utils.findRequiredViewAsType(view, R.id.rb_orderBy_ratio, "field 'mRbRatio'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ProductRankFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the fragment holds no views once its view is gone.
    target.mTvName1 = null;
    target.mTvName2 = null;
    target.mTvName3 = null;

    target.mTvSaleNum1 = null;
    target.mTvSaleNum2 = null;
    target.mTvSaleNum3 = null;

    target.mTvMoney1 = null;
    target.mTvMoney2 = null;
    target.mTvMoney3 = null;

    target.mTvRatio1=null;
    target.mTvRatio2=null;
    target.mTvRatio3=null;


    target.mRvDeliveryRank = null;

    target.mSrlRefresh=null;

    target.mImgPre = null;
    target.mImgNext = null;
    target.mTvTime = null;

    target.mRgRank = null;
    target.mRbMoney = null;
    target.mRbNum = null;
    target.mRbRatio = null;


    // Removing the listeners stops the views from reaching the fragment through these callbacks.
    imgPreListenedView.setOnClickListener(null);
    imgPreListenedView = null;
    imgNextListenedView.setOnClickListener(null);
    imgNextListenedView = null;
    tvTimeListenedView.setOnClickListener(null);
    tvTimeListenedView = null;


  }
}
