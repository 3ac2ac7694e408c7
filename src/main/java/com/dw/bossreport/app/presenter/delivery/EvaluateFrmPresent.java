/*
 * Loads customer evaluations for one store over a date range, either as a page of individual
 * reviews or as a single summary. Both methods follow the same path. They check the store id, show
 * loading, build a list of named request parameters and call ServerApi. On success they pass the
 * unwrapped data to a view method; on error they toast the server message and call getDataFail.
 * Both cast the view to BaseFragment to bind the request to its lifecycle, so the view must be a
 * BaseFragment.
 */
package com.dw.bossreport.app.presenter.delivery;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.EvaluateModel;
import com.dw.bossreport.app.pojo.EvaluateSumaryModel;
import com.dw.bossreport.app.view.delivery.EvaluateFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.model.RequestParameter;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:    线上反馈管理 Presenter
 */
public class EvaluateFrmPresent extends BasePresenter<EvaluateFrmView> {

    /**
     * The page number goes into the request as a string alongside act, the date range and wmid;
     * the response data list is handed to showEvaluateData as is.
     */
    public void getEvaluateData(String act, String startDate, String endDate, String wmid,int page) {
        // When StringUtil.isNull reports no store id, no request is sent and showLoading is never
        // called; the view only gets a toast and getDataFail.
        if(StringUtil.isNull(wmid)){
            ToastUtil.showShortToastSafe(getContext(), "请选择要查看的顾客评价门店");
            getView().getDataFail();
            return;
        }
        getView().showLoading();
        List<RequestParameter> requestParameters = new ArrayList<>();
        requestParameters.add(new RequestParameter("act", act));
        requestParameters.add(new RequestParameter("startdate", startDate));
        requestParameters.add(new RequestParameter("enddate", endDate));
        requestParameters.add(new RequestParameter("wmid", wmid));
        // page + "" turns the int into text, so page 2 is sent as "2".
        requestParameters.add(new RequestParameter("page",page+""));
        // The cast to BaseFragment throws ClassCastException if the attached view is some other
        // type; bindToLifecycle ties this subscription to that fragment.
        ServerApi.queryEvaluateData(requestParameters)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<EvaluateModel>>>() {

                    @Override
                    public void _onNext(BossBaseResponse<List<EvaluateModel>> response) {

                        // The data may be whatever the server returned, including null; it is not
                        // checked before reaching the view.
                        List<EvaluateModel> datas = response.getData();
                        getView().showEvaluateData(datas);
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        // The toast shows the server message from getMsg after a fixed prefix, and
                        // getDataFail then lets the view leave its loading state.
                        ToastUtil.showShortToastSafe(getContext(), "顾客评价信息获取结果:"+ response.getMsg());
                        getView().getDataFail();
                    }
                });
    }

    /**
     * Same guard and parameters as getEvaluateData but without a page, and a single summary object
     * comes back instead of a list.
     */
    public void getSumEvaluateData(String act, String startDate, String endDate, String wmid) {
        if(StringUtil.isNull(wmid)){
            ToastUtil.showShortToastSafe(getContext(), "请选择要查看的顾客评价门店");
            getView().getDataFail();
            return;
        }
        getView().showLoading();
        List<RequestParameter> requestParameters = new ArrayList<>();
        requestParameters.add(new RequestParameter("act", act));
        requestParameters.add(new RequestParameter("startdate", startDate));
        requestParameters.add(new RequestParameter("enddate", endDate));
        requestParameters.add(new RequestParameter("wmid", wmid));
        ServerApi.queryEvaluateSumData(requestParameters)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<EvaluateSumaryModel>>() {

                    @Override
                    public void _onNext(BossBaseResponse<EvaluateSumaryModel> response) {

                        // Passed straight to showSumaryData, unchecked.
                        EvaluateSumaryModel data = response.getData();
                        getView().showSumaryData(data);
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        ToastUtil.showShortToastSafe(getContext(), "顾客评价汇总信息获取结果:"+ response.getMsg());
                        getView().getDataFail();
                    }
                });
    }

}
