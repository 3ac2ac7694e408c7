/*
 * Binds the fragment's three view fields to their layout views and releases them again. The
 * constructor looks up the refresh layout, the outer list and the title row by id, requiring each
 * to exist with the given type. unbind nulls them and clears its target, so a second unbind throws
 * IllegalStateException.
 */
package com.dw.bossreport.app.dialogFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DepartReturnProductFragment_ViewBinding implements Unbinder {
  private DepartReturnProductFragment target;

  public DepartReturnProductFragment_ViewBinding(DepartReturnProductFragment target, View source) {
    this.target = target;

    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mRvDepartReturn = Utils.findRequiredViewAsType(source, R.id.rv_departReturn, "field 'mRvDepartReturn'", RecyclerView.class);
    target.mLinearTitle = Utils.findRequiredViewAsType(source, R.id.linear_depertReturntitle, "field 'mLinearTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DepartReturnProductFragment target = this.target;
    // Clearing the target below is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlRefresh = null;
    target.mRvDepartReturn = null;
    target.mLinearTitle = null;
  }
}
