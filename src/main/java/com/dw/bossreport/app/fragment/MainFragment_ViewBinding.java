/*
 * Binds the views of a MainFragment's inflated layout onto the fragment's fields through
 * ButterKnife's Utils helpers, and routes clicks on five of those views to the fragment's single
 * onViewClick handler. The constructor does every lookup in one pass over the source view, so the
 * layout must already contain all the listed ids, and the fragment can read its fields only after
 * construction finishes. The binding keeps the fragment and the five clickable views so that
 * unbind can later null every bound field and detach the listeners. unbind works once; a second
 * call throws.
 */
package com.dw.bossreport.app.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so whoever holds this object can release all bindings with one unbind call.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the sign that bindings were
   * already cleared.
   */
  private MainFragment target;

  /**
   * The five View fields keep only the clickable views, because unbind needs a handle on each to
   * remove its listener; views that are only assigned into the fragment need no reference here.
   */
  private View view2131231757;

  private View view2131230927;

  private View view2131231208;

  private View view2131230923;

  private View view2131231205;

  /**
   * Each lookup is a required one, which throws if the id is absent from source, and the quoted
   * string names the field (and method) for that error. Lookups run in order, so a failure part
   * way leaves the earlier fields of target already assigned.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // For a clickable view the plain View is fetched first and then cast into the field, so the
    // same instance both fills mTvTime and receives the listener stored in the matching view
    // field.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view2131231757 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // shared across all such listeners, so a rapid double tap on any of the five views reaches
    // onViewClick once. Every listener passes its own view as v, so the handler must tell the
    // sources apart from v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together; the cast throws if the view
    // under that id is not of the given class, for example if tv_money were declared as an
    // ImageView in the layout.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvCompareMoney = Utils.findRequiredViewAsType(source, R.id.tv_compareMoney, "field 'mTvCompareMoney'", TextView.class);
    target.mTvCompareName = Utils.findRequiredViewAsType(source, R.id.tv_compareName, "field 'mTvCompareName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvCompareCount = Utils.findRequiredViewAsType(source, R.id.tv_compareCount, "field 'mTvCompareCount'", TextView.class);
    target.mTvSingleMoney = Utils.findRequiredViewAsType(source, R.id.tv_singleMoney, "field 'mTvSingleMoney'", TextView.class);
    target.mTvCompareSingleMoney = Utils.findRequiredViewAsType(source, R.id.tv_compareSingleMoney, "field 'mTvCompareSingleMoney'", TextView.class);
    target.mTvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountMoney, "field 'mTvDiscountMoney'", TextView.class);
    target.mTvCompareDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_compareDiscountMoney, "field 'mTvCompareDiscountMoney'", TextView.class);
    target.mTvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_realMoney, "field 'mTvRealMoney'", TextView.class);
    target.mTvCompareRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_compareRealMoney, "field 'mTvCompareRealMoney'", TextView.class);
    target.mImgUpOrDown = Utils.findRequiredViewAsType(source, R.id.img_upOrDown, "field 'mImgUpOrDown'", ImageView.class);
    target.mImgCountUpOrDown = Utils.findRequiredViewAsType(source, R.id.img_countUpOrDown, "field 'mImgCountUpOrDown'", ImageView.class);
    target.mImgMoneyUpOrDown = Utils.findRequiredViewAsType(source, R.id.img_moneyUpOrDown, "field 'mImgMoneyUpOrDown'", ImageView.class);
    target.mImgDiscountUpOrDown = Utils.findRequiredViewAsType(source, R.id.img_disCountUpOrDown, "field 'mImgDiscountUpOrDown'", ImageView.class);
    target.mImgRealMoneyUpOrDown = Utils.findRequiredViewAsType(source, R.id.img_realMoneyUpOrDown, "field 'mImgRealMoneyUpOrDown'", ImageView.class);
    target.mRvPaymethod = Utils.findRequiredViewAsType(source, R.id.rv_payMethod, "field 'mRvPaymethod'", RecyclerView.class);
    target.mRvTakeaway = Utils.findRequiredViewAsType(source, R.id.rv_takeaway, "field 'mRvTakeaway'", RecyclerView.class);
    target.mRvPaymethodDetail = Utils.findRequiredViewAsType(source, R.id.rv_paymethodDetail, "field 'mRvPaymethodDetail'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    // Same pattern as the time view: img_pre is bound, stored for unbind and sent to onViewClick.
    view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onViewClick'");
    target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // img_next also calls onViewClick, so the handler receives either arrow view and picks the
    // action from v.
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClick'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvDinner = Utils.findRequiredViewAsType(source, R.id.tv_dinner, "field 'mTvDinner'", TextView.class);
    target.mRvDinnerMode = Utils.findRequiredViewAsType(source, R.id.rv_dinnerMode, "field 'mRvDinnerMode'", RecyclerView.class);
    target.mTvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'mTvStoreNum'", TextView.class);
    // llStoreNum is fetched with findRequiredView and no cast, so any view type under ll_store_num
    // is accepted; the last binding, rlMainData1, works the same way.
    target.llStoreNum = Utils.findRequiredView(source, R.id.ll_store_num, "field 'llStoreNum'");
    target.tvZmdsValue = Utils.findRequiredViewAsType(source, R.id.tv_zmds_value, "field 'tvZmdsValue'", TextView.class);
    target.tvYymdsValue = Utils.findRequiredViewAsType(source, R.id.tv_yymds_value, "field 'tvYymdsValue'", TextView.class);
    target.tvWyymdsValue = Utils.findRequiredViewAsType(source, R.id.tv_wyymds_value, "field 'tvWyymdsValue'", TextView.class);
    target.mTvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'mTvAttribute'", TextView.class);
    target.mRvAttributeAccount = Utils.findRequiredViewAsType(source, R.id.rv_attribute, "field 'mRvAttributeAccount'", RecyclerView.class);
    target.mTvCountCompareName = Utils.findRequiredViewAsType(source, R.id.tv_countCompareName, "field 'mTvCountCompareName'", TextView.class);
    target.mTvMoneyCompareName = Utils.findRequiredViewAsType(source, R.id.tv_moneyCompareName, "field 'mTvMoneyCompareName'", TextView.class);
    target.mTvDiscountCompareName = Utils.findRequiredViewAsType(source, R.id.tv_disCountCompareName, "field 'mTvDiscountCompareName'", TextView.class);
    target.mTvRealMoneyCompareName = Utils.findRequiredViewAsType(source, R.id.tv_realMoneyCompareName, "field 'mTvRealMoneyCompareName'", TextView.class);
    target.mLinear1 = Utils.findRequiredViewAsType(source, R.id.linear_1, "field 'mLinear1'", LinearLayout.class);
    target.mLinear2 = Utils.findRequiredViewAsType(source, R.id.linear_2, "field 'mLinear2'", LinearLayout.class);
    target.mLinear3 = Utils.findRequiredViewAsType(source, R.id.linear_3, "field 'mLinear3'", LinearLayout.class);
    target.mLinear4 = Utils.findRequiredViewAsType(source, R.id.linear_4, "field 'mLinear4'", LinearLayout.class);
    target.llDiscountDetail = Utils.findRequiredViewAsType(source, R.id.ll_discount_detail, "field 'llDiscountDetail'", LinearLayout.class);
    // The two check boxes are only bound here; no listener is attached to them in this class.
    target.cbDiscount = Utils.findRequiredViewAsType(source, R.id.cb_discount_expand, "field 'cbDiscount'", CheckBox.class);
    target.cbActuallyIncome = Utils.findRequiredViewAsType(source, R.id.cb_actually_expand, "field 'cbActuallyIncome'", CheckBox.class);
    // rlDiscount and rlActuallyIncome are the last two clickable views, both RelativeLayouts whose
    // clicks also go to onViewClick.
    view = Utils.findRequiredView(source, R.id.rl_discount, "field 'rlDiscount' and method 'onViewClick'");
    target.rlDiscount = Utils.castView(view, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    view2131231208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_actually_income, "field 'rlActuallyIncome' and method 'onViewClick'");
    target.rlActuallyIncome = Utils.castView(view, R.id.rl_actually_income, "field 'rlActuallyIncome'", RelativeLayout.class);
    view2131231205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The radio group and its two buttons are bound without listeners; any change handling for
    // them has to be set on the fragment side.
    target.mRgIncomeDetail = Utils.findRequiredViewAsType(source, R.id.rg_actually_income, "field 'mRgIncomeDetail'", RadioGroup.class);
    target.mRbActuallyIncome = Utils.findRequiredViewAsType(source, R.id.rb_actually_income, "field 'mRbActuallyIncome'", RadioButton.class);
    target.mRbOtherIncome = Utils.findRequiredViewAsType(source, R.id.rb_other_income, "field 'mRbOtherIncome'", RadioButton.class);
    target.mRvDiscountDetail = Utils.findRequiredViewAsType(source, R.id.rv_discount_detail, "field 'mRvDiscountDetail'", RecyclerView.class);
    target.mRvIncomeDetail = Utils.findRequiredViewAsType(source, R.id.rv_income_detail, "field 'mRvIncomeDetail'", RecyclerView.class);
    // mRlIncomeDetail is cast to LinearLayout, so the layout must declare a LinearLayout or
    // subclass under rl_actually_income_detail or binding fails.
    target.mRlIncomeDetail = Utils.findRequiredViewAsType(source, R.id.rl_actually_income_detail, "field 'mRlIncomeDetail'", LinearLayout.class);
    target.tvCupAmount = Utils.findRequiredViewAsType(source, R.id.tv_cup_amount, "field 'tvCupAmount'", TextView.class);
    target.llCupAmount = Utils.findRequiredViewAsType(source, R.id.ll_cup_amount, "field 'llCupAmount'", LinearLayout.class);
    target.tvCupAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_cup_amount_value, "field 'tvCupAmountValue'", TextView.class);
    target.tvCupAverage = Utils.findRequiredViewAsType(source, R.id.tv_cup_average_value, "field 'tvCupAverage'", TextView.class);
    target.tvAvgYyeDesc = Utils.findRequiredViewAsType(source, R.id.tvAvgYyeDesc, "field 'tvAvgYyeDesc'", TextView.class);
    target.tvAvgYye = Utils.findRequiredViewAsType(source, R.id.tvAvgYye, "field 'tvAvgYye'", TextView.class);
    target.rlMainData1 = Utils.findRequiredView(source, R.id.rlMainData1, "field 'rlMainData1'");
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before any clearing, so a second unbind call
    // hits the null check and throws IllegalStateException rather than clearing twice.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set on the fragment is nulled so the fragment stops holding the
    // views; any fragment code that reads these fields afterwards sees null.
    target.mTvTime = null;
    target.mTvMoney = null;
    target.mTvCompareMoney = null;
    target.mTvCompareName = null;
    target.mTvCount = null;
    target.mTvCompareCount = null;
    target.mTvSingleMoney = null;
    target.mTvCompareSingleMoney = null;
    target.mTvDiscountMoney = null;
    target.mTvCompareDiscountMoney = null;
    target.mTvRealMoney = null;
    target.mTvCompareRealMoney = null;
    target.mImgUpOrDown = null;
    target.mImgCountUpOrDown = null;
    target.mImgMoneyUpOrDown = null;
    target.mImgDiscountUpOrDown = null;
    target.mImgRealMoneyUpOrDown = null;
    target.mRvPaymethod = null;
    target.mRvTakeaway = null;
    target.mRvPaymethodDetail = null;
    target.mNestedScrollView = null;
    target.mSrlRefresh = null;
    target.mImgPre = null;
    target.mImgNext = null;
    target.mTvDinner = null;
    target.mRvDinnerMode = null;
    target.mTvStoreNum = null;
    target.llStoreNum = null;
    target.tvZmdsValue = null;
    target.tvYymdsValue = null;
    target.tvWyymdsValue = null;
    target.mTvAttribute = null;
    target.mRvAttributeAccount = null;
    target.mTvCountCompareName = null;
    target.mTvMoneyCompareName = null;
    target.mTvDiscountCompareName = null;
    target.mTvRealMoneyCompareName = null;
    target.mLinear1 = null;
    target.mLinear2 = null;
    target.mLinear3 = null;
    target.mLinear4 = null;
    target.llDiscountDetail = null;
    target.cbDiscount = null;
    target.cbActuallyIncome = null;
    target.rlDiscount = null;
    target.rlActuallyIncome = null;
    target.mRgIncomeDetail = null;
    target.mRbActuallyIncome = null;
    target.mRbOtherIncome = null;
    target.mRvDiscountDetail = null;
    target.mRvIncomeDetail = null;
    target.mRlIncomeDetail = null;
    target.tvCupAmount = null;
    target.llCupAmount = null;
    target.tvCupAmountValue = null;
    target.tvCupAverage = null;
    target.tvAvgYyeDesc = null;
    target.tvAvgYye = null;
    target.rlMainData1 = null;

    // Each clickable view has its listener removed before its reference is dropped, since this
    // field is the only handle to it here; the anonymous listener captures the fragment, so
    // clearing it stops the view from keeping the fragment reachable.
    view2131231757.setOnClickListener(null);
    view2131231757 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131231208.setOnClickListener(null);
    view2131231208 = null;
    view2131231205.setOnClickListener(null);
    view2131231205 = null;
  }
}
