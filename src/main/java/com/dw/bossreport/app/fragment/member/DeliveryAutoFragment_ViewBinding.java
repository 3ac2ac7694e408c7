/*
 * Connects a DeliveryAutoFragment to its layout. The constructor finds each required view in the
 * source tree and stores it in the fragment's fields. It also sends clicks on the shop-state
 * checkbox, the shop-select image and the three delivery radio buttons to the fragment's
 * onViewClicked. Those five clickable views are also kept here so unbind can remove their
 * listeners. unbind may run once after construction and clears every reference, so the fragment
 * stops holding the old view tree.
 */
package com.dw.bossreport.app.fragment.member;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.dw.bossreport.widget.BadgeRadioButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliveryAutoFragment_ViewBinding implements Unbinder {
    private DeliveryAutoFragment target;

    /**
     * Kept only so unbind can reach the view and remove its listener after the fragment's own
     * field has been set to null.
     */
    private View viewCbShopState;
    private View viewIvShopSelect;
    private View viewRbDeliveryNew;
    private View viewRbDeliveryFinish;
    private View viewRbDeliveryCancel;

    public DeliveryAutoFragment_ViewBinding(final DeliveryAutoFragment target, View source) {
        this.target = target;

        View view;
        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        // If the id is missing from the layout, findRequiredView throws at once with a message
        // naming this field and method, rather than leaving a null to fail later.
        view = Utils.findRequiredView(source, R.id.cb_shop_state, "field 'cbShopState' and method 'onViewClicked'");
        // castView checks the found view against CheckBox. The same steps of lookup, cast, save
        // and attach listener repeat for the next four clickable views.
        target.cbShopState = Utils.castView(view, R.id.cb_shop_state, "field 'cbShopState'", CheckBox.class);
        viewCbShopState = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls onViewClicked only once. Every listener passes the
        // clicked view to the same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_select, "field 'ivShopSelect' and method 'onViewClicked'");
        target.ivShopSelect = Utils.castView(view, R.id.iv_shop_select, "field 'ivShopSelect'", ImageView.class);
        viewIvShopSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_delivery_new_order, "field 'rbDeliveryNew' and method 'onViewClicked'");
        target.rbDeliveryNew = Utils.castView(view, R.id.rb_delivery_new_order, "field 'rbDeliveryNew'", BadgeRadioButton.class);
        viewRbDeliveryNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_delivery_finish, "field 'rbDeliveryFinish' and method 'onViewClicked'");
        target.rbDeliveryFinish = Utils.castView(view, R.id.rb_delivery_finish, "field 'rbDeliveryFinish'", BadgeRadioButton.class);
        viewRbDeliveryFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_delivery_cancel, "field 'rbDeliveryCancel' and method 'onViewClicked'");
        target.rbDeliveryCancel = Utils.castView(view, R.id.rb_delivery_cancel, "field 'rbDeliveryCancel'", BadgeRadioButton.class);
        viewRbDeliveryCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The group, list and refresh layout get no listener here, so no extra reference is saved
        // for unbind.
        target.rgDeliveryState = Utils.findRequiredViewAsType(source, R.id.rg_delivery_state, "field 'rgDeliveryState'", RadioGroup.class);
        target.rvDeliveryOrder = Utils.findRequiredViewAsType(source, R.id.rv_delivery_order, "field 'rvDeliveryOrder'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DeliveryAutoFragment target = this.target;
        // A second call throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShopLogo = null;
        target.tvShopName = null;
        target.cbShopState = null;
        target.ivShopSelect = null;
        target.rbDeliveryNew = null;
        target.rbDeliveryFinish = null;
        target.rbDeliveryCancel = null;
        target.rgDeliveryState = null;
        target.rvDeliveryOrder = null;
        target.srlRefresh = null;

        // Removing each listener before dropping the saved view breaks the path from the view back
        // to the fragment through the anonymous listener.
        viewCbShopState.setOnClickListener(null);
        viewCbShopState = null;
        viewIvShopSelect.setOnClickListener(null);
        viewIvShopSelect = null;
        viewRbDeliveryNew.setOnClickListener(null);
        viewRbDeliveryNew = null;
        viewRbDeliveryFinish.setOnClickListener(null);
        viewRbDeliveryFinish = null;
        viewRbDeliveryCancel.setOnClickListener(null);
        viewRbDeliveryCancel = null;
    }
}
