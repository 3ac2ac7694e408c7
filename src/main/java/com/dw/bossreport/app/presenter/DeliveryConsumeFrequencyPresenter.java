/*
 * Builds a delivery consumption-frequency report query, sends it, and reshapes the reply for the
 * selected frequency before showing it. loadData turns the date range, department code and date
 * format into an SQL string through SqlFactory, wraps it as JSON and posts it through ServerApi.
 * The reply holds two lists, data1 and data2. Their items carry five numbered sets of total, elm,
 * elmradio, mt and mtradio fields. curCheck picks one set and copies it into the items' unnumbered
 * Value fields before the whole model is handed to showData. The refresh and loading indicators
 * are closed on every reply path.
 */
package com.dw.bossreport.app.presenter;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.DeliveryComsumeFrequenceModel;
import com.dw.bossreport.app.pojo.DeliveryComsumeFrequenceModelItem;
import com.dw.bossreport.app.view.IDeliveryConsumeFrequencyView;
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

public class DeliveryConsumeFrequencyPresenter extends BasePresenter<IDeliveryConsumeFrequencyView> {
    /**
     * shopId is accepted but not used in building the request; only selectStartTime,
     * selectEndTime, deptCode and dateFormat reach SqlFactory. curCheck is read only after the
     * reply arrives, inside the callback.
     */
    public void loadData(String shopId, String selectStartTime, String selectEndTime, String deptCode, String dateFormat, int curCheck) {
        // An empty department code stops here with a toast and finishSrf. showLoading has not been
        // called yet, so nothing needs dismissing.
        if (StringUtil.isNull(deptCode)) {
            getView().showToast("部门编号信息不完整,请重新选择");
            getView().finishSrf();
        } else {
            // The query is assembled on the client as SQL text and converted by JsonUtil.strToJson
            // into the string passed to queryDeliveryConsumeFrequency.
            String sqlStr = SqlFactory.getQueryDeliveryConsumeFrequency(selectStartTime, selectEndTime, deptCode, dateFormat);
            String jsonStrParams = JsonUtil.strToJson(sqlStr);

            getView().showLoading();

            // throttleFirst keeps the first emission and drops others within 1500 ms. The view
            // must be a BaseFragment for the cast in the compose step.
            ServerApi.queryDeliveryConsumeFrequency(jsonStrParams)
                    .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                    .compose(((BaseFragment) getView()).bindToLifecycle())
                    .subscribe(new RxObserver<BossBaseResponse<DeliveryComsumeFrequenceModel>>() {
                        @Override
                        public void _onNext(BossBaseResponse<DeliveryComsumeFrequenceModel> model) {
                            DeliveryComsumeFrequenceModel data = model.getData();
                            // A null payload only shows a toast; showData is skipped, but
                            // finishSrf and dismissLoading below still run.
                            if (data == null) {
                                getView().showToast("暂时没有相关报表数据");
                            } else {
                                if (App.isDebug())
                                    Logger.e(" curCheck");
                                // Only the first data1 element is reshaped. When
                                // ListUtil.hasValue(data1) is false, data1Item stays null and each
                                // case skips the data1 mapping, while data2 is still processed.
                                List<DeliveryComsumeFrequenceModelItem> data1 = data.getData1();
                                List<DeliveryComsumeFrequenceModelItem> data2 = data.getData2();
                                DeliveryComsumeFrequenceModelItem data1Item = null;
                                if (ListUtil.hasValue(data1)) {
                                    data1Item = data1.get(0);
                                }

                                // curCheck 1 to 5 picks the numbered getter set. For example,
                                // curCheck 3 sets the third-frequency tip title and copies
                                // getTotal3, getElm3, getElmradio3, getMt3 and getMtradio3 into
                                // the matching Value setters. Any other value matches no case: no
                                // title is set, the Value fields keep what they held, and showData
                                // still runs.
                                switch (curCheck) {

                                    case 1:
                                        getView().setTipTitle("一次频次(人)");
                                        if (data1Item != null) {
                                            // data1 values pass through StringUtil.returnNotNull
                                            // before being stored, whereas the data2 loop below
                                            // copies getter results directly.
                                            data1Item.setTotalValue(StringUtil.returnNotNull(data1Item.getTotal1()));
                                            data1Item.setElmValue(StringUtil.returnNotNull(data1Item.getElm1()));
                                            data1Item.setElmradioValue(StringUtil.returnNotNull(data1Item.getElmradio1()));
                                            data1Item.setMtValue(StringUtil.returnNotNull(data1Item.getMt1()));
                                            data1Item.setMtradioValue(StringUtil.returnNotNull(data1Item.getMtradio1()));
                                        }

                                        // Each data2 item is changed in place, so the same objects
                                        // stay inside data and are what showData receives.
                                        if (ListUtil.hasValue(data2)) {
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
                                        // Case 2 repeats the case 1 mapping with the getters
                                        // ending in 2; cases 3 to 5 follow the same pattern with
                                        // their own suffix.
                                        getView().setTipTitle("二次频次(人)");
                                        if (data1Item != null) {
                                            data1Item.setTotalValue(StringUtil.returnNotNull(data1Item.getTotal2()));
                                            data1Item.setElmValue(StringUtil.returnNotNull(data1Item.getElm2()));
                                            data1Item.setElmradioValue(StringUtil.returnNotNull(data1Item.getElmradio2()));
                                            data1Item.setMtValue(StringUtil.returnNotNull(data1Item.getMt2()));
                                            data1Item.setMtradioValue(StringUtil.returnNotNull(data1Item.getMtradio2()));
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
                                        getView().setTipTitle("三次频次(人)");

                                        if (data1Item != null) {
                                            data1Item.setTotalValue(StringUtil.returnNotNull(data1Item.getTotal3()));
                                            data1Item.setElmValue(StringUtil.returnNotNull(data1Item.getElm3()));
                                            data1Item.setElmradioValue(StringUtil.returnNotNull(data1Item.getElmradio3()));
                                            data1Item.setMtValue(StringUtil.returnNotNull(data1Item.getMt3()));
                                            data1Item.setMtradioValue(StringUtil.returnNotNull(data1Item.getMtradio3()));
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
                                        getView().setTipTitle("四次频次(人)");
                                        if (data1Item != null) {
                                            data1Item.setTotalValue(StringUtil.returnNotNull(data1Item.getTotal4()));
                                            data1Item.setElmValue(StringUtil.returnNotNull(data1Item.getElm4()));
                                            data1Item.setElmradioValue(StringUtil.returnNotNull(data1Item.getElmradio4()));
                                            data1Item.setMtValue(StringUtil.returnNotNull(data1Item.getMt4()));
                                            data1Item.setMtradioValue(StringUtil.returnNotNull(data1Item.getMtradio4()));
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
                                        // The fifth set carries the five-or-more label rather than
                                        // a single count.
                                        getView().setTipTitle("五次频次及以上(人)");
                                        if (data1Item != null) {
                                            data1Item.setTotalValue(StringUtil.returnNotNull(data1Item.getTotal5()));
                                            data1Item.setElmValue(StringUtil.returnNotNull(data1Item.getElm5()));
                                            data1Item.setElmradioValue(StringUtil.returnNotNull(data1Item.getElmradio5()));
                                            data1Item.setMtValue(StringUtil.returnNotNull(data1Item.getMt5()));
                                            data1Item.setMtradioValue(StringUtil.returnNotNull(data1Item.getMtradio5()));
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
                                // showData gets the whole model after the in-place changes, so
                                // both lists carry the Value fields chosen by curCheck.
                                getView().showData(data);
                            }

                            // Runs after both the null and non-null branches, so the refresh and
                            // loading indicators close whether or not data arrived.
                            getView().finishSrf();
                            getView().dismissLoading();
                        }

                        // Errors show the response's getMessage text through the view's own
                        // showToast and close both indicators; showData is not called.
                        @Override
                        public void _onError(BossBaseResponse model) {
                            getView().showToast(model.getMessage());
                            getView().finishSrf();
                            getView().dismissLoading();
                        }
                    });
        }
    }
}
