/*
 * Fetches a single ThousandModel for a page type, time range and store id and hands it to
 * SingleThousandFrmView through showThousand. The request is tied to the hosting BaseFragment's
 * lifecycle. On failure the view gets a toast with the server message, then getDataFail, then
 * dismissLoading.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.ThousandModel;
import com.dw.bossreport.app.view.sale.SingleThousandFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ToastUtil;

public class SingleThousandFrmPresent extends BasePresenter<SingleThousandFrmView> {

    /**
     * @param pageType 页类型
     * @param start    开始时间
     * @param end      结束时间
     * @param storeID  门店id
     */
    public void loadThousandData(String pageType, String start, String end, String storeID) {
        getView().showLoading();
        // The cast means only BaseFragment-based views can use this presenter. Any other view
        // throws ClassCastException.
        ServerApi.querySingleThousandData(pageType, start, end, storeID)
                .compose(((BaseFragment)getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<ThousandModel>>() {
                    @Override
                    public void _onNext(BossBaseResponse<ThousandModel> response) {
                        ThousandModel thousandModel = response.getData();
                        // The model is forwarded without a null check.
                        getView().showThousand(thousandModel);
                    }

                    @Override
                    public void _onError(BossBaseResponse<ThousandModel> response) {
                        ToastUtil.showShortToastSafe(getContext(), "单品千次数据获取结果:" + response.getMessage());
                        getView().getDataFail();
                        getView().dismissLoading();
                    }
                });
    }
}
