/*
 * Loads returned-dish analysis data for a department and time range. It passes a single
 * DepartReturnProductAllModel to the view, or shows a prefixed toast and calls getDataFail.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.DepartReturnProductAllModel;
import com.dw.bossreport.app.view.sale.DepartReturnProductFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ToastUtil;

public class DepartReturnProductFrmPresent extends BasePresenter<DepartReturnProductFrmView> {

    /**
     * The request is bound to the hosting BaseFragment's lifecycle; on success the whole model
     * goes to showDepartReturnData, which receives it even if it is null.
     */
    public void loadDepartReturnProductData(String bmbh,String beginTime, String endTime) {
        getView().showLoading();
        ServerApi.queryDepartReturnProductData(bmbh,beginTime,endTime)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<DepartReturnProductAllModel>>() {
                    @Override
                    public void _onNext(BossBaseResponse<DepartReturnProductAllModel> response) {
                        DepartReturnProductAllModel dataList = response.getData();
                        getView().showDepartReturnData(dataList);
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        // The toast prefix reads "returned-dish analysis data fetch result:"
                        // followed by the server message, and the view's failure callback follows.
                        ToastUtil.showShortToastSafe(getContext(), "退菜分析数据获取结果:" + response.getMessage());
                        getView().getDataFail();
                    }
                });
    }
}
