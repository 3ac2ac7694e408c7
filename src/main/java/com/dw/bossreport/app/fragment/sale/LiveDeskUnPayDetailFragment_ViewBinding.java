/*
 * Connects LiveDeskUnPayDetailFragment's annotated view fields to the views of its inflated
 * layout, and disconnects them again. The constructor looks up each view by id in source and
 * assigns it to the matching fragment field. unbind clears those same fields, so the fragment
 * holds no view references once its layout is gone.
 */
package com.dw.bossreport.app.fragment.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveDeskUnPayDetailFragment_ViewBinding implements Unbinder {
  private LiveDeskUnPayDetailFragment target;

  @UiThread
  public LiveDeskUnPayDetailFragment_ViewBinding(LiveDeskUnPayDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing from source or when the view found is not of the requested type.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tvZh, "field 'tvZh'", TextView.class);
    target.tvJcrs = Utils.findRequiredViewAsType(source, R.id.tvJcrs, "field 'tvJcrs'", TextView.class);
    target.tvHjSl = Utils.findRequiredViewAsType(source, R.id.tvHjSl, "field 'tvHjSl'", TextView.class);
    target.tvHjXj = Utils.findRequiredViewAsType(source, R.id.tvHjXj, "field 'tvHjXj'", TextView.class);
    target.tvYs = Utils.findRequiredViewAsType(source, R.id.tvYs, "field 'tvYs'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tvJysj = Utils.findRequiredViewAsType(source, R.id.tvJysj, "field 'tvJysj'", TextView.class);
    target.tvJcsj = Utils.findRequiredViewAsType(source, R.id.tvJcsj, "field 'tvJcsj'", TextView.class);
    target.rvUnPayList = Utils.findRequiredViewAsType(source, R.id.rvUnPayList, "field 'rvUnPayList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDeskUnPayDetailFragment target = this.target;
    // Clearing target before the fields makes a second unbind call throw, instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the ten fields that the constructor set.
    target.srlRefresh = null;
    target.tvZh = null;
    target.tvJcrs = null;
    target.tvHjSl = null;
    target.tvHjXj = null;
    target.tvYs = null;
    target.tvNo = null;
    target.tvJysj = null;
    target.tvJcsj = null;
    target.rvUnPayList = null;
  }
}
