/*
 * Links the refresh layout and store list fields to their views by id. unbind clears both fields
 * once and throws IllegalStateException on a second call.
 */
package com.dw.bossreport.app.fragment.sale;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveDeskFragment_ViewBinding implements Unbinder {
  private LiveDeskFragment target;

  public LiveDeskFragment_ViewBinding(LiveDeskFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvMdtj = Utils.findRequiredViewAsType(source, R.id.rvMdtj, "field 'rvMdtj'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveDeskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvMdtj = null;
  }
}
