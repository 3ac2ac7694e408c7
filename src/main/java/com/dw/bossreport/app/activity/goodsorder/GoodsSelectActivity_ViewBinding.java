/*
 * Binds GoodsSelectActivity's category list, goods list and SmartRefreshLayout to its fields by
 * resource id and type. unbind returns them to null so the activity stops referencing those views.
 */
package com.dw.bossreport.app.activity.goodsorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSelectActivity_ViewBinding implements Unbinder {
    private GoodsSelectActivity target;

    public GoodsSelectActivity_ViewBinding(GoodsSelectActivity target) {
        // Without an explicit root, ids are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsSelectActivity_ViewBinding(GoodsSelectActivity target, View source) {
        this.target = target;

        target.rvGoodsCate = Utils.findRequiredViewAsType(source, R.id.rv_goods_cate, "field 'rvGoodsCate'", RecyclerView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GoodsSelectActivity target = this.target;
        // The target is cleared before the fields, so calling unbind again throws rather than
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGoodsCate = null;
        target.rvGoods = null;
        target.srlRefresh = null;
    }
}
