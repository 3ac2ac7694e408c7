/*
 * Fetches return-dish analysis data for a department and date range and hands the result to a
 * fragment view, or reports failure to it.
 */
package com.dw.bossreport.app.presenter;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.DepartReturnProductAllModel;
import com.dw.bossreport.app.view.DepartReturnProductFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ToastUtil;

public class DepartReturnProductFrmPresent extends BasePresenter<DepartReturnProductFrmView> {

    /**
     * The dates and department code go to ServerApi as given, with no emptiness check and no
     * throttling. The view must be a BaseFragment for the lifecycle cast.
     */
    public void loadDepartReturnProductData(String start, String end, String deptCode) {
        getView().showLoading();

        ServerApi.queryDepartReturnProductData(start, end, deptCode)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<DepartReturnProductAllModel>>() {
                    // The payload is passed to showDepartReturnData exactly as returned, even if
                    // it is null.
                    @Override
                    public void _onNext(BossBaseResponse<DepartReturnProductAllModel> baseResponse) {
                        DepartReturnProductAllModel dataModel = baseResponse.getData();

                        getView().showDepartReturnData(dataModel);
                    }

                    // Failures show a short toast built from a fixed prefix and the response's
                    // getMessage, then call getDataFail.
                    @Override
                    public void _onError(BossBaseResponse baseResponse) {
                        ToastUtil.showShortToastSafe(getContext(), "退菜分析数据获取结果:" + baseResponse.getMessage());
                        getView().getDataFail();
                    }
                });

    }
}
