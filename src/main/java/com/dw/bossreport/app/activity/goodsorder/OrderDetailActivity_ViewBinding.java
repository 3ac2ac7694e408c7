/*
 * Binds OrderDetailActivity's view fields to views found in its layout and forwards clicks on the
 * receive date, audit, save and add views to its onViewClicked. Every lookup is required, so a
 * missing id fails during construction with the field name in the message. unbind must be called
 * only once: it clears the target's fields and detaches the four listeners kept in this class's
 * view fields.
 */
package com.dw.bossreport.app.activity.goodsorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.ruffian.library.widget.RTextView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private OrderDetailActivity target;

    /**
     * These four fields keep the clickable views so that unbind can remove their listeners.
     */
    private View view2131231446;
    private View view2131231462;
    private View view2131231512;
    private View view2131231386;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched for across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvJHDate = Utils.findRequiredViewAsType(source, R.id.tvJHDate, "field 'tvJHDate'", TextView.class);
        // Found as a plain View first, so one reference serves both the typed field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tvReceiveDataValue, "field 'tvReceiverDate' and method 'onViewClicked'");
        target.tvReceiverDate = Utils.castView(view, R.id.tvReceiveDataValue, "field 'tvReceiverDate'", TextView.class);
        view2131231446 = view;
        // DebouncingOnClickListener drops clicks that arrive before a previous click has been
        // handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvDistributionWarehouseValue, "field 'tvStoreName'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalAmountValue, "field 'tvTotalPrice'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsTotalNum, "field 'tvTotalNum'", TextView.class);
        target.tvMarkValue = Utils.findRequiredViewAsType(source, R.id.tvMarkValue, "field 'tvMarkValue'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goodsList, "field 'rvGoods'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvStartBtn, "field 'tvAudit' and method 'onViewClicked'");
        target.tvAudit = Utils.castView(view, R.id.tvStartBtn, "field 'tvAudit'", TextView.class);
        view2131231462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndBtn, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tvEndBtn, "field 'tvSave'", TextView.class);
        view2131231386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_addBtn, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_addBtn, "field 'tvAdd'", RTextView.class);
        view2131231512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second call fails with an exception instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvJHDate = null;
        target.tvReceiverDate = null;
        target.tvStoreName = null;
        target.tvTotalAmount = null;
        target.tvTotalPrice = null;
        target.tvTotalNum = null;
        target.tvMarkValue = null;
        target.rvGoods = null;
        target.tvAudit = null;
        target.tvSave = null;
        target.tvAdd = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        view2131231446.setOnClickListener(null);
        view2131231446 = null;
        view2131231462.setOnClickListener(null);
        view2131231462 = null;
        view2131231386.setOnClickListener(null);
        view2131231386 = null;
        view2131231512.setOnClickListener(null);
        view2131231512 = null;
    }
}
