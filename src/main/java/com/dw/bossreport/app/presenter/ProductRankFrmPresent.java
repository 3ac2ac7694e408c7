/*
 * Fetches delivery-product ranking rows for a time range and keyword filter and passes them to the
 * view as received, with the request bound to the fragment lifecycle.
 */
package com.dw.bossreport.app.presenter;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.RankModel;
import com.dw.bossreport.app.view.ProductRankFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ToastUtil;

import java.util.List;

public class ProductRankFrmPresent extends BasePresenter<ProductRankFrmView> {

    /**
     * All four arguments pass unchanged to the ranking query. Loading is shown before the request
     * starts.
     */
    public void loadDeliveryRankData(String suojie, String starttime, String endtime, String keywords) {
        getView().showLoading();
        ServerApi.queryDeliveryRankData(suojie, starttime, endtime, keywords)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<RankModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<RankModel>> listBossBaseResponse) {
                        List<RankModel> rankModelList = listBossBaseResponse.getData();
                        // The ranking list is given to the view as received, with no sorting or
                        // filtering here.
                        getView().showDeliveryProductRankData(rankModelList);
                    }

                    @Override
                    public void _onError(BossBaseResponse bossBaseResponse) {
                        // A fixed prefix is followed by the server message, and the view is then
                        // told the load failed.
                        ToastUtil.showShortToastSafe(getContext(), "外卖产品排行榜数据获取失败:" + bossBaseResponse.getMessage());
                        getView().getDataFail();
                    }
                });
    }

}
