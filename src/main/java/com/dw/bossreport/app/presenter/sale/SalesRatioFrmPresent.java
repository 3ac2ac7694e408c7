/*
 * Requests sales-ratio rows for a date range and store id and passes the list to
 * SalesRatioFrmView. The stream is throttled and bound to the hosting BaseSaleFragment's
 * lifecycle. Both outcomes end by dismissing the loading indicator shown at the start.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.fragment.BaseFragment.BaseSaleFragment;
import com.dw.bossreport.app.pojo.SalesRatioModel;
import com.dw.bossreport.app.view.sale.SalesRatioFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ToastUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SalesRatioFrmPresent<T> extends BasePresenter<SalesRatioFrmView> {
    /**
     * 加载销售占比数据
     */
    public void loadSalesRatioData(String startDate, String endDate, String storeId) {
        getView().showLoading();
        // throttleFirst(2000 ms) lets the first emission through and drops any further emission
        // within the next two seconds. The cast that follows requires the view to be a
        // BaseSaleFragment.
        ServerApi.loadSalesRationData(startDate, endDate, storeId)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .compose(((BaseSaleFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<SalesRatioModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<SalesRatioModel>> listBossBaseResponse) {
                        List<SalesRatioModel> salesRatioModelList = listBossBaseResponse.getData();
                        // The list goes to the view without a null or empty check. dismissLoading
                        // runs only after getSalesRatioDataSuccess returns.
                        getView().getSalesRatioDataSuccess(salesRatioModelList);
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(BossBaseResponse<List<SalesRatioModel>> listBossBaseResponse) {
                        // Only the response message is shown, with no prefix text.
                        ToastUtil.showShortToastSafe(getContext(), listBossBaseResponse.getMessage());
                        getView().getDataFail();
                        getView().dismissLoading();
                    }
                });
    }
}
