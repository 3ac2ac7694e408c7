/*
 * Fetches month-trend rows for a time range and keyword filter and passes them to the view as
 * received. The request is bound to the fragment lifecycle, and loading is dismissed on both
 * success and error.
 */
package com.dw.bossreport.app.presenter;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.MonthTrendModel;
import com.dw.bossreport.app.view.MonthTrendFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ToastUtil;

import java.util.List;

public class MonthTrendFrmPresenter<M> extends BasePresenter<MonthTrendFrmView> {

    public void loadData(String suojie, String starttime, String endtime, String keywords) {
        getView().showLoading();
        // The cast requires the view to be a BaseFragment. bindToLifecycle ends the stream when
        // the fragment's lifecycle ends, so no callback reaches a destroyed view.
        ServerApi.queryMonthTrendData(suojie, starttime, endtime, keywords)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<MonthTrendModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<MonthTrendModel>> listBossBaseResponse) {
                        List<MonthTrendModel> monthTrendModelList = listBossBaseResponse.getData();
                        // The list is handed over unchanged, so the view receives null or empty
                        // data as is.
                        getView().showTurnOver(monthTrendModelList);
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(BossBaseResponse bossBaseResponse) {
                        // A fixed prefix is followed by the server message; the view is told of
                        // the failure before loading is dismissed.
                        ToastUtil.showShortToastSafe(getContext(), "分店营业额汇总数据获取失败:" + bossBaseResponse.getMessage());
                        getView().getDataFail();
                        getView().dismissLoading();
                    }
                });
    }
}
