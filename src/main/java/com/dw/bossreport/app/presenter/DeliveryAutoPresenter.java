/*
 * Sends delivery-order and store-status requests for a fragment view and routes each reply back to
 * that view. Every public method first checks that its identifying strings are present. It then
 * shows a loading indicator and builds an ordered list of RequestParameter pairs whose "act" entry
 * picks the server operation. The list is posted to the order URL that ServerUtil derives from the
 * area. Each request keeps only the first emission in a 1.5 second window and is composed with a
 * lifecycle binding taken from the view cast to BaseFragment, so the attached view must be a
 * BaseFragment. The callbacks report success or failure to the view and dismiss the loading
 * indicator.
 */
package com.dw.bossreport.app.presenter;

import android.util.Log;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.OrderDataModel;
import com.dw.bossreport.app.pojo.ShopInfoBean;
import com.dw.bossreport.app.view.IDeliveryAutoView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.ServerUtil;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.model.RequestParameter;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.dw.bossreport.util.ToastView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeliveryAutoPresenter extends BasePresenter<IDeliveryAutoView> {
    /**
     * Loads the orders for one department on one date. When weid, bmbh or area is empty, nothing
     * is sent and the view is told of the failure through getDataFail and finishSrf. showLoading
     * is never reached on that path, so there is no indicator to dismiss.
     */
    public void loadDeliveryOrder(String weid, String bmbh, String orderDate, String area, String sign) {
        if (StringUtil.isNull(bmbh) || StringUtil.isNull(weid) || StringUtil.isNull(area)) {
            ToastView.showToast("部门信息不完整");
            getView().getDataFail();
            getView().finishSrf();
        } else {
            getView().showLoading();

            List<RequestParameter> parameters = new ArrayList<>();
            parameters.add(new RequestParameter("weid", weid));
            parameters.add(new RequestParameter("bmbh", bmbh));
            parameters.add(new RequestParameter("orderdate", orderDate));
            // A non-empty sign switches the act to getOrderBySign and adds the sign itself.
            // Otherwise the act is getAllOrder and no sign parameter is sent.
            if (StringUtil.hasValue(sign)) {
                parameters.add(new RequestParameter("act", "getOrderBySign"));
                parameters.add(new RequestParameter("sign", sign));
            } else {
                parameters.add(new RequestParameter("act", "getAllOrder"));
            }

            // throttleFirst passes the first reply and drops any further emission within 1500 ms.
            // The cast to BaseFragment throws ClassCastException if the view is some other type.
            ServerApi.queryOrderData(ServerUtil.getOrderUrl(area), parameters)
                    .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                    .compose(((BaseFragment) getView()).bindToLifecycle())
                    .subscribe(new RxObserver<BossBaseResponse<List<OrderDataModel>>>() {

                        @Override
                        public void _onNext(BossBaseResponse<List<OrderDataModel>> baseResponse) {

                            List<OrderDataModel> dataModels = baseResponse.getData();
                            Logger.e("  OrderDataModel " + dataModels.toString());
                            // When getView returns null, the reply is still logged above but no
                            // view method is called.
                            if (getView() != null) {
                                getView().notifyDeliveryOrderData(dataModels);
                                getView().finishSrf();
                                getView().dismissLoading();
                            }

                        }

                        // On failure the server message is shown as a long toast even when the
                        // view is null. Then the refresh state, the loading indicator and the data
                        // state are reset, in that order.
                        @Override
                        public void _onError(BossBaseResponse baseResponse) {
                            ToastUtil.showLongToast(baseResponse.getMsg());
                            if (getView() != null) {
                                getView().finishSrf();
                                getView().dismissLoading();
                                getView().getDataFail();
                            }

                        }
                    });
        }
    }

    /**
     * Accepts or refuses one order. Missing bmbh, weid or area only shows a toast, with no loading
     * indicator and no view callback. orderId is not checked and is sent as given.
     */
    public void updateOrderStatus(String area, String weid, String bmbh, String orderId, boolean receipt) {
        if (StringUtil.isNull(bmbh) || StringUtil.isNull(weid) || StringUtil.isNull(area)) {
            ToastUtil.showLongToast("部门信息不完整，或者weid为空");
        } else {
            getView().showLoading();

            List<RequestParameter> parameters = new ArrayList<>();
            parameters.add(new RequestParameter("weid", weid));
            parameters.add(new RequestParameter("bmbh", bmbh));
            parameters.add(new RequestParameter("orderid", orderId));
            // receipt true sends act receiveOrder and false sends refuseOrder. The view learns
            // only whether the call succeeded, through changeOrderStatus(true) or
            // changeOrderStatus(false).
            if (receipt) {
                parameters.add(new RequestParameter("act", "receiveOrder"));
            } else {
                parameters.add(new RequestParameter("act", "refuseOrder"));
            }

            ServerApi.updateOrderStates(ServerUtil.getOrderUrl(area), parameters)
                    .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                    .compose(((BaseFragment) getView()).bindToLifecycle())
                    .subscribe(new RxObserver<BossBaseResponse<String>>() {

                        @Override
                        public void _onNext(BossBaseResponse<String> baseResponse) {
                            getView().changeOrderStatus(true);
                            getView().dismissLoading();
                        }

                        @Override
                        public void _onError(BossBaseResponse baseResponse) {
                            getView().changeOrderStatus(false);
                            ToastUtil.showLongToast(baseResponse.getMsg());
                            getView().dismissLoading();
                        }
                    });
        }
    }

    /**
     * Sends act opeStoreSta with the status and two begin/end time pairs. The check covers bmbh,
     * account and original but not area. The times are logged and passed on as given, with no
     * format check.
     */
    public void updateShopStatus(String area, String account, String original, String bmbh, String status, String beginTime, String endTime, String begintime1, String endtime1, boolean didSet) {
        if (StringUtil.isNull(bmbh) || StringUtil.isNull(account) || StringUtil.isNull(original)) {
            ToastUtil.showLongToast("部门信息不完整,请联系开发人员查看");
        } else {
            Log.e("time", beginTime + " " + endTime + "  " + begintime1 + " " + endtime1);
            getView().showLoading();

            List<RequestParameter> parameters = new ArrayList<>();
            parameters.add(new RequestParameter("act", "opeStoreSta"));
            parameters.add(new RequestParameter("account", account));
            parameters.add(new RequestParameter("original", original));
            parameters.add(new RequestParameter("bmbh", bmbh));
            parameters.add(new RequestParameter("status", status));
            parameters.add(new RequestParameter("begintime", beginTime));
            parameters.add(new RequestParameter("endtime", endTime));
            parameters.add(new RequestParameter("begintime1", begintime1));
            parameters.add(new RequestParameter("endtime1", endtime1));

            // The store update goes through the same ServerApi.updateOrderStates call as order
            // updates; only the parameter list and its act value differ.
            ServerApi.updateOrderStates(ServerUtil.getOrderUrl(area), parameters)
                    .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                    .compose(((BaseFragment) getView()).bindToLifecycle())
                    .subscribe(new RxObserver<BossBaseResponse<String>>() {

                        // didSet is never sent to the server. It is handed back unchanged next to
                        // the outcome flag, e.g. changeShopStatus(true, didSet) here and
                        // changeShopStatus(false, didSet) on error.
                        @Override
                        public void _onNext(BossBaseResponse<String> baseResponse) {
                            getView().changeShopStatus(true, didSet);
                            getView().dismissLoading();
                        }

                        @Override
                        public void _onError(BossBaseResponse baseResponse) {
                            getView().changeShopStatus(false, didSet);
                            ToastUtil.showLongToast(baseResponse.getMsg());
                            getView().dismissLoading();
                        }
                    });
        }
    }

    /**
     * Fetches the store's info with act checkStoreInfo, guarded by the same three fields as
     * updateShopStatus.
     */
    public void queryShopInfo(String area, String account, String original, String bmbh) {
        if (StringUtil.isNull(bmbh) || StringUtil.isNull(account) || StringUtil.isNull(original)) {
            ToastUtil.showLongToast("部门信息不完整,请联系开发人员");
        } else {
            getView().showLoading();

            List<RequestParameter> parameters = new ArrayList<>();
            parameters.add(new RequestParameter("act", "checkStoreInfo"));
            parameters.add(new RequestParameter("account", account));
            parameters.add(new RequestParameter("original", original));
            parameters.add(new RequestParameter("bmbh", bmbh));

            // This request composes with bindToLife rather than bindToLifecycle; both are taken
            // from the view cast to BaseFragment.
            ServerApi.getShopInfo(ServerUtil.getOrderUrl(area), parameters)
                    .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                    .compose(((BaseFragment) getView()).bindToLife())
                    .subscribe(new RxObserver<BossBaseResponse<ShopInfoBean>>() {

                        @Override
                        public void _onNext(BossBaseResponse<ShopInfoBean> baseResponse) {
                            // The ShopInfoBean is passed to notifyShopInfo as returned, including
                            // when it is null.
                            ShopInfoBean data = baseResponse.getData();

                            getView().notifyShopInfo(data);

                            getView().dismissLoading();
                        }

                        @Override
                        public void _onError(BossBaseResponse baseResponse) {
                            // On failure only a toast and dismissLoading follow. notifyShopInfo is
                            // not called, so the view keeps whatever it showed before.
                            ToastUtil.showLongToast(baseResponse.getMsg());
                            getView().dismissLoading();
                        }
                    });
        }
    }

}
