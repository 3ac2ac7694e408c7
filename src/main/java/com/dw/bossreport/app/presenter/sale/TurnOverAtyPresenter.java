/*
 * Loads turnover rows for a page type, date range and store id and shows them on TurnOverAtyView,
 * which must be a BaseActivity for the lifecycle cast. A successful response is split by
 * emptiness: only a non-empty list reaches showTurnOver. Errors produce a prefixed toast,
 * getDataFail and dismissLoading.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BaseActivity;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.TurnoverModel;
import com.dw.bossreport.app.view.sale.TurnOverAtyView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.ToastUtil;

import java.util.List;

public class TurnOverAtyPresenter<T> extends BasePresenter<TurnOverAtyView> {
    public void loadData(String pagetype, String startDate, String endDate, String storeId) {
        getView().showLoading();
        // The view is cast to BaseActivity to bind the request to its lifecycle. A fragment-based
        // view would throw here.
        ServerApi.queryTurnOverData(pagetype, startDate, endDate, storeId)
                .compose(((BaseActivity) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<TurnoverModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<TurnoverModel>> response) {
                        List<TurnoverModel> turnoverModels = response.getData();
                        // A non-empty list goes to showTurnOver with no dismissLoading call in
                        // this branch. A null or empty list, as judged by ListUtil.isNull, skips
                        // showTurnOver and only dismisses loading, so no data update reaches the
                        // view.
                        if(!ListUtil.isNull(turnoverModels)){
                            getView().showTurnOver(turnoverModels);
                        }else {
                            getView().dismissLoading();
                        }
                    }

                    @Override
                    public void _onError(BossBaseResponse<List<TurnoverModel>> response) {
                        // The toast prefixes the server message, and then the view gets
                        // getDataFail and dismissLoading.
                        ToastUtil.showShortToastSafe(getContext(), "分店营业额汇总数据获取失败:" + response.getMessage());
                        getView().getDataFail();
                        getView().dismissLoading();
                    }
                });
    }
}
