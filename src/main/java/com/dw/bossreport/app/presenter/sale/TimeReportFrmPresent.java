/*
 * Loads time-report rows for a date range and store id and shows them on TimeReportFrmView. The
 * stream is throttled and bound to a BaseSaleFragment's lifecycle. Success calls
 * showTimeReportData and then dismissLoading. Failure shows a toast, calls getDataFail and then
 * dismissLoading, so the indicator is cleared on both paths.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.fragment.BaseFragment.BaseSaleFragment;
import com.dw.bossreport.app.pojo.TimeReportModel;
import com.dw.bossreport.app.view.sale.TimeReportFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ToastUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TimeReportFrmPresent<V> extends BasePresenter<TimeReportFrmView> {

    public void loadTimeReportData(String startDate, String endDate, String storeID) {
        getView().showLoading();
        // throttleFirst(2000 ms) passes the first emission and drops any others that arrive in the
        // following two seconds. The cast requires a BaseSaleFragment view.
        ServerApi.loadTimeReportData(startDate, endDate, storeID)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .compose(((BaseSaleFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<TimeReportModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<TimeReportModel>> listBossBaseResponse) {
                        List<TimeReportModel> reportModels = listBossBaseResponse.getData();
                        // The list is forwarded unchecked, so the view must handle null or empty
                        // data.
                        getView().showTimeReportData(reportModels);
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(BossBaseResponse<List<TimeReportModel>> listBossBaseResponse) {
                        ToastUtil.showShortToastSafe(getContext(), "时段报表获取结果:" + listBossBaseResponse.getMessage());
                        getView().getDataFail();
                        getView().dismissLoading();
                    }
                });
    }
}
