/*
 * Loads the takeaway product ranking for a store and date range, then hands the list to the view
 * or, on failure, shows a toast and calls getDataFail.
 */
package com.dw.bossreport.app.presenter.delivery;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.RankModel;
import com.dw.bossreport.app.view.delivery.ProductRankFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ToastUtil;

import java.util.List;

/**
 * Function:    外卖 商品排行 Presenter
 */
public class ProductRankFrmPresent extends BasePresenter<ProductRankFrmView> {

    /**
     * The four values go straight to ServerApi as arguments; the store id is not checked, so an
     * empty one is still sent.
     */
    public void loadDeliveryRankData(String act, String selectStartTime, String selectEndTime, String wmid) {
        getView().showLoading();
        // The view must be a BaseFragment for the cast and the lifecycle binding to work.
        ServerApi.queryDeliveryRankData(act, selectStartTime, selectEndTime, wmid)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<RankModel>>>() {

                    @Override
                    public void _onNext(BossBaseResponse<List<RankModel>> response) {

                        // The list goes to showDeliveryProductRankData unchanged, even when empty
                        // or null.
                        List<RankModel> datas = response.getData();
                        getView().showDeliveryProductRankData(datas);
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        ToastUtil.showShortToastSafe(getContext(), "外卖产品排行榜数据获取失败:" + response.getMessage());
                        getView().getDataFail();
                    }
                });

    }

}
