/*
 * Passes the caller's ArrayList reference of DepartModel straight to showDepart, with no loading
 * or filtering.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.view.StoreListView;

import java.util.ArrayList;

public class StoreListAtyPresenter<F> extends BasePresenter<StoreListView>{

    public void loadDepartInfo(ArrayList<DepartModel> departModels) {
        getView().showDepart(departModels);
    }
}
