/*
 * Fragment counterpart of the turnover loader. It makes the same ServerApi.queryTurnOverData call
 * with the same error text as TurnOverAtyPresenter, but binds to a BaseFragment. It forwards every
 * successful list to TurnOverFrmView without checking it.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.TurnoverModel;
import com.dw.bossreport.app.view.sale.TurnOverFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ToastUtil;

import java.util.List;

public class TurnOverFrmPresenter<M> extends BasePresenter<TurnOverFrmView> {
    public void loadData(String pagetype, String startDate, String endDate, String storeId) {
        getView().showLoading();
        // The cast requires the view to be a BaseFragment. Otherwise building the chain throws
        // ClassCastException.
        ServerApi.queryTurnOverData(pagetype, startDate, endDate, storeId)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<TurnoverModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<TurnoverModel>> response) {
                        List<TurnoverModel> turnoverModels = response.getData();
                        // Null or empty lists are passed on as well. dismissLoading follows
                        // showTurnOver here and also runs on the error path.
                        getView().showTurnOver(turnoverModels);
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(BossBaseResponse<List<TurnoverModel>> response) {
                        ToastUtil.showShortToastSafe(getContext(), "分店营业额汇总数据获取失败:" + response.getMessage());
                        getView().getDataFail();
                        getView().dismissLoading();
                    }
                });
    }
}
