/*
 * Queries one page of payment detail records for one of two payment channels, filtered by payment
 * id, amount range, time range and order id. The same parameter list goes to one of two ServerApi
 * calls chosen by payType. Both paths update the view the same way: success passes the detail
 * model with the response's data_count, then ends loading and load-more; failure shows a fixed
 * toast and reports failure. Requests are bound through bindToLife on the view cast to
 * BaseActivity.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BaseActivity;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.RevenueStreamDetailModel;
import com.dw.bossreport.app.view.sale.IRevenueStreamDetailView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.model.RequestParameter;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 收款查询明细
 */
public class RevenueStreamDetailPresenter extends BasePresenter<IRevenueStreamDetailView> {

    /**
     * pageNum is sent as the page parameter in string form, for example 2 becomes "2".
     * finishLoadMore runs on every outcome, so a pending load-more always stops.
     */
    public void queryOrderInfo(final int payType, String startTime, String endTime, String djbh,
                               String minPay, String maxPay, String orderId, int pageNum) {

        // The parameter names are the server's keys, and djbh is sent as zfid. Each filter goes in
        // as given, including blank ones.
        List<RequestParameter> params = new ArrayList<>();
        params.add(new RequestParameter("act", "checkDetailData"));
        params.add(new RequestParameter("zfid", djbh));
        params.add(new RequestParameter("min_pay", minPay));
        params.add(new RequestParameter("max_pay", maxPay));
        params.add(new RequestParameter("starttime", startTime));
        params.add(new RequestParameter("endtime", endTime));
        params.add(new RequestParameter("orderid", orderId));
        params.add(new RequestParameter("page", String.valueOf(pageNum)));

        getView().showLoading();
        // payType 1 queries Alipay orders, any other value WeChat orders
        if (payType == 1) {
            // This branch applies the lifecycle binding before throttleFirst, the reverse of the
            // other branch. For a request that yields a single response, either order delivers
            // that response.
            ServerApi.queryZfbOrderDetailData("", params)
                    .compose(((BaseActivity) getView()).bindToLife())
                    .throttleFirst(2, TimeUnit.SECONDS) //防止用户快速重复点击按钮
                    .subscribe(new RxObserver<BossBaseResponse<RevenueStreamDetailModel>>() {
                        @Override
                        public void _onNext(BossBaseResponse<RevenueStreamDetailModel> response) {
                            // Only this branch logs the raw response, and only in debug builds.
                            if (App.isDebug()) Logger.e(response.toString());
                            RevenueStreamDetailModel data = response.getData();
                            // The model and the response's data_count go to the view together,
                            // before loading and load-more are ended.
                            getView().notifyData(data, response.getData_count());
                            getView().dismissLoading();
                            getView().finishLoadMore();
                        }

                        @Override
                        public void _onError(BossBaseResponse response) {
                            // Every error, whatever the server message, shows the same "no payment
                            // info found" toast, and the same holds in the other branch.
                            getView().showToast("未查询到支付信息");
                            getView().dismissLoading();
                            getView().finishLoadMore();
                            getView().getDataFail();
                        }
                    });
        } else {
            ServerApi.queryWxOrderDetailData("", params)
                    .throttleFirst(2, TimeUnit.SECONDS) //防止用户快速重复点击按钮
                    .compose(((BaseActivity) getView()).bindToLife())
                    .subscribe(new RxObserver<BossBaseResponse<RevenueStreamDetailModel>>() {
                        @Override
                        public void _onNext(BossBaseResponse<RevenueStreamDetailModel> response) {
                            RevenueStreamDetailModel data = response.getData();
                            getView().notifyData(data, response.getData_count());
                            getView().dismissLoading();
                            getView().finishLoadMore();
                        }

                        @Override
                        public void _onError(BossBaseResponse response) {
                            getView().showToast("未查询到支付信息");
                            getView().dismissLoading();
                            getView().finishLoadMore();
                            getView().getDataFail();
                        }
                    });
        }
    }
}
