/*
 * Requests customer evaluations for one store and date range, either as a page of entries or as a
 * summary. Both methods share the same validation and parameter layout. The caller's opkIndex
 * becomes the "act" value, the dates become startdate and enddate, and the store code dpt is sent
 * as wmid. Results go to showEvaluateData or showSumaryData; failures go to getDataFail after a
 * short toast.
 */
package com.dw.bossreport.app.presenter;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.EvaluateModel;
import com.dw.bossreport.app.pojo.EvaluateSumaryModel;
import com.dw.bossreport.app.view.EvaluateFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.model.RequestParameter;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluateFrmPresent extends BasePresenter<EvaluateFrmView> {


    /**
     * Loads one page of evaluations. An empty dpt stops with a toast and getDataFail before
     * showLoading runs.
     */
    public void getEvaluateData(String opkIndex, String startDate, String endDate, String dpt, int pageIndex) {

        if (StringUtil.isNull(dpt)) {
            ToastUtil.showShortToastSafe(getContext(), "请选择要查看的顾客评价门店");
            getView().getDataFail();
        } else {
            getView().showLoading();

            List<RequestParameter> requestParameters = new ArrayList<>();
            requestParameters.add(new RequestParameter("act", opkIndex));
            requestParameters.add(new RequestParameter("startdate", startDate));
            requestParameters.add(new RequestParameter("enddate", endDate));
            requestParameters.add(new RequestParameter("wmid", dpt));
            // pageIndex is sent as its decimal string, e.g. 2 becomes "2". No range check is made
            // on it.
            requestParameters.add(new RequestParameter("page", pageIndex + ""));

            // The view must be a BaseFragment for the lifecycle cast. The list is handed to
            // showEvaluateData as returned, whether null, empty or full.
            ServerApi.queryEvaluateData(requestParameters)
                    .compose(((BaseFragment) getView()).bindToLifecycle())
                    .subscribe(new RxObserver<BossBaseResponse<List<EvaluateModel>>>() {
                        @Override
                        public void _onNext(BossBaseResponse<List<EvaluateModel>> baseResponse) {
                            List<EvaluateModel> dataModel = baseResponse.getData();

                            getView().showEvaluateData(dataModel);
                        }

                        // The toast joins a fixed prefix with getMsg from the failed response.
                        @Override
                        public void _onError(BossBaseResponse baseResponse) {
                            ToastUtil.showShortToastSafe(getContext(), "顾客评价信息获取结果:" + baseResponse.getMsg());
                            getView().getDataFail();
                        }
                    });
        }


    }

    /**
     * Sends the same request as getEvaluateData minus the page parameter. It is posted through
     * queryEvaluateSumData, so the reply is one EvaluateSumaryModel instead of a list.
     */
    public void getSumEvaluateData(String opkIndex, String startDate, String endDate, String dpt) {

        if (StringUtil.isNull(dpt)) {
            ToastUtil.showShortToastSafe(getContext(), "请选择要查看的顾客评价门店");
            getView().getDataFail();
        } else {
            getView().showLoading();

            List<RequestParameter> requestParameters = new ArrayList<>();
            requestParameters.add(new RequestParameter("act", opkIndex));
            requestParameters.add(new RequestParameter("startdate", startDate));
            requestParameters.add(new RequestParameter("enddate", endDate));
            requestParameters.add(new RequestParameter("wmid", dpt));

            ServerApi.queryEvaluateSumData(requestParameters)
                    .compose(((BaseFragment) getView()).bindToLifecycle())
                    .subscribe(new RxObserver<BossBaseResponse<EvaluateSumaryModel>>() {
                        @Override
                        public void _onNext(BossBaseResponse<EvaluateSumaryModel> baseResponse) {
                            EvaluateSumaryModel dataModel = baseResponse.getData();

                            getView().showSumaryData(dataModel);
                        }

                        // Failure handling mirrors getEvaluateData, with the summary prefix in the
                        // toast.
                        @Override
                        public void _onError(BossBaseResponse baseResponse) {
                            ToastUtil.showShortToastSafe(getContext(), "顾客评价汇总信息获取结果:" + baseResponse.getMsg());
                            getView().getDataFail();
                        }
                    });
        }
    }
}
