/*
 * Requests a frequency report from the server and reshapes it for one chosen frequency before
 * handing it to the view. loadData builds a SQL string through SqlFactory, converts it with
 * JsonUtil.strToJson, and sends it with ServerApi.queryDeliveryConsumeFrequency. The RxObserver
 * then copies the numbered columns for the chosen frequency (1 to 5) into each item's generic
 * *Value fields and calls showData. The early return, _onNext and _onError each end the refresh
 * with finishSrf, and both observer callbacks dismiss the loading indicator. The view must be a
 * BaseFragment, because the request is bound to its lifecycle through a cast.
 */
package com.dw.bossreport.app.presenter.delivery;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.DeliveryComsumeFrequenceModel;
import com.dw.bossreport.app.pojo.DeliveryComsumeFrequenceModelItem;
import com.dw.bossreport.app.view.delivery.IDeliveryConsumeFrequencyView;
import com.dw.bossreport.db.SqlFactory;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.JsonUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds no state of its own; each loadData call starts a separate request whose observer reaches
 * the view through getView() when the response arrives.
 */
public class DeliveryConsumeFrequencyPresenter extends BasePresenter<IDeliveryConsumeFrequencyView> {

    public DeliveryConsumeFrequencyPresenter() {
    }


    /**
     * 加载数据
     *
     * @param curCheck     选择的是一次，二次，三次，四次，五次
     */
    public void loadData(String sdate, String date, String pp_shop_code, String classCode, String classType, int curCheck) {
        // Without a class code, no query is sent: the user is told to choose again and the refresh
        // is stopped. dismissLoading is not needed here because showLoading has not run yet.
        if (StringUtil.isNull(classCode)) {
            getView().showToast("部门编号信息不完整,请重新选择");
            getView().finishSrf();
            return;
        }

        // Copied into a final local so the anonymous observer below can read it after loadData has
        // returned.
        final int frequency = curCheck;
        // The SQL string is passed through JsonUtil.strToJson, and ServerApi receives that result
        // rather than the raw SQL.
        String sql = SqlFactory.getQueryDeliveryConsumeFrequency(date, pp_shop_code, classCode, classType);
        String json = JsonUtil.strToJson(sql);
        // Shown before subscribing and paired with dismissLoading in both _onNext and _onError.
        getView().showLoading();
        // throttleFirst passes the first emission and drops any others inside the following 1500
        // ms. bindToLifecycle ties the subscription to the fragment, and the cast throws
        // ClassCastException if the view is not a BaseFragment.
        ServerApi.queryDeliveryConsumeFrequency(json).throttleFirst(1500, TimeUnit.MILLISECONDS)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<DeliveryComsumeFrequenceModel>>() {
                    @Override
                    public void _onNext(BossBaseResponse<DeliveryComsumeFrequenceModel> t) {
                        // A response with null data gets a no-data toast and no showData call, but
                        // it still falls through to finishSrf and dismissLoading below.
                        DeliveryComsumeFrequenceModel data = t.getData();
                        if (data == null) {
                            getView().showToast("暂时没有相关报表数据");
                        } else {
                            if (App.isDebug()) {
                                Logger.e(" curCheck");
                            }
                            List<DeliveryComsumeFrequenceModelItem> data1 = data.getData1();
                            List<DeliveryComsumeFrequenceModelItem> data2 = data.getData2();

                            // Only the first row of data1 is treated as the totals row. When
                            // ListUtil.hasValue rejects data1, itemTotal stays null and only the
                            // title and the data2 rows are updated.
                            DeliveryComsumeFrequenceModelItem itemTotal = null;
                            if (ListUtil.hasValue(data1)) itemTotal = data1.get(0);
                            // Each case copies the same five columns, numbered by the frequency,
                            // into the generic fields that showData reads. For frequency 3, the
                            // title becomes the third-frequency label, total3 goes to totalValue,
                            // elm3 to elmValue, elmradio3 to elmradioValue, mt3 to mtValue and
                            // mtradio3 to mtradioValue. A value outside 1 to 5 matches no case, so
                            // no title is set and the *Value fields are left as parsed, yet
                            // showData still runs.
                            switch (frequency) {
                                case 1:
                                    getView().setTipTitle( "一次频次(人)");
                                    if (itemTotal != null) {
                                        // On the totals row each value goes through
                                        // StringUtil.returnNotNull, while the data2 rows below
                                        // take the raw getter results.
                                        itemTotal.setTotalValue(StringUtil.returnNotNull(itemTotal.getTotal1()));
                                        itemTotal.setElmValue(StringUtil.returnNotNull(itemTotal.getElm1()));
                                        itemTotal.setElmradioValue(StringUtil.returnNotNull(itemTotal.getElmradio1()));
                                        itemTotal.setMtValue(StringUtil.returnNotNull(itemTotal.getMt1()));
                                        itemTotal.setMtradioValue(StringUtil.returnNotNull(itemTotal.getMtradio1()));
                                    }
                                    if (ListUtil.hasValue(data2)) {
                                        // The items are changed in place, so the same objects
                                        // inside data reach showData with their *Value fields set.
                                        for (DeliveryComsumeFrequenceModelItem item : data2) {

                                            item.setTotalValue(item.getTotal1());
                                            item.setMtradioValue(item.getMtradio1());
                                            item.setMtValue(item.getMt1());
                                            item.setElmradioValue(item.getElmradio1());
                                            item.setElmValue(item.getElm1());
                                        }
                                    }
                                    break;
                                case 2:
                                    getView().setTipTitle( "二次频次(人)");
                                    if (itemTotal != null) {
                                        itemTotal.setTotalValue(StringUtil.returnNotNull(itemTotal.getTotal2()));
                                        itemTotal.setElmValue(StringUtil.returnNotNull(itemTotal.getElm2()));
                                        itemTotal.setElmradioValue(StringUtil.returnNotNull(itemTotal.getElmradio2()));
                                        itemTotal.setMtValue(StringUtil.returnNotNull(itemTotal.getMt2()));
                                        itemTotal.setMtradioValue(StringUtil.returnNotNull(itemTotal.getMtradio2()));
                                    }
                                    if (ListUtil.hasValue(data2)) {
                                        for (DeliveryComsumeFrequenceModelItem item : data2) {

                                            item.setTotalValue(item.getTotal2());
                                            item.setMtradioValue(item.getMtradio2());
                                            item.setMtValue(item.getMt2());
                                            item.setElmradioValue(item.getElmradio2());
                                            item.setElmValue(item.getElm2());
                                        }
                                    }
                                    break;
                                case 3:
                                    getView().setTipTitle( "三次频次(人)");
                                    if (itemTotal != null) {
                                        itemTotal.setTotalValue(StringUtil.returnNotNull(itemTotal.getTotal3()));
                                        itemTotal.setElmValue(StringUtil.returnNotNull(itemTotal.getElm3()));
                                        itemTotal.setElmradioValue(StringUtil.returnNotNull(itemTotal.getElmradio3()));
                                        itemTotal.setMtValue(StringUtil.returnNotNull(itemTotal.getMt3()));
                                        itemTotal.setMtradioValue(StringUtil.returnNotNull(itemTotal.getMtradio3()));
                                    }
                                    if (ListUtil.hasValue(data2)) {
                                        for (DeliveryComsumeFrequenceModelItem item : data2) {

                                            item.setTotalValue(item.getTotal3());
                                            item.setMtradioValue(item.getMtradio3());
                                            item.setMtValue(item.getMt3());
                                            item.setElmradioValue(item.getElmradio3());
                                            item.setElmValue(item.getElm3());
                                        }
                                    }
                                    break;
                                case 4:
                                    getView().setTipTitle( "四次频次(人)");
                                    if (itemTotal != null) {
                                        itemTotal.setTotalValue(StringUtil.returnNotNull(itemTotal.getTotal4()));
                                        itemTotal.setElmValue(StringUtil.returnNotNull(itemTotal.getElm4()));
                                        itemTotal.setElmradioValue(StringUtil.returnNotNull(itemTotal.getElmradio4()));
                                        itemTotal.setMtValue(StringUtil.returnNotNull(itemTotal.getMt4()));
                                        itemTotal.setMtradioValue(StringUtil.returnNotNull(itemTotal.getMtradio4()));
                                    }
                                    if (ListUtil.hasValue(data2)) {
                                        for (DeliveryComsumeFrequenceModelItem item : data2) {

                                            item.setTotalValue(item.getTotal4());
                                            item.setMtradioValue(item.getMtradio4());
                                            item.setMtValue(item.getMt4());
                                            item.setElmradioValue(item.getElmradio4());
                                            item.setElmValue(item.getElm4());
                                        }
                                    }
                                    break;
                                case 5:
                                    // This last case covers five or more, as its title says.
                                    getView().setTipTitle( "五次频次及以上(人)");
                                    if (itemTotal != null) {
                                        itemTotal.setTotalValue(StringUtil.returnNotNull(itemTotal.getTotal5()));
                                        itemTotal.setElmValue(StringUtil.returnNotNull(itemTotal.getElm5()));
                                        itemTotal.setElmradioValue(StringUtil.returnNotNull(itemTotal.getElmradio5()));
                                        itemTotal.setMtValue(StringUtil.returnNotNull(itemTotal.getMt5()));
                                        itemTotal.setMtradioValue(StringUtil.returnNotNull(itemTotal.getMtradio5()));
                                    }
                                    if (ListUtil.hasValue(data2)) {
                                        for (DeliveryComsumeFrequenceModelItem item : data2) {

                                            item.setTotalValue(item.getTotal5());
                                            item.setMtradioValue(item.getMtradio5());
                                            item.setMtValue(item.getMt5());
                                            item.setElmradioValue(item.getElmradio5());
                                            item.setElmValue(item.getElm5());
                                        }
                                    }
                                    break;
                            }
                            // Runs after the switch, so the view only receives the model once the
                            // *Value fields are filled for this frequency.
                            getView().showData(data);
                        }

                        // Runs for both the empty and the populated response, so the refresh and
                        // loading states end either way.
                        getView().finishSrf();
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        // Shows the message carried by the failed response, then ends refresh and
                        // loading the same way _onNext does.
                        getView().showToast(response.getMessage());
                        getView().finishSrf();
                        getView().dismissLoading();
                    }
                });

    }
}
