/*
 * Loads delivery cost ratio data for an account, original value, period and brand, and gives the
 * result to the view. A loading indicator is shown first, and the request is tied to the
 * fragment's lifecycle.
 */
package com.dw.bossreport.app.presenter;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.DeliveryCostModel;
import com.dw.bossreport.app.view.CostRatioFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ToastUtil;

import java.util.concurrent.TimeUnit;

/**
 * 成本占比
 */

public class CostRatioFrmPresent extends BasePresenter<CostRatioFrmView> {
    /**
     * The view is cast to BaseFragment for bindToLifecycle, so this presenter only works with
     * fragment views.
     */
    public void loadCostRatioData(String account, String original, String period, String brandId) {
        getView().showLoading();
        // bindToLifecycle disposes the request when the fragment reaches its matching lifecycle
        // event, so a late response does not reach a destroyed view.
        ServerApi.queryDeliveryCostData(account, original, period, brandId)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<DeliveryCostModel>>() {
                    @Override
                    public void _onNext(BossBaseResponse<DeliveryCostModel> response) {
                        // The data is passed on without a null check, so showCostData must handle
                        // an empty response.
                        DeliveryCostModel data = response.getData();
                        getView().showCostData(data);
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        // Errors show the server message as a toast and then call getDataFail.
                        ToastUtil.showShortToastSafe(getContext(), response.getMessage());
                        getView().getDataFail();
                    }
                });
    }
}
