/*
 * Connects the views in MainActivity's layout to its fields, and later detaches them, as a
 * ButterKnife Unbinder. The constructor looks up each view by resource id under a root view and
 * casts it to the field's type. Every listed id must therefore exist in the layout with a matching
 * type. unbind clears the fields and may be called once per binding.
 */
package com.dw.bossreport.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.dw.bossreport.widget.BadgeTextView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * With no root given, the window's decor view is the root, so ids are searched across the
     * whole activity content. The window must already have its layout set.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
        target.mImgFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mImgFilter'", ImageView.class);
        target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'mLinearTitle'", LinearLayout.class);
        target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'mTvSales'", TextView.class);
        target.mTvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'mTvMember'", BadgeTextView.class);
        target.mTvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'mTvDelivery'", BadgeTextView.class);
        target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // The target is read before it is cleared, so a second unbind fails with this exception
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTitle = null;
        target.mFlContent = null;
        target.mImgFilter = null;
        target.mLinearTitle = null;
        target.mTvSales = null;
        target.mTvMember = null;
        target.mTvDelivery = null;
        target.mTvMine = null;
    }
}
