/*
 * Links RevenueStreamFilterDialogFragment's fields to views in its inflated layout and routes
 * clicks. The constructor looks up each view by id and assigns it to the target's field; four of
 * them (start time, end time, department name, cancel) also get a DebouncingOnClickListener that
 * forwards to onViewClicked. Those four views are kept in fields so unbind can detach their
 * listeners after nulling every target field.
 */
package com.dw.bossreport.app.dialogFragment;

import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RevenueStreamFilterDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterward marks the binding as cleared.
   */
  private RevenueStreamFilterDialogFragment target;

  /**
   * These fields hold the four clickable views only so unbind can remove their listeners.
   */
  private View view7f0900d9;

  private View view7f0900e0;

  private View view7f0900aa;

  private View view7f090168;

  public RevenueStreamFilterDialogFragment_ViewBinding(final RevenueStreamFilterDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes the lookup fail; the quoted field name is used in that
    // error.
    target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", AppCompatRadioButton.class);
    target.rbYestoday = Utils.findRequiredViewAsType(source, R.id.rb_yestoday, "field 'rbYestoday'", AppCompatRadioButton.class);
    target.rbThreeDay = Utils.findRequiredViewAsType(source, R.id.rb_threeDay, "field 'rbThreeDay'", AppCompatRadioButton.class);
    target.rgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTime'", RadioGroup.class);
    // Fetched and cast in two steps because this view needs both a field and a click listener.
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    view7f0900e0 = view;
    // Repeat clicks in quick succession are filtered before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The department field's clicks also go to onViewClicked, which has no case for its id.
    view = Utils.findRequiredView(source, R.id.et_depart_name, "field 'etDepartName' and method 'onViewClicked'");
    target.etDepartName = Utils.castView(view, R.id.et_depart_name, "field 'etDepartName'", MaterialEditText.class);
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOrderNo = Utils.findRequiredViewAsType(source, R.id.et_orderNo, "field 'etOrderNo'", EditText.class);
    target.etStartMoney = Utils.findRequiredViewAsType(source, R.id.et_start_money, "field 'etStartMoney'", EditText.class);
    target.etEndMoney = Utils.findRequiredViewAsType(source, R.id.et_end_money, "field 'etEndMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener here; tvConfirm's clicks are handled by the RxView subscription in initListener.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RevenueStreamFilterDialogFragment target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbToday = null;
    target.rbYestoday = null;
    target.rbThreeDay = null;
    target.rgTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etDepartName = null;
    target.etOrderNo = null;
    target.etStartMoney = null;
    target.etEndMoney = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.rv = null;

    // The listeners capture target, so removing them keeps the views from holding the fragment.
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
  }
}
