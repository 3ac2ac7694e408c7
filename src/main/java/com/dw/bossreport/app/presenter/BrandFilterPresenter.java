/*
 * Loads the departments of a brand for the filter screen. It shows loading, queries by the bean's
 * account and original values, hands a non-empty list to the view and only hides the loading when
 * the list is empty. On error it logs, shows a toast and tells the view the load failed.
 */
package com.dw.bossreport.app.presenter;

import android.util.Log;

import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.BrandBean;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.view.BrandFilterView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌部门筛选
 */

public class BrandFilterPresenter<T> extends BasePresenter<BrandFilterView> {
    /**
     * When the list is non-empty, showLoading is followed by showBrandDepart with no
     * dismissLoading call here.
     */
    public void loadBrandDepartInfo(BrandBean mBean) {
        getView().showLoading();
        ServerApi.queryBrandDepartData(mBean.getAccount(), mBean.getOriginal())
                .subscribe(new RxObserver<BossBaseResponse<List<DepartModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<DepartModel>> response) {
                        // The list is cast to ArrayList, so the parsed response must actually
                        // produce that type for the cast to succeed.
                        ArrayList<DepartModel> data = (ArrayList<DepartModel>) response.getData();
                        if (ListUtil.hasValue(data)) {
                            getView().showBrandDepart(data);
                        } else {
                            getView().dismissLoading();
                        }
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        // On error, the view is told twice: once to hide the loading indicator and
                        // once that the data could not be loaded.
                        Log.e("errorMessage", response.getMessage());
                        ToastUtil.showShortToastSafe(getContext(), response.getMessage());
                        getView().dismissLoading();
                        getView().getDataFail();
                    }
                });
    }
}
