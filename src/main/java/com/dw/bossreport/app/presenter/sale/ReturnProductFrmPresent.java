/*
 * Requests return-analysis rows for a start and end time, department ids and a time type, and
 * passes the list to the fragment. The request is bound to the fragment's lifecycle by casting the
 * view to BaseFragment. On success the list is handed over as returned; on failure the server
 * message is toasted and the view is told the fetch failed.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.ReturnProductModel;
import com.dw.bossreport.app.view.sale.ReturnProductFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ToastUtil;

import java.util.List;

public class ReturnProductFrmPresent extends BasePresenter<ReturnProductFrmView> {
    public ReturnProductFrmPresent() {
    }

    public void loadReturnProductData(String startTime, String endTime, String decIds, String timeType) {
        getView().showLoading();
        ServerApi.queryReturnProductData(startTime, endTime, decIds, timeType)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<ReturnProductModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<ReturnProductModel>> listBossBaseResponse) {
                        List<ReturnProductModel> list = listBossBaseResponse.getData();
                        // The list reaches the view without any null or empty check.
                        getView().showReturnData(list);
                    }

                    @Override
                    public void _onError(BossBaseResponse listBossBaseResponse) {
                        ToastUtil.showShortToastSafe(getContext(),"退菜分析数据获取结果:"+listBossBaseResponse.getMessage());
                        getView().getDataFail();
                    }
                });
    }
}
