/*
 * Requests revenue trend rows for a start and end time, department ids and a time type, and passes
 * the resulting list to the trend fragment. The request is bound to the fragment's lifecycle by
 * casting the view to BaseFragment, so the attached view must be a BaseFragment. On success the
 * list is shown and then the loader is hidden; on failure the server message is toasted, failure
 * is reported and the loader is hidden.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.MonthTrendModel;
import com.dw.bossreport.app.view.sale.MonthTrendFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ToastUtil;

import java.util.List;

/**
 * @Description:    月度营收趋势
 */
public class MonthTrendFrmPresenter<M> extends BasePresenter<MonthTrendFrmView> {


    public MonthTrendFrmPresenter() {
    }

    public void loadData(String startTime, String endTime,String decIds,String timeType) {
        getView().showLoading();
        ServerApi.queryMonthTrendData(startTime, endTime, decIds,timeType)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<MonthTrendModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<MonthTrendModel>> listBossBaseResponse) {
                        List<MonthTrendModel> list = listBossBaseResponse.getData();
                        // The list goes to the view exactly as returned, with no null or empty
                        // check here.
                        getView().showTurnOver(list);
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(BossBaseResponse listBossBaseResponse) {
                        ToastUtil.showShortToastSafe(getContext(),"分店营业额汇总数据获取失败:"+listBossBaseResponse.getMessage());
                        getView().getDataFail();
                        getView().dismissLoading();
                    }
                });
    }
}
