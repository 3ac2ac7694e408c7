/*
 * Binds the views of the time, department and brand filter screen for ButterKnife. The constructor
 * finds each required view under the source root and stores it in a FilterAty field. Six time
 * radio buttons and the confirm and cancel views get debounced click listeners that all forward to
 * target.onViewClicked. The shop radio group, its buttons and the list views are only assigned,
 * with no listener. unbind clears the fields, detaches the eight listeners and may run only once.
 */
package com.dw.bossreport.app.activity;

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

public class FilterAty_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private FilterAty target;
    /**
     * These eight references exist so unbind can remove the click listeners. The confirm and
     * cancel views are reachable only through them, because the activity has no field for them.
     */
    private View view2131231162;
    private View view2131231170;
    private View view2131231168;
    private View view2131231148;
    private View view2131231147;
    private View view2131231140;
    private View view2131231536;
    private View view2131231523;

    public FilterAty_ViewBinding(FilterAty target) {
        // Looks up ids across the window's decor view, so it must run after the content view is
        // set. A missing id makes the first lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public FilterAty_ViewBinding(final FilterAty target, View source) {
        this.target = target;
        // Throws IllegalStateException if rg_time is missing or is not a RadioGroup, and the
        // quoted text names the field in the message.
        target.mRgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'mRgTime'", RadioGroup.class);
        // The view is found untyped first because it is stored both as a field and as a click
        // source, then cast to RadioButton.
        View view = Utils.findRequiredView(source, R.id.rb_today, "field 'mRbToday' and method 'onViewClicked'");
        target.mRbToday = Utils.castView(view, R.id.rb_today, "field 'mRbToday'", RadioButton.class);
        this.view2131231162 = view;
        // The debouncing listener ignores a click that follows another right away, so one tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dw.bossreport.app.activity.FilterAty_ViewBinding.1
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                // Every bound click goes to this one method, so FilterAty must branch on the id of
                // the view passed in.
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.rb_yestoday, "field 'mRbYesToday' and method 'onViewClicked'");
        target.mRbYesToday = Utils.castView(view2, R.id.rb_yestoday, "field 'mRbYesToday'", RadioButton.class);
        this.view2131231170 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dw.bossreport.app.activity.FilterAty_ViewBinding.2
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.rb_week, "field 'mRbWeek' and method 'onViewClicked'");
        target.mRbWeek = Utils.castView(view3, R.id.rb_week, "field 'mRbWeek'", RadioButton.class);
        this.view2131231168 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dw.bossreport.app.activity.FilterAty_ViewBinding.3
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.rb_month, "field 'mRbMonth' and method 'onViewClicked'");
        target.mRbMonth = Utils.castView(view4, R.id.rb_month, "field 'mRbMonth'", RadioButton.class);
        this.view2131231148 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dw.bossreport.app.activity.FilterAty_ViewBinding.4
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.rb_lastMonth, "field 'mRbLastMonth' and method 'onViewClicked'");
        target.mRbLastMonth = Utils.castView(view5, R.id.rb_lastMonth, "field 'mRbLastMonth'", RadioButton.class);
        this.view2131231147 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dw.bossreport.app.activity.FilterAty_ViewBinding.5
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.rb_diy, "field 'mRbDiy' and method 'onViewClicked'");
        target.mRbDiy = Utils.castView(view6, R.id.rb_diy, "field 'mRbDiy'", RadioButton.class);
        this.view2131231140 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dw.bossreport.app.activity.FilterAty_ViewBinding.6
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views are only assigned, with no click listener. The rest of the shop
        // radio group's behavior is up to the activity.
        target.mContainView = Utils.findRequiredViewAsType(source, R.id.containView, "field 'mContainView'", ViewGroup.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRvDepart = Utils.findRequiredViewAsType(source, R.id.rv_depart, "field 'mRvDepart'", RecyclerView.class);
        target.mLlBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'mLlBrand'", LinearLayout.class);
        target.mRvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'mRvBrand'", RecyclerView.class);
        target.mLinearAll = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'mLinearAll'", LinearLayout.class);
        // Throws if rb_use_shop is missing or is not a RadioButton.
        target.rbUseShop = Utils.findRequiredViewAsType(source, R.id.rb_use_shop, "field 'rbUseShop'", RadioButton.class);
        target.rbAllShop = Utils.findRequiredViewAsType(source, R.id.rb_all_shop, "field 'rbAllShop'", RadioButton.class);
        target.rgShop = Utils.findRequiredViewAsType(source, R.id.rg_shop_state, "field 'rgShop'", RadioGroup.class);
        // Stored as a plain View with no cast, so any view type with id ll_date is accepted.
        target.ll_date = Utils.findRequiredView(source, R.id.ll_date, "field 'll_date'");
        // Bound for its click only, and before tv_cancel; unbind detaches the two in the same
        // order.
        View view7 = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        this.view2131231536 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dw.bossreport.app.activity.FilterAty_ViewBinding.7
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        this.view2131231523 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dw.bossreport.app.activity.FilterAty_ViewBinding.8
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // A local copy lets the binding's own target be cleared before the activity fields are
        // reset.
        FilterAty target = this.target;
        if (target == null) {
            // Reached if unbind is called a second time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so an unbind call made while this one runs throws instead of running
        // again.
        this.target = null;
        // Resetting each view field to null keeps the activity from holding on to views after the
        // binding is released.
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
        target.ll_date = null;
        // The listener is detached before the reference is dropped, so a view that is still alive
        // cannot call into the activity after unbind.
        this.view2131231162.setOnClickListener(null);
        this.view2131231162 = null;
        this.view2131231170.setOnClickListener(null);
        this.view2131231170 = null;
        this.view2131231168.setOnClickListener(null);
        this.view2131231168 = null;
        this.view2131231148.setOnClickListener(null);
        this.view2131231148 = null;
        this.view2131231147.setOnClickListener(null);
        this.view2131231147 = null;
        this.view2131231140.setOnClickListener(null);
        this.view2131231140 = null;
        // The confirm and cancel views are cleared last, matching the order in which the
        // constructor bound them.
        this.view2131231536.setOnClickListener(null);
        this.view2131231536 = null;
        this.view2131231523.setOnClickListener(null);
        this.view2131231523 = null;
    }
}
