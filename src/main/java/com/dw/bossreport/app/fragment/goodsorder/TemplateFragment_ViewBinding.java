/*
 * Binds the template fragment's list, refresh layout and search box from the inflated view by id,
 * and nulls them again on unbind. No click listeners are set up here. A missing view or one of the
 * wrong type makes the constructor fail.
 */
package com.dw.bossreport.app.fragment.goodsorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.ruffian.library.widget.REditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TemplateFragment_ViewBinding implements Unbinder {
  private TemplateFragment target;

  public TemplateFragment_ViewBinding(TemplateFragment target, View source) {
    this.target = target;

    target.rvTemplate = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'rvTemplate'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", REditText.class);
  }

  @Override
  public void unbind() {
    TemplateFragment target = this.target;
    // A second unbind call fails here, because the target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTemplate = null;
    target.srlRefresh = null;
    target.etSearch = null;
  }
}
