/*
 * Connects a consumption-frequency fragment to its inflated layout and later disconnects it. The
 * constructor resolves five radio buttons and their group, the count and percentage labels, two
 * progress bars, a list and a refresh container from the source view. Each one is type-checked and
 * assigned to a fragment field. The previous arrow, next arrow and time label get debounced click
 * listeners that all forward to the fragment's onViewClick. unbind nulls each assigned field and
 * removes those listeners, and it must not run twice.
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
import com.dw.bossreport.widget.MyProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

//消费频次
public class DeliveryConsumeFrequencyFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind; a null value means unbind has already run.
   */
  private DeliveryConsumeFrequencyFragment target;

  /**
   * References to the clickable views outlive the fragment's fields so their listeners can be
   * removed during unbind.
   */
  private View imgPreView;
  private View imgNextView;
  private View tvTimeView;

  public DeliveryConsumeFrequencyFragment_ViewBinding(final DeliveryConsumeFrequencyFragment target,
      View source) {
    this.target = target;

    View view;
    // Each radio button gets its own field as well as the group bound below, so the fragment can
    // read individual buttons and the group's checked state.
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'rbThree'", RadioButton.class);
    target.rbFour = Utils.findRequiredViewAsType(source, R.id.rb_four, "field 'rbFour'", RadioButton.class);
    target.rbFive = Utils.findRequiredViewAsType(source, R.id.rb_five, "field 'rbFive'", RadioButton.class);
    target.rgFrequency = Utils.findRequiredViewAsType(source, R.id.rg_frequency, "field 'rgFrequency'", RadioGroup.class);
    target.tvSaleFrequencyName = Utils.findRequiredViewAsType(source, R.id.tv_sale_frequency_name, "field 'tvSaleFrequencyName'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvMtPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_mt_people_num, "field 'tvMtPeopleNum'", TextView.class);
    // Both progress bars must be MyProgressBar instances; a layout with a different widget type at
    // this id fails the cast check with an exception.
    target.pbMtPeople = Utils.findRequiredViewAsType(source, R.id.pb_mt_people, "field 'pbMtPeople'", MyProgressBar.class);
    target.tvMtPercent = Utils.findRequiredViewAsType(source, R.id.tv_mt_percent, "field 'tvMtPercent'", TextView.class);
    target.tvElmPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_elm_people_num, "field 'tvElmPeopleNum'", TextView.class);
    target.pbElmPeople = Utils.findRequiredViewAsType(source, R.id.pb_elm_people, "field 'pbElmPeople'", MyProgressBar.class);
    target.tvElmPercent = Utils.findRequiredViewAsType(source, R.id.tv_elm_percent, "field 'tvElmPercent'", TextView.class);
    // The field names differ from the ids, and the description string names the field so lookup
    // errors point at it.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_depart_consume_frequency, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl'", SmartRefreshLayout.class);
    // This id is both a field and a click target, so the view is looked up once and reused for the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onViewClick'");
    target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
    imgPreView = view;
    // The clicked view is passed through, so onViewClick receives whichever of the three views
    // fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClick'");
    target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The time label is bound last but is handled in the same way as the arrows.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work.
    DeliveryConsumeFrequencyFragment target = this.target;
    // Calling unbind a second time throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset to null, so the fragment does not keep the
    // layout's views after unbinding.
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.rbFour = null;
    target.rbFive = null;
    target.rgFrequency = null;
    target.tvSaleFrequencyName = null;
    target.tvPeopleNum = null;
    target.tvMtPeopleNum = null;
    target.pbMtPeople = null;
    target.tvMtPercent = null;
    target.tvElmPeopleNum = null;
    target.pbElmPeople = null;
    target.tvElmPercent = null;
    target.rv = null;
    target.srl = null;
    target.mImgPre = null;
    target.mImgNext = null;
    target.mTvTime = null;

    // Removing the listeners means later clicks no longer reach the fragment, and each saved view
    // reference is then dropped.
    imgPreView.setOnClickListener(null);
    imgPreView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
