/*
 * Loads a ranking list for a page type, time range and store id and passes it to SingleRankView
 * through showRankData. The view must be a BaseFragment so that its lifecycle binding can be
 * obtained by cast. On failure a prefixed toast is shown and getDataFail is called.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.RankModel;
import com.dw.bossreport.app.view.sale.SingleRankView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ToastUtil;

import java.util.List;

public class SingleRankPresenter<M> extends BasePresenter<SingleRankView> {


    /**
     * 加载排行榜数据
     */
    public void loadRankData(String pagetype, String start, String end, String storeId) {
        getView().showLoading();
        // pagetype, the time range and the store id are forwarded to ServerApi.queryRankData
        // unchanged.
        ServerApi.queryRankData(pagetype, start, end, storeId)
                .compose(((BaseFragment)getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<RankModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<RankModel>> response) {
                        // The list is passed on without a null or empty check, so the view
                        // receives whatever the server returned.
                        List<RankModel> data = response.getData();
                        getView().showRankData(data);
                    }

                    @Override
                    public void _onError(BossBaseResponse<List<RankModel>> response) {
                        ToastUtil.showShortToastSafe(getContext(), "经营分析排行榜数据获取失败:" + response.getMessage());
                        getView().getDataFail();
                    }
                });
    }
}
