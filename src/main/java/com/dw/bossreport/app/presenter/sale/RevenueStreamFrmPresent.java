/*
 * Fetches payment revenue records for one payment id and time range from either the WeChat-pay or
 * the Alipay endpoint, then fills in store details from the local database before the view sees
 * them. Both load methods follow the same steps. They check payId, show loading and build the same
 * four request parameters. They then pass the response through a flatMap that matches each detail
 * row against DepartModelDao and labels unmatched rows "其他门店". The updated response reaches the
 * view through showAllIncomData. Failures go to a toast plus getDataFail.
 */
package com.dw.bossreport.app.presenter.sale;

import android.util.Log;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.DepartAllIncomInfoModel;
import com.dw.bossreport.app.pojo.DepartIncomeDetailInfoModel;
import com.dw.bossreport.app.pojo.DepartModelBmmc;
import com.dw.bossreport.app.view.sale.RevenueStreamFrmView;
import com.dw.bossreport.db.AppDataBase;
import com.dw.bossreport.db.dao.DepartModelDao;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.model.RequestParameter;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class RevenueStreamFrmPresent extends BasePresenter<RevenueStreamFrmView> {

    /**
     * 加载微信收益流水 wxpay
     */
    public void loadWechatPayData(String startTime, String endTime, String payId) {
        // An empty payId, as judged by StringUtil.isNull, ends the call with a toast and
        // getDataFail before showLoading, so no request is sent and no loading indicator appears.
        if (StringUtil.isNull(payId)) {
            ToastUtil.showShortToastSafe(getContext(), "微信支付id为空");
            getView().getDataFail();
            return;
        }
        getView().showLoading();
        // act is fixed to checkCollectData. starttime and endtime pass through unchanged, and
        // payId is sent under the key zfid.
        List<RequestParameter> requestParameters = new ArrayList<>();
        requestParameters.add(new RequestParameter("act", "checkCollectData"));
        requestParameters.add(new RequestParameter("starttime", startTime));
        requestParameters.add(new RequestParameter("endtime", endTime));
        requestParameters.add(new RequestParameter("zfid", payId));
        // The view must be a BaseFragment, because it is cast to obtain bindToLifecycle(). Any
        // other view type throws ClassCastException while the chain is being built.
        ServerApi.queryDepartWehcatIncomeData("", requestParameters)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .flatMap((Function<BossBaseResponse<DepartAllIncomInfoModel>, ObservableSource<BossBaseResponse<DepartAllIncomInfoModel>>>) allIncom -> {
                    // The flatMap works as an in-stream side effect: it changes the detail rows in
                    // place and then re-emits the same response object once. The DAO lookups
                    // therefore run on the thread that delivers the response.
                    DepartModelDao modelDao = AppDataBase.getInstance().getDepartModelDao();
                    DepartAllIncomInfoModel data = allIncom.getData();
                    // A null data payload skips the store lookup. The response still passes on,
                    // and _onNext hands null to showAllIncomData.
                    if (data != null) {
                        ArrayList<DepartIncomeDetailInfoModel> detailList = data.getDetailList();
                        // Debug-only log. It runs before the hasValue check, so a null or empty
                        // list is printed too.
                        if (App.isDebug()) {
                            Logger.e(" DepartIncomeDetailInfoModel : " + detailList);
                        }
                        if (ListUtil.hasValue(detailList)) {
                            for (DepartIncomeDetailInfoModel departIncomeDetailInfoModel : detailList) {
                                // Rows are matched on their own getZfid, not on the requested
                                // payId, and only the first result is used. For example, if two
                                // departments share an id, the row takes the first one's getBmmc
                                // and getBmbh.
                                List<DepartModelBmmc> bmmcs = modelDao.loadDepartModelByWxzfid(departIncomeDetailInfoModel.getZfid());
                                if (App.isDebug()) {
                                    Logger.e(" DepartModelBmmc : " + bmmcs.toString());
                                }
                                if (ListUtil.hasValue(bmmcs)) {
                                    // The same getBmmc value goes into both store_name and bmmc,
                                    // so a matched row shows its department name as its store
                                    // name.
                                    departIncomeDetailInfoModel.setStore_name(bmmcs.get(0).getBmmc());
                                    departIncomeDetailInfoModel.setBmmc(bmmcs.get(0).getBmmc());
                                    departIncomeDetailInfoModel.setBmbh(bmmcs.get(0).getBmbh());
                                } else {//如果没有这个门店则显示 其他门店
                                    // Unmatched rows get only the fallback store_name. bmmc and
                                    // bmbh keep whatever the server sent.
                                    departIncomeDetailInfoModel.setStore_name("其他门店");
                                }
                            }
                        }
                    }
                    return Observable.fromArray(allIncom);
                })
                .subscribe(new RxObserver<BossBaseResponse<DepartAllIncomInfoModel>>() {
                    @Override
                    public void _onNext(BossBaseResponse<DepartAllIncomInfoModel> allIncomInfo) {
                        // data can be null when the server sent none, and it is passed to the view
                        // unchanged.
                        DepartAllIncomInfoModel data = allIncomInfo.getData();
                        getView().showAllIncomData(data);
                    }

                    @Override
                    public void _onError(BossBaseResponse<DepartAllIncomInfoModel> allIncomInfo) {
                        // The toast appends getMsg() from the failed response, and then the view
                        // is told through getDataFail.
                        ToastUtil.showShortToastSafe(getContext(), "门店微信支付流水信息获取失败:" + allIncomInfo.getMsg());
                        getView().getDataFail();
                    }
                });
    }


    /**
     * 加载支付宝收益流水 alipay
     */
    public void loadAlipayData(String startTime, String endTime, String payId) {
        // Same guard as the WeChat path: an empty payId stops before loading or any request, with
        // its own toast text.
        if (StringUtil.isNull(payId)) {
            ToastUtil.showShortToastSafe(getContext(), "支付id为空");
            getView().getDataFail();
            return;
        }
        getView().showLoading();
        List<RequestParameter> requestParameters = new ArrayList<>();
        requestParameters.add(new RequestParameter("act", "checkCollectData"));
        requestParameters.add(new RequestParameter("starttime", startTime));
        requestParameters.add(new RequestParameter("endtime", endTime));
        requestParameters.add(new RequestParameter("zfid", payId));
        // Writes the equivalent query string to Log.e under the tag httpurl. It is not gated by
        // App.isDebug().
        Log.e("httpurl", "http://host.example/cloudPay/alipay.php?act=checkCollectData&starttime=" + startTime + "&endtime=" + endTime + "&zfid=" + payId);
        // Same lifecycle cast as the WeChat path: the view must be a BaseFragment.
        ServerApi.queryDepartAlipayIncomeData("", requestParameters)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .flatMap((Function<BossBaseResponse<DepartAllIncomInfoModel>, ObservableSource<BossBaseResponse<DepartAllIncomInfoModel>>>) allIncom -> {
                    DepartModelDao modelDao = AppDataBase.getInstance().getDepartModelDao();
                    DepartAllIncomInfoModel data = allIncom.getData();
                    if (data != null) {
                        ArrayList<DepartIncomeDetailInfoModel> detailList = data.getDetailList();
                        if (ListUtil.hasValue(detailList)) {
                            // Unlike the WeChat path, the list is logged only after hasValue
                            // confirms it has entries.
                            if (App.isDebug()) {
                                Logger.e(" DepartIncomeDetailInfoModel : " + detailList.toString());
                            }
                            for (DepartIncomeDetailInfoModel departIncomeDetailInfoModel : detailList) {
                                // Alipay rows are matched on two keys, getAppid and getStoreid,
                                // through loadDepartModelByZfbzfidBmbh, and the first match wins.
                                List<DepartModelBmmc> bmmcs = modelDao.loadDepartModelByZfbzfidBmbh(departIncomeDetailInfoModel.getAppid(), departIncomeDetailInfoModel.getStoreid());
                                if (App.isDebug()) {
                                    Logger.e(" DepartModelBmmc : " + bmmcs.toString());
                                }
                                if (ListUtil.hasValue(bmmcs)) {
                                    departIncomeDetailInfoModel.setStore_name(bmmcs.get(0).getBmmc());
                                    departIncomeDetailInfoModel.setBmmc(bmmcs.get(0).getBmmc());
                                    departIncomeDetailInfoModel.setBmbh(bmmcs.get(0).getBmbh());
                                } else {//如果没有这个门店则显示 其他门店
                                    // For an unmatched row, the fallback name is paired with the
                                    // row's own getStoreid as bmbh. A row with storeid S1 and no
                                    // local match ends with bmbh S1, while bmmc stays as received.
                                    departIncomeDetailInfoModel.setStore_name("其他门店");
                                    departIncomeDetailInfoModel.setBmbh(departIncomeDetailInfoModel.getStoreid());
                                }
                            }
                        }
                    }

                    // Re-emits the same response, now with store fields filled in, as the single
                    // downstream item.
                    return Observable.fromArray(allIncom);
                })
                .subscribe(new RxObserver<BossBaseResponse<DepartAllIncomInfoModel>>() {
                    @Override
                    public void _onNext(BossBaseResponse<DepartAllIncomInfoModel> allIncomInfo) {
                        DepartAllIncomInfoModel data = allIncomInfo.getData();
                        getView().showAllIncomData(data);
                    }

                    @Override
                    public void _onError(BossBaseResponse<DepartAllIncomInfoModel> allIncomInfo) {
                        // The failure toast carries getMsg() of the response, and then getDataFail
                        // is called.
                        ToastUtil.showShortToastSafe(getContext(), "门店支付宝支付流水信息获取失败:" + allIncomInfo.getMsg());
                        getView().getDataFail();
                    }
                });
    }
}
