/*
 * Binds the brand-filter activity's views for ButterKnife. The constructor finds each required
 * view by id under the source root and writes it into the matching BrandFilterAty field. It also
 * gives six radio buttons and the cancel and confirm views a debounced click listener, and each
 * listener forwards to target.onclick. unbind reverses this: it clears the fields, detaches the
 * listeners and drops the references, and it may run only once per binding.
 */
package com.dw.bossreport.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;

public class BrandFilterAty_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; a null value is how a second unbind is detected.
     */
    private BrandFilterAty target;
    /**
     * Each view field keeps a view that got a click listener, so unbind can detach that listener
     * later. The cancel and confirm views are held only here, because the activity has no field
     * for them.
     */
    private View view2131231140;
    private View view2131231148;
    private View view2131231168;
    private View view2131231147;
    private View view2131231162;
    private View view2131231170;
    private View view2131231536;
    private View view2131231523;

    public BrandFilterAty_ViewBinding(BrandFilterAty target) {
        // Searches the whole window's decor view, so the activity's content must already be set.
        // Otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public BrandFilterAty_ViewBinding(final BrandFilterAty target, View source) {
        this.target = target;
        // Throws IllegalStateException if rv_brand is missing or is not a RecyclerView. The quoted
        // text names the field in that error message.
        target.mRvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'mRvBrand'", RecyclerView.class);
        target.mRvBrandDepart = Utils.findRequiredViewAsType(source, R.id.rv_brandDepart, "field 'mRvBrandDepart'", RecyclerView.class);
        target.mLlDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'mLlDate'", LinearLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRgDate = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'mRgDate'", RadioGroup.class);
        // The view is looked up untyped and cast separately because it serves as both a field and
        // a click source; the description string covers both uses.
        View view = Utils.findRequiredView(source, R.id.rb_today, "field 'mRbToday' and method 'onclick'");
        // castView throws if rb_today is not a RadioButton, and the cast is named after the field
        // for that error.
        target.mRbToday = Utils.castView(view, R.id.rb_today, "field 'mRbToday'", RadioButton.class);
        this.view2131231162 = view;
        // The debouncing base class drops a click that comes right after another one, so a double
        // tap does not call onclick twice.
        view.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dw.bossreport.app.activity.BrandFilterAty_ViewBinding.1
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                // All eight listeners call the same onclick, so the activity must tell the buttons
                // apart by the id of the view passed in.
                target.onclick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.rb_yestoday, "field 'mRbYestoday' and method 'onclick'");
        target.mRbYestoday = Utils.castView(view2, R.id.rb_yestoday, "field 'mRbYestoday'", RadioButton.class);
        this.view2131231170 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dw.bossreport.app.activity.BrandFilterAty_ViewBinding.2
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.rb_week, "field 'mRbWeek' and method 'onclick'");
        target.mRbWeek = Utils.castView(view3, R.id.rb_week, "field 'mRbWeek'", RadioButton.class);
        this.view2131231168 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dw.bossreport.app.activity.BrandFilterAty_ViewBinding.3
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.rb_month, "field 'mRbMonth' and method 'onclick'");
        target.mRbMonth = Utils.castView(view4, R.id.rb_month, "field 'mRbMonth'", RadioButton.class);
        this.view2131231148 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dw.bossreport.app.activity.BrandFilterAty_ViewBinding.4
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.rb_lastMonth, "field 'mRbLastMonth' and method 'onclick'");
        target.mRbLastMonth = Utils.castView(view5, R.id.rb_lastMonth, "field 'mRbLastMonth'", RadioButton.class);
        this.view2131231147 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dw.bossreport.app.activity.BrandFilterAty_ViewBinding.5
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.rb_diy, "field 'mRbDiy' and method 'onclick'");
        target.mRbDiy = Utils.castView(view6, R.id.rb_diy, "field 'mRbDiy'", RadioButton.class);
        this.view2131231140 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dw.bossreport.app.activity.BrandFilterAty_ViewBinding.6
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Bound only for its click, with no activity field, so only this binding's view field
        // refers to it.
        View view7 = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onclick'");
        this.view2131231523 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dw.bossreport.app.activity.BrandFilterAty_ViewBinding.7
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onclick'");
        this.view2131231536 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() { // from class: com.dw.bossreport.app.activity.BrandFilterAty_ViewBinding.8
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copied to a local so the field can be cleared first and the activity's fields still
        // reset afterwards.
        BrandFilterAty target = this.target;
        if (target == null) {
            // Calling unbind twice, or after the bindings were cleared, lands here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, so an unbind call made while this one runs fails
        // with the exception above instead of repeating the work.
        this.target = null;
        // Nulling the activity's view fields keeps the activity from holding on to the views once
        // the binding is released.
        target.mRvBrand = null;
        target.mRvBrandDepart = null;
        target.mLlDate = null;
        target.mEtSearch = null;
        target.mRgDate = null;
        target.mRbToday = null;
        target.mRbYestoday = null;
        target.mRbWeek = null;
        target.mRbMonth = null;
        target.mRbLastMonth = null;
        target.mRbDiy = null;
        // Each listener is removed before its reference is dropped, so a view that outlives the
        // binding can no longer call back into the activity.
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
        // The cancel and confirm listeners are removed last, in the reverse of the order in which
        // they were bound.
        this.view2131231523.setOnClickListener(null);
        this.view2131231523 = null;
        this.view2131231536.setOnClickListener(null);
        this.view2131231536 = null;
    }
}
