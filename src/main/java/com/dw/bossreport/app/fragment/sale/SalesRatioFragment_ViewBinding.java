/*
 * Finds the refresh layout, the list and the header row of SalesRatioFragment in a layout root by
 * id, and stores them in the fragment's fields. Each lookup throws if its id is missing. unbind
 * nulls those three fields and may run only once.
 */
package com.dw.bossreport.app.fragment.sale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 销售环比
 */
public class SalesRatioFragment_ViewBinding  implements Unbinder {
    private SalesRatioFragment target;

    public SalesRatioFragment_ViewBinding(SalesRatioFragment target, View source) {
        this.target = target;

        target.mSrlSalesRatio = Utils.findRequiredViewAsType(source, R.id.srl_salesRatio, "field 'mSrlSalesRatio'", SmartRefreshLayout.class);
        target.mRvSalesRatio = Utils.findRequiredViewAsType(source, R.id.rv_salesRatio, "field 'mRvSalesRatio'", RecyclerView.class);
        target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SalesRatioFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a repeated call fails at the null
        // check above.
        this.target = null;

        target.mSrlSalesRatio = null;
        target.mRvSalesRatio = null;
        target.mLinearTitle = null;
    }
}
