/*
 * Binds GoodsFragment's four @BindView fields. The constructor looks up each id in the given root
 * view, and Utils.findRequiredViewAsType fails if a view is missing or of the wrong type. unbind
 * sets the fields back to null.
 */
package com.dw.bossreport.app.fragment.goodsorder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.ruffian.library.widget.REditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  @UiThread
  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    target.rvGoodsCate = Utils.findRequiredViewAsType(source, R.id.rv_goods_cate, "field 'rvGoodsCate'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", REditText.class);
  }

  @Override
  public void unbind() {
    GoodsFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsCate = null;
    target.rvGoods = null;
    target.srlRefresh = null;
    target.etSearch = null;
  }
}
