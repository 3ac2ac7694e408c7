/*
 * Loads per-department profit report data through a stored-procedure call, and separately fetches
 * review counts for two delivery platforms and merges them. loadBaseData builds the exec statement
 * with getBaseSql and wraps it as JSON. It then turns the response data, which is typed only as
 * Object, into either a list of date rows or a full report, depending on data_count.
 * getMtEvaluateData and getElmEvaluateData run in sequence: the first summary is carried into the
 * second request, and the two are summed before the view sees them. Every request is bound to the
 * fragment's lifecycle, so the view must be a BaseFragment.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.EvaluateSumaryModel;
import com.dw.bossreport.app.pojo.ProfitAnalysisBaseData;
import com.dw.bossreport.app.view.sale.IProfitAnalysisBaseView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.model.RequestParameter;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.JsonUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * @Description: 分部门预测分析
 */
public class ProfitAnalysisBasePresenter extends BasePresenter<IProfitAnalysisBaseView> {

    /**
     * The success path dismisses the loader before it looks at the response, so every branch,
     * including the null-response one, ends with the loader hidden.
     */
    public void loadBaseData(DateTime startDate, DateTime endDate, String deptCode) {
        getView().showLoading();
        // The response is observed on the Android main thread, so both callbacks can update the
        // view directly.
        ServerApi.loadProfitData(JsonUtil.strToJson(getBaseSql(startDate, endDate, deptCode)))
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BossBaseResponse<Object>>() {
                    @Override
                    public void _onNext(BossBaseResponse<Object> response) {
                        getView().dismissLoading();
                        if (null == response) {
                            ToastUtil.showLongToastSafe("返回结果异常");
                            getView().getDataFail();
                            return;
                        }
                        // A data_count of 1 marks the no-data case: the payload is then a list of
                        // RqBean rows rather than a full report, and the view gets them for its
                        // tip and is also told the load failed. Any other count, including 0, is
                        // parsed as a whole ProfitAnalysisBaseData.
                        if (response.getData_count() == 1) {
                            Type rqType = new TypeToken<List<ProfitAnalysisBaseData.RqBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            // The data arrives typed only as Object, so it is serialized back to
                            // JSON and parsed again against the TypeToken type to get typed RqBean
                            // objects. The report branch below does the same thing for
                            // ProfitAnalysisBaseData.
                            List<ProfitAnalysisBaseData.RqBean> rqList = gson.fromJson(gson.toJson(response.getData()), rqType);
                            getView().showNoDataTip(rqList);
                            getView().getDataFail();
                        } else {
                            Type type = new TypeToken<ProfitAnalysisBaseData>() {
                            }.getType();
                            Gson gson = new Gson();
                            ProfitAnalysisBaseData data = gson.fromJson(gson.toJson(response.getData()), type);
                            getView().showBaseData(data);
                        }
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        ToastUtil.showLongToastSafe("访问数据失败" + response.getMessage());
                        getView().getDataFail();
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * Both dates are formatted with the shared DateTimeUtil.YYYY_MM_DD pattern, and all three
     * arguments are placed quoted in the exec call. String.format prints a null argument as null,
     * so a null dproid is sent as the quoted text 'null'.
     */
    private String getBaseSql(DateTime startTime, DateTime endTime, String dproid) {
        // single quotes are doubled so the id stays inside its SQL string literal
        return String.format("exec prc_App_MDYYBB_001 '%s','%s','%s';",
                startTime.toString(DateTimeUtil.YYYY_MM_DD),
                endTime.toString(DateTimeUtil.YYYY_MM_DD),
                dproid == null ? null : dproid.replace("'", "''"));
    }

    /**
     * Without a wmid no request is made, so the second (getElmAllCount) step is never reached and
     * the view gets no review data.
     */
    public void getMtEvaluateData(final String startTime, final String endTime, final String wmid) {
        if (StringUtil.isNull(wmid)) {
            ToastUtil.showLongToast(getContext(), "美团好评信息获取失败，请先设置门店对应的wmid");
            return;
        }
        // The act value selects the server action; the date range and wmid are sent as given.
        List<RequestParameter> params = new ArrayList<>();
        params.add(new RequestParameter("act", "getMtAllCount"));
        params.add(new RequestParameter("startdate", startTime));
        params.add(new RequestParameter("enddate", endTime));
        params.add(new RequestParameter("wmid", wmid));
        ServerApi.queryEvaluateSumData(params)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<EvaluateSumaryModel>>() {
                    @Override
                    public void _onNext(BossBaseResponse<EvaluateSumaryModel> response) {
                        EvaluateSumaryModel data = response.getData();
                        // On success the first summary is handed on to fetch and merge the second
                        // counts. On error only a toast is shown, so the chain stops and
                        // showGkhpData is not called.
                        getElmEvaluateData(startTime, endTime, wmid, data);
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        ToastUtil.showLongToast(getContext(), "美团好评信息获取失败:" + response.getMsg());
                    }
                });
    }

    /**
     * Requests the getElmAllCount totals for the same range and wmid, then adds mtSummary's counts
     * into the result before it reaches the view.
     */
    public void getElmEvaluateData(final String startTime, final String endTime, final String wmid,
                                   final EvaluateSumaryModel mtSummary) {
        if (StringUtil.isNull(wmid)) {
            ToastUtil.showLongToast(getContext(), "饿了么好评信息获取失败，请先设置门店对应的wmid");
            return;
        }
        List<RequestParameter> params = new ArrayList<>();
        params.add(new RequestParameter("act", "getElmAllCount"));
        params.add(new RequestParameter("startdate", startTime));
        params.add(new RequestParameter("enddate", endTime));
        params.add(new RequestParameter("wmid", wmid));
        ServerApi.queryEvaluateSumData(params)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<EvaluateSumaryModel>>() {
                    @Override
                    public void _onNext(BossBaseResponse<EvaluateSumaryModel> response) {
                        EvaluateSumaryModel data = response.getData();
                        // Each count is parsed to an int with returnIntValueOrZero, summed and
                        // stored back as a string on the second response object. For example,
                        // good_eva values "12" and "30" give "42". The merged object keeps every
                        // other field from the second response only.
                        data.setGood_eva(String.valueOf(StringUtil.returnIntValueOrZero(mtSummary.getGood_eva()) + StringUtil.returnIntValueOrZero(data.getGood_eva())));
                        data.setCenter_eva(String.valueOf(StringUtil.returnIntValueOrZero(mtSummary.getCenter_eva()) + StringUtil.returnIntValueOrZero(data.getCenter_eva())));
                        data.setBad_eva(String.valueOf(StringUtil.returnIntValueOrZero(mtSummary.getBad_eva()) + StringUtil.returnIntValueOrZero(data.getBad_eva())));
                        getView().showGkhpData(data);
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        ToastUtil.showLongToast(getContext(), "饿了么好评信息获取失败:" + response.getMsg());
                    }
                });
    }

}
