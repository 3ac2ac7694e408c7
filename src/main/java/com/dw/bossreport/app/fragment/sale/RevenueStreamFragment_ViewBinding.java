/*
 * Looks up the views of RevenueStreamFragment's layout by id, stores them in the fragment's
 * fields, and sends clicks on four of them to the fragment's single onViewClicked method. The
 * constructor has to run first and does all binding at once. unbind then reverses it exactly once:
 * it clears the target, nulls every field it filled, and detaches the four click listeners through
 * views it kept for that purpose.
 */
package com.dw.bossreport.app.fragment.sale;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RevenueStreamFragment_ViewBinding  implements Unbinder {
    /**
     * Holds the fragment until unbind. A null value means the bindings were already cleared, and
     * unbind checks for that.
     */
    private RevenueStreamFragment target;

    /**
     * The clickable views are stored separately because unbind clears the target's fields before
     * it removes the listeners, so it cannot reach these views through the target.
     */
    private View fabFilterClickView;
    private View imgPreClickView;
    private View imgNextClickView;
    private View tvTimeClickView;

    public RevenueStreamFragment_ViewBinding(final RevenueStreamFragment target, View source) {
        this.target = target;

        // A required lookup throws when the id is missing from source or the view has a different
        // type. Every id here must therefore exist in the layout passed in.
        target.mRgPayMethod = Utils.findRequiredViewAsType(source, R.id.rg_pay_method, "field 'mRgPayMethod'", RadioGroup.class);
        target.mTvAllIncomeValue = Utils.findRequiredViewAsType(source, R.id.tv_all_income_value, "field 'mTvAllIncomeValue'", TextView.class);
        target.mTvAllNetIncomValue = Utils.findRequiredViewAsType(source, R.id.tv_all_net_income_value, "field 'mTvAllNetIncomValue'", TextView.class);
        target.mTvIncomeValue = Utils.findRequiredViewAsType(source, R.id.tv_income_value, "field 'mTvIncomeValue'", TextView.class);
        target.mTvIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_income_num, "field 'mTvIncomeNum'", TextView.class);
        target.mTvRateValue = Utils.findRequiredViewAsType(source, R.id.tv_rate_value, "field 'mTvRateValue'", TextView.class);
        target.mTvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'mTvCouponValue'", TextView.class);
        target.mTvRefundValue = Utils.findRequiredViewAsType(source, R.id.tv_refund_value, "field 'mTvRefundValue'", TextView.class);
        target.mTvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'mTvRefundNum'", TextView.class);
        target.mRvDepartAccount = Utils.findRequiredViewAsType(source, R.id.rv_depart_account, "field 'mRvDepartAccount'", RecyclerView.class);
        target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
        target.mLlIncome = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'mLlIncome'", LinearLayout.class);

        // One local is reused for each clickable view. Each view is found once, then cast into the
        // field and given a listener, so the field and the listener sit on the same object.
        View view;
        view = Utils.findRequiredView(source, R.id.fab_filter, "field 'fabFilter' and method 'onViewClicked'");
        target.fabFilter = Utils.castView(view, R.id.fab_filter, "field 'fabFilter'", FloatingActionButton.class);
        fabFilterClickView = view;
        // The debouncing listener ignores a second click that arrives before clicks are
        // re-enabled, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call this same method, which must tell them apart by
                // the view it receives.
                target.onViewClicked(p0);
            }
        });
        // emptyView is bound as a plain View, with no cast and no click handling.
        target.emptyView = Utils.findRequiredView(source, R.id.include, "field 'emptyView'");
        view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onViewClicked'");
        target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
        imgPreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClicked'");
        target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
        imgNextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
        target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        tvTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and then the field is cleared. A second call finds null
        // and throws.
        RevenueStreamFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its hierarchy is gone.
        target.mRgPayMethod = null;
        target.mTvAllIncomeValue = null;
        target.mTvAllNetIncomValue = null;
        target.mTvIncomeValue = null;
        target.mTvIncomeNum = null;
        target.mTvRateValue = null;
        target.mTvCouponValue = null;
        target.mTvRefundValue = null;
        target.mTvRefundNum = null;
        target.mRvDepartAccount = null;
        target.mSrlRefresh = null;
        target.mLlIncome = null;
        target.fabFilter = null;
        target.emptyView = null;
        target.mImgPre = null;
        target.mImgNext = null;
        target.mTvTime = null;

        // Listeners are removed through the stored views, since the target's fields are already
        // null by this point.
        fabFilterClickView.setOnClickListener(null);
        fabFilterClickView = null;
        imgPreClickView.setOnClickListener(null);
        imgPreClickView = null;
        imgNextClickView.setOnClickListener(null);
        imgNextClickView = null;
        tvTimeClickView.setOnClickListener(null);
        tvTimeClickView = null;
    }
}
