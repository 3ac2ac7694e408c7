/*
 * Binds StoreListAct's store RecyclerView and search EditText to its fields by resource id and
 * type, using the decor view as root when none is given. unbind nulls both fields.
 */
package com.dw.bossreport.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;

public class StoreListAct_ViewBinding implements Unbinder {
    private StoreListAct target;

    public StoreListAct_ViewBinding(StoreListAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreListAct_ViewBinding(StoreListAct target, View source) {
        this.target = target;

        target.mRvDepart = Utils.findRequiredViewAsType(source, R.id.rv_depart, "field 'mRvDepart'", RecyclerView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        StoreListAct target = this.target;
        // A second unbind finds the target already cleared and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvDepart = null;
        target.mEtSearch = null;
    }
}
