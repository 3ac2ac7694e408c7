/*
 * Connects SearchOrderDialogFragment's view fields to the views in its layout by id, and sends
 * clicks on five of them (close, start date, end date, store name value, search) to the fragment's
 * onViewClicked. For each clickable view the constructor looks the view up, casts it into the
 * field, keeps the view in a local reference and sets a DebouncingOnClickListener. Other views are
 * looked up and cast in one step. unbind reverses all of this: it nulls the fragment's fields,
 * removes the click listeners and drops the kept references, and a second call is rejected.
 */
package com.dw.bossreport.app.dialogFragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;

public class SearchOrderDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check at the start of unbind uses this to detect a second
     * call.
     */
    private SearchOrderDialogFragment target;

    /**
     * Kept separately from the fragment's fields, because unbind nulls those fields before it
     * needs these views to remove their listeners.
     */
    private View ivCloseClickView;
    private View tvStartDateClickView;
    private View tvEndDateClickView;
    private View tvStoreNameValueClickView;
    private View tvSearchClickView;

    public SearchOrderDialogFragment_ViewBinding(final SearchOrderDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the inflated layout; the description
        // text names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        ivCloseClickView = view;
        // The debouncing listener filters rapid repeat clicks before onViewClicked, where
        // EventIntervalUtil.canOperate applies a second gate.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All five clickable views call the same onViewClicked, which branches on the
                // clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
        target.cbUnreviewed = Utils.findRequiredViewAsType(source, R.id.cbUnreviewed, "field 'cbUnreviewed'", CheckBox.class);
        target.cbAudited = Utils.findRequiredViewAsType(source, R.id.cbAudited, "field 'cbAudited'", CheckBox.class);
        // Divider lines are bound as plain View, since no method of a more specific type is needed
        // on them.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onViewClicked'");
        target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
        tvStartDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.to = Utils.findRequiredViewAsType(source, R.id.to, "field 'to'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'tvEndDate' and method 'onViewClicked'");
        target.tvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
        tvEndDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvStoreNameValue, "field 'tvStoreNameValue' and method 'onViewClicked'");
        target.tvStoreNameValue = Utils.castView(view, R.id.tvStoreNameValue, "field 'tvStoreNameValue'", TextView.class);
        tvStoreNameValueClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
        target.etNo = Utils.findRequiredViewAsType(source, R.id.etNo, "field 'etNo'", EditText.class);
        target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tvDealer, "field 'tvDealer'", TextView.class);
        target.etDealer = Utils.findRequiredViewAsType(source, R.id.etDealer, "field 'etDealer'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        tvSearchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the fragment's views can still
        // be nulled after this binding forgets it.
        SearchOrderDialogFragment target = this.target;
        // A second unbind, for example if onDestroyView ran twice, throws here instead of failing
        // on the already-nulled click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvOrderStatus = null;
        target.cbUnreviewed = null;
        target.cbAudited = null;
        target.line1 = null;
        target.tvOrderDate = null;
        target.tvStartDate = null;
        target.to = null;
        target.tvEndDate = null;
        target.line2 = null;
        target.tvStoreName = null;
        target.tvStoreNameValue = null;
        target.line3 = null;
        target.tvNo = null;
        target.etNo = null;
        target.line4 = null;
        target.tvDealer = null;
        target.etDealer = null;
        target.tvSearch = null;

        // Removing each listener drops the anonymous class's hold on the fragment, so a detached
        // view no longer keeps the fragment alive.
        ivCloseClickView.setOnClickListener(null);
        ivCloseClickView = null;
        tvStartDateClickView.setOnClickListener(null);
        tvStartDateClickView = null;
        tvEndDateClickView.setOnClickListener(null);
        tvEndDateClickView = null;
        tvStoreNameValueClickView.setOnClickListener(null);
        tvStoreNameValueClickView = null;
        tvSearchClickView.setOnClickListener(null);
        tvSearchClickView = null;
    }
}
