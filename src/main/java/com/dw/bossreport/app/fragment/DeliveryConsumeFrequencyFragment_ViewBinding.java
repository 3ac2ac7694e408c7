/*
 * Binds each view field of DeliveryConsumeFrequencyFragment to its view in the inflated layout,
 * and clears those fields again, as a Butterknife Unbinder. The constructor looks up each view by
 * id under source and casts it to the field's type, and unbind drops every reference afterwards.
 * The constructor must run on the UI thread after the layout exists, and unbind may run only once
 * per binding.
 */
package com.dw.bossreport.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.dw.bossreport.app.view.MyProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliveryConsumeFrequencyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private DeliveryConsumeFrequencyFragment target;

  @UiThread
  public DeliveryConsumeFrequencyFragment_ViewBinding(DeliveryConsumeFrequencyFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails with an exception naming the quoted
    // field if the id is absent under source or the view is not of the given class. A layout
    // change that drops or retypes one of these ids therefore breaks binding at once.
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'rbThree'", RadioButton.class);
    target.rbFour = Utils.findRequiredViewAsType(source, R.id.rb_four, "field 'rbFour'", RadioButton.class);
    target.rbFive = Utils.findRequiredViewAsType(source, R.id.rb_five, "field 'rbFive'", RadioButton.class);
    target.rgFrequency = Utils.findRequiredViewAsType(source, R.id.rg_frequency, "field 'rgFrequency'", RadioGroup.class);
    target.tvSaleFrequencyName = Utils.findRequiredViewAsType(source, R.id.tv_sale_frequency_name, "field 'tvSaleFrequencyName'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvMtPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_mt_people_num, "field 'tvMtPeopleNum'", TextView.class);
    target.pbMtPeople = Utils.findRequiredViewAsType(source, R.id.pb_mt_people, "field 'pbMtPeople'", MyProgressBar.class);
    target.tvMtPercent = Utils.findRequiredViewAsType(source, R.id.tv_mt_percent, "field 'tvMtPercent'", TextView.class);
    target.tvElmPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_elm_people_num, "field 'tvElmPeopleNum'", TextView.class);
    target.pbElmPeople = Utils.findRequiredViewAsType(source, R.id.pb_elm_people, "field 'pbElmPeople'", MyProgressBar.class);
    target.tvElmPercent = Utils.findRequiredViewAsType(source, R.id.tv_elm_percent, "field 'tvElmPercent'", TextView.class);
    // The field names rv and srl differ from their ids. Only the id is used for the lookup; the
    // quoted text just labels the error message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_depart_consume_frequency, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryConsumeFrequencyFragment target = this.target;
    // Reading target and then clearing it before touching the fields makes a repeated unbind throw
    // instead of running again on a stale fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the view hierarchy from the fragment, so fragment code that
    // touches these views after unbind will see null.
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
  }
}
