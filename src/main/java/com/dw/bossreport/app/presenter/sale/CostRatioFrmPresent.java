/*
 * Loads delivery cost ratio data for a department and date range. It forwards a single
 * DeliveryCostModel to the view, or shows the server message and signals failure.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.DeliveryCostModel;
import com.dw.bossreport.app.view.delivery.CostRatioFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ToastUtil;

import java.util.concurrent.TimeUnit;

public class CostRatioFrmPresent extends BasePresenter<CostRatioFrmView> {

    public void loadCostRatioData(String bmbh, String dateFirst,String dateSecond,String type) {
        getView().showLoading();
        // throttleFirst passes on the first emission and drops any further ones that arrive within
        // 2000 ms of it; the lifecycle binding needs the view to be a BaseFragment.
        ServerApi.queryDeliveryCostData(bmbh,dateFirst,dateSecond,type)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<DeliveryCostModel>>() {
                    @Override
                    public void _onNext(BossBaseResponse<DeliveryCostModel> response) {
                        DeliveryCostModel dataList = response.getData();
                        getView().showCostData(dataList);
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        // Shows the raw response message with no prefix before telling the view
                        // the load failed.
                        ToastUtil.showShortToastSafe(getContext(), response.getMessage());
                        getView().getDataFail();
                    }
                });
    }
}
