/*
 * Connects the views of a selection screen to the fields of a DepartSingleSelectAty and sends
 * clicks on six radio buttons and on the confirm and cancel views to the target's single
 * onViewClicked(View) handler. The constructor looks up every view once and fails at once if one
 * is missing from the source layout. unbind reverses that work by nulling the target's fields and
 * detaching the click listeners. It may run only once, because it uses the cleared target
 * reference to detect a repeat call.
 */
package com.dw.bossreport.app.activity.sale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;

public class DepartSingleSelectAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private DepartSingleSelectAty target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after those fields are nulled; the confirm and cancel views exist only here.
   */
  private View viewRbToday;

  private View viewRbYesToday;

  private View viewRbWeek;

  private View viewRbMonth;

  private View viewRbLastMonth;

  private View viewRbDiy;

  private View viewTvConfirm;

  private View viewTvCancel;

  public DepartSingleSelectAty_ViewBinding(DepartSingleSelectAty target) {
    // Uses the activity window's decor view as the search root, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public DepartSingleSelectAty_ViewBinding(final DepartSingleSelectAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent from source, so
    // a layout missing any of these ids fails here rather than later with a null field.
    target.mRgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'mRgTime'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_today, "field 'mRbToday' and method 'onViewClicked'");
    target.mRbToday = Utils.castView(view, R.id.rb_today, "field 'mRbToday'", RadioButton.class);
    viewRbToday = view;
    // Debouncing drops a repeat click that arrives before the listener re-enables itself, so a
    // quick double tap calls onViewClicked once; the handler tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_yestoday, "field 'mRbYesToday' and method 'onViewClicked'");
    target.mRbYesToday = Utils.castView(view, R.id.rb_yestoday, "field 'mRbYesToday'", RadioButton.class);
    viewRbYesToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_week, "field 'mRbWeek' and method 'onViewClicked'");
    target.mRbWeek = Utils.castView(view, R.id.rb_week, "field 'mRbWeek'", RadioButton.class);
    viewRbWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_month, "field 'mRbMonth' and method 'onViewClicked'");
    target.mRbMonth = Utils.castView(view, R.id.rb_month, "field 'mRbMonth'", RadioButton.class);
    viewRbMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lastMonth, "field 'mRbLastMonth' and method 'onViewClicked'");
    target.mRbLastMonth = Utils.castView(view, R.id.rb_lastMonth, "field 'mRbLastMonth'", RadioButton.class);
    viewRbLastMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_diy, "field 'mRbDiy' and method 'onViewClicked'");
    target.mRbDiy = Utils.castView(view, R.id.rb_diy, "field 'mRbDiy'", RadioButton.class);
    viewRbDiy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContainView = Utils.findRequiredViewAsType(source, R.id.containView, "field 'mContainView'", ViewGroup.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRvDepart = Utils.findRequiredViewAsType(source, R.id.rv_depart, "field 'mRvDepart'", RecyclerView.class);
    target.mLlBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'mLlBrand'", LinearLayout.class);
    target.mRvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'mRvBrand'", RecyclerView.class);
    target.mLinearAll = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'mLinearAll'", LinearLayout.class);
    target.rbUseShop = Utils.findRequiredViewAsType(source, R.id.rb_use_shop, "field 'rbUseShop'", RadioButton.class);
    target.rbAllShop = Utils.findRequiredViewAsType(source, R.id.rb_all_shop, "field 'rbAllShop'", RadioButton.class);
    target.rgShop = Utils.findRequiredViewAsType(source, R.id.rg_shop_state, "field 'rgShop'", RadioGroup.class);
    target.mLlDateSelect = Utils.findRequiredViewAsType(source, R.id.ll_date_select, "field 'mLlDateSelect'", LinearLayout.class);
    target.mLlConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'mLlConfirm'", LinearLayout.class);
    // Confirm and cancel are bound only for clicks; the target gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepartSingleSelectAty target = this.target;
    // Nulling target before anything else makes a second unbind throw here instead of failing on
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgTime = null;
    target.mRbToday = null;
    target.mRbYesToday = null;
    target.mRbWeek = null;
    target.mRbMonth = null;
    target.mRbLastMonth = null;
    target.mRbDiy = null;
    target.mContainView = null;
    target.mEtSearch = null;
    target.mRvDepart = null;
    target.mLlBrand = null;
    target.mRvBrand = null;
    target.mLinearAll = null;
    target.rbUseShop = null;
    target.rbAllShop = null;
    target.rgShop = null;
    target.mLlDateSelect = null;
    target.mLlConfirm = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which hold
    // the target activity.
    viewRbToday.setOnClickListener(null);
    viewRbToday = null;
    viewRbYesToday.setOnClickListener(null);
    viewRbYesToday = null;
    viewRbWeek.setOnClickListener(null);
    viewRbWeek = null;
    viewRbMonth.setOnClickListener(null);
    viewRbMonth = null;
    viewRbLastMonth.setOnClickListener(null);
    viewRbLastMonth = null;
    viewRbDiy.setOnClickListener(null);
    viewRbDiy = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
